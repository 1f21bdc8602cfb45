/*
 * Wraps a single tutorial type string, which Gson serializes under the key tutorial_type.
 */
package com.calvitia.app.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TutorialRequest (
        @SerializedName("tutorial_type")
        @Expose
        var tutorial_type: String
)
