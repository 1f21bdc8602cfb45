/*
 * Holds a per-date view of tutorial progress from a response: the dates as raw strings plus day
 * and completion counts, each of which is null when its key is absent.
 */
package com.calvitia.app.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ViewDateViseTutorials {

    @SerializedName("dates")
    @Expose
    val dates: List<String>? = null

    @SerializedName("days_remaining")
    @Expose
    val daysRemaining: Int? = null

    @SerializedName("exercise_completed")
    @Expose
    val exerciseCompleted: Int? = null

    @SerializedName("total_days")
    @Expose
    val totalDays: Int? = null

}
