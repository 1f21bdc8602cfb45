/*
 * Models a tutorial that Gson fills from snake_case keys and that a list adapter shows as a row
 * keyed by getItemId. Many fields are typed Any?, so Gson stores whatever JSON shape arrives: a
 * string, a Double for any number, or a map for an object. Serializable lets an instance be
 * written with Java serialization.
 */
package com.calvitia.app.data.model.response

import com.elmelia.superadapter.model.RecyclerViewItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calvitia.app.jsonadapter.DoubleAdapter
import com.calvitia.app.jsonadapter.IntegerAdapter

import java.io.Serializable

class Tutorials : RecyclerViewItem, Serializable {

    @SerializedName("active")
    @Expose
    val active: Any? = null

    @SerializedName("audio")
    @Expose
    val audio: String? = null

    @SerializedName("created_at")
    @Expose
    val createdAt: Any? = null

    @SerializedName("created_by")
    @Expose
    val createdBy: Any? = null

    @SerializedName("description")
    @Expose
    var desc: Any? = null

    @SerializedName("difficulty_level")
    @Expose
    val difficultyLevel: Any? = null

    /**
     * Only duration and tutorialId get custom adapters. The other number-like keys stay Any?, so a
     * value sent as 2 arrives as the Double 2.0.
     */
    @SerializedName("duration")
    @Expose
    @JsonAdapter(DoubleAdapter::class)
    val duration: Double? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: Any? = null

    var thumbnailDetails: Any? = null

    @SerializedName("tutorial_id")
    @Expose
    @JsonAdapter(IntegerAdapter::class)
    val tutorialId: Int? = null

    @SerializedName("tutorial_name")
    @Expose
    var tutorialName: Any? = null

    @SerializedName("tutorial_type")
    @Expose
    val tutorialType: String? = null

    @SerializedName("updated_at")
    @Expose
    val updatedAt: Any? = null

    @SerializedName("updated_by")
    @Expose
    val updatedBy: Any? = null

    @SerializedName("video")
    @Expose
    val video: Any? = null

    /**
     * This relies on Kotlin's toString on a nullable Int, so a tutorial with no tutorial_id
     * returns the text null, and any two such items share that id.
     */
    override fun getItemId(): String {
        return tutorialId.toString()
    }

}
