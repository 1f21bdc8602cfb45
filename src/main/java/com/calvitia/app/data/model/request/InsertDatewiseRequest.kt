/*
 * Request body sending a list of date strings under the Gson key dates.
 */
package com.calvitia.app.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InsertDatewiseRequest(
        @SerializedName("dates")
        @Expose
        var dates: List<String>
)
