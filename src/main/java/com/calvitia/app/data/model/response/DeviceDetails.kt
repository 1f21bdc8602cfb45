/*
 * Describes one device record as it arrives in a JSON response. Gson maps each key named in
 * @SerializedName onto the matching field, and User holds one of these under deviceDetails. Every
 * field is a private val that starts as null, so any key missing from the response leaves its
 * field null.
 */
package com.calvitia.app.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.LongAdapter

class DeviceDetails {

    @SerializedName("active")
    @Expose
    private val active: Boolean? = null

    /**
     * Timestamps are read through LongAdapter instead of Gson's default number handling; updatedAt
     * below is read the same way.
     */
    @SerializedName("createdAt")
    @Expose
    @JsonAdapter(LongAdapter::class)
    private val createdAt: Long? = null

    @SerializedName("createdBy")
    @Expose
    private val createdBy: Int? = null

    @SerializedName("deviceDetailId")
    @Expose
    private val deviceDetailId: Int? = null

    @SerializedName("deviceName")
    @Expose
    private val deviceName: String? = null

    @SerializedName("deviceToken")
    @Expose
    private val deviceToken: String? = null

    @SerializedName("deviceType")
    @Expose
    private val deviceType: String? = null

    @SerializedName("ip")
    @Expose
    private val ip: String? = null

    /**
     * Coordinates are kept as strings, exactly as the response gives them, and are not parsed into
     * numbers.
     */
    @SerializedName("latitude")
    @Expose
    private val latitude: String? = null

    @SerializedName("longitude")
    @Expose
    private val longitude: String? = null

    @SerializedName("modelName")
    @Expose
    private val modelName: String? = null

    @SerializedName("osVersion")
    @Expose
    private val osVersion: String? = null

    @SerializedName("updatedAt")
    @Expose
    @JsonAdapter(LongAdapter::class)
    private val updatedAt: Long? = null

    @SerializedName("updatedBy")
    @Expose
    private val updatedBy: Int? = null

    @SerializedName("uuid")
    @Expose
    private val uuid: String? = null

}
