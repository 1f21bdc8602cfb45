/*
 * Request body carrying one tutorial id, serialized by Gson as tutorial_id.
 */
package com.calvitia.app.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveTutorialsRequest(
        @SerializedName("tutorial_id")
        @Expose
        var tutorialId: String
)
