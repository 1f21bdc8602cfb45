package com.calvitia.app.util.imageloader

import android.app.Application
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into ImageViews through Glide.
 */
class ImageLoader(private val application: Application) {

    enum class Transformation {
        CENTER_CROP, RADIUS_0
    }

    /**
     * [source] is a URL String or a drawable resource id; anything else goes to Glide as it is.
     */
    fun loadImage(source: Any, imageView: ImageView, transformation: Transformation) {
        val requestManager = Glide.with(application)
        val request = when (source) {
            is Int -> requestManager.load(source)
            is String -> requestManager.load(source)
            else -> requestManager.load(source)
        }
        when (transformation) {
            Transformation.CENTER_CROP -> request.centerCrop().into(imageView)
            Transformation.RADIUS_0 -> request.into(imageView)
        }
    }
}
