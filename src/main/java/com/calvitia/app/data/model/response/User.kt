/*
 * Describes a user account as the server returns it, including a nested DeviceDetails object and a
 * list of Role entries built in the same Gson pass. Timestamps go through LongAdapter. Fields
 * typed Any? or List<Any?> take whatever JSON shape comes back, so numbers become Double and
 * objects become maps. A missing key leaves its field null.
 */
package com.calvitia.app.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.LongAdapter

class User {

    @SerializedName("active")
    @Expose
    val active: Boolean? = null

    /**
     * The elements stay untyped, so each entry is a map, string, Double, boolean or null,
     * depending on the JSON.
     */
    @SerializedName("adminMenu")
    @Expose
    val adminMenu: List<Any?>? = null

    @SerializedName("createdAt")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val createdAt: Long? = null

    @SerializedName("createdBy")
    @Expose
    val createdBy: Int? = null

    @SerializedName("deviceDetails")
    @Expose
    val deviceDetails: DeviceDetails? = null

    @SerializedName("email")
    @Expose
    val email: String? = null

    @SerializedName("fullName")
    @Expose
    val fullName: String? = null

    @SerializedName("language")
    @Expose
    val language: String? = null

    @SerializedName("latitude")
    @Expose
    val latitude: String? = null

    @SerializedName("loginFlag")
    @Expose
    val loginFlag: Boolean? = null

    @SerializedName("longitude")
    @Expose
    val longitude: String? = null

    @SerializedName("password")
    @Expose
    val password: String? = null

    @SerializedName("photo")
    @Expose
    val photo: Any? = null

    @SerializedName("roles")
    @Expose
    val roles: List<Role>? = null

    /**
     * This is declared as Any? rather than a tutorials model, so Gson does not build Tutorials
     * objects here.
     */
    @SerializedName("tutorials")
    @Expose
    val tutorials: Any? = null

    @SerializedName("updatedAt")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val updatedAt: Long? = null

    @SerializedName("updatedBy")
    @Expose
    val updatedBy: Int? = null

    @SerializedName("userId")
    @Expose
    val userId: Int? = null

    @SerializedName("userType")
    @Expose
    val userType: String? = null

}
