/*
 * Request body with one email, serialized by Gson under the key email.
 */
package com.calvitia.app.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
        @SerializedName("email")
        @Expose
        var email: String
)
