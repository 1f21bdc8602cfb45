/*
 * The Gson model of the server envelope: a numeric code, a message, an optional status and a typed
 * data payload.
 */
package com.calvitia.app.base

import com.google.gson.annotations.SerializedName

data class ResponseBody<T>(
    @SerializedName("code")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: T
)
