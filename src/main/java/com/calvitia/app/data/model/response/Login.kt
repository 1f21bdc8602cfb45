/*
 * Holds the result of a login call: the user_id key becomes userId through StringAdapter, and
 * token is read as a plain string.
 */
package com.calvitia.app.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.StringAdapter

class Login {

    @SerializedName("user_id")
    @Expose
    @JsonAdapter(StringAdapter::class)
    val userId: String? = null

    @SerializedName("token")
    @Expose
    val token: String? = null

}
