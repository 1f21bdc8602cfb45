/*
 * Models a tutorial tied to a user, read by Gson from snake_case keys and shown in a list keyed by
 * tutorial_id. It covers much the same keys as Tutorials but with concrete types: timestamps and
 * creator ids are Long through LongAdapter, duration is a String, and tutorial_id has no custom
 * adapter.
 */
package com.calvitia.app.data.model.response

import com.elmelia.superadapter.model.RecyclerViewItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.LongAdapter

class UserWiseTutorials : RecyclerViewItem {

    @SerializedName("active")
    @Expose
    val active: Boolean? = null

    @SerializedName("created_at")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val createdAt: Long? = null

    @SerializedName("created_by")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val createdBy: Long? = null

    @SerializedName("description")
    @Expose
    val description: Any? = null

    @SerializedName("difficulty_level")
    @Expose
    val difficultyLevel: String? = null

    /**
     * This is kept as a String, whereas Tutorials reads the same key as a Double through
     * DoubleAdapter.
     */
    @SerializedName("duration")
    @Expose
    val duration: String? = null

    @SerializedName("thumbnail")
    @Expose
    val thumbnail: String? = null

    @SerializedName("tutorial_id")
    @Expose
    val tutorialId: Int? = null

    @SerializedName("tutorial_name")
    @Expose
    val tutorialName: String? = null

    @SerializedName("tutorial_type")
    @Expose
    val tutorialType: String? = null

    @SerializedName("updated_at")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val updatedAt: Long? = null

    @SerializedName("updated_by")
    @Expose
    @JsonAdapter(LongAdapter::class)
    val updatedBy: Long? = null

    @SerializedName("video")
    @Expose
    val video: String? = null

    /**
     * A missing tutorial_id yields the string null, because toString is called on the nullable
     * Int.
     */
    override fun getItemId(): String {
        return tutorialId.toString()
    }

}
