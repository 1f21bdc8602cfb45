/*
 * Describes one entry in the roles list inside a User response. createdAt is read through
 * LongAdapter, and any key absent from the JSON leaves its private field null.
 */
package com.calvitia.app.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.LongAdapter

class Role {

    @SerializedName("createdAt")
    @Expose
    @JsonAdapter(LongAdapter::class)
    private val createdAt: Long? = null

    @SerializedName("role")
    @Expose
    private val role: String? = null

    @SerializedName("roleId")
    @Expose
    private val roleId: Int? = null

}
