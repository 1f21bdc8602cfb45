/*
 * Holds the sign-up fields sent as a Gson-serialized request body, with each property written
 * under the JSON key named in its SerializedName annotation. Expose only affects output when Gson
 * is built to skip fields that lack it.
 */
package com.calvitia.app.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, so callers must supply all thirteen values,
 * even the coordinates as text.
 */
data class SignUpRequest(
        @SerializedName("full_name")
        @Expose
        var full_name: String,

        @SerializedName("email")
        @Expose
        var email: String,

        @SerializedName("user_type")
        @Expose
        var user_type: String,

        @SerializedName("latitude")
        @Expose
        var latitude: String,

        @SerializedName("longitude")
        @Expose
        var longitude: String,

        @SerializedName("password")
        @Expose
        var password: String,

        @SerializedName("device_type")
        @Expose
        var device_type: String,

        @SerializedName("device_token")
        @Expose
        var device_token: String,

        @SerializedName("uuid")
        @Expose
        var uuid: String,

        @SerializedName("os_version")
        @Expose
        var os_version: String,

        @SerializedName("device_name")
        @Expose
        var device_name: String,

        @SerializedName("model_name")
        @Expose
        var model_name: String,

        @SerializedName("ip")
        @Expose
        var ip: String
)
