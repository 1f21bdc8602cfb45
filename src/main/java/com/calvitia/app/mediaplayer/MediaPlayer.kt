/*
 * Contract for a player that builds an ExoPlayer, plays a URL or a raw resource, reports
 * completion and loading through one Listener, and can pause, release or close its socket.
 */
package com.calvitia.app.mediaplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

interface MediaPlayer {
    interface Listener {
        fun onLoaded()
        fun onVideoCompleted()
    }

    fun getPlayer(context: Context, duration: Double?): ExoPlayer

    fun play(url: String)

    fun playFromRaw(id: Int)

    fun addListener(listener: Listener)

    fun releasePlayer()

    fun closeSocket()

    fun pausePlayer()


}
