/*
 * Builds an ExoPlayer on each getPlayer call and plays either a remote URL, fetched through a
 * local caching proxy, or a raw app resource. getPlayer must run first, because play, playFromRaw
 * and pausePlayer read the context and exoPlayer fields that it sets. Playback states reach
 * playerListener, which forwards only the ended state to the single stored Listener. releasePlayer
 * frees each built player at most once.
 */
package com.calvitia.app.mediaplayer

import android.content.Context
import android.net.Uri
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.calvitia.app.R
import com.calvitia.app.util.logging.DebugLog
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class MediaPlayerImpl : MediaPlayer {
    lateinit var proxyCacheServer: HttpProxyCacheServer
    /**
     * Holds one listener, and addListener overwrites any earlier one; it is read when an event
     * arrives, so setting it after getPlayer still works.
     */
    private var listener: MediaPlayer.Listener? = null
    private lateinit var context: Context
    private lateinit var exoPlayer: ExoPlayer
    private var isPlayerReleased = false
    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                ExoPlayer.STATE_READY -> {
                    DebugLog.d("State Ready")
                    DebugLog.d("exoPlayer.bufferedPercentage = ${exoPlayer.bufferedPercentage}")
                }
                ExoPlayer.STATE_BUFFERING -> {
                    DebugLog.d("State Buffering")
                }
                ExoPlayer.STATE_IDLE -> {
                    DebugLog.d("State Idle")
                }
                ExoPlayer.STATE_ENDED -> {
                    DebugLog.d("State ENDED")
                    listener?.onVideoCompleted()
                }
            }
        }
    }

    override fun getPlayer(context: Context, duration: Double?): ExoPlayer {
        this.context = context
        initializePlayer(duration)
        isPlayerReleased= false
        return exoPlayer
    }

    private fun initializePlayer(duration: Double?) {
        val trackSelector = DefaultTrackSelector(context)
        val loadControl : LoadControl

        val loadControlBuilder = DefaultLoadControl.Builder()
        // duration must not be null, or the !! throws. The seconds are rounded, then turned into
        // milliseconds: 12.4 gives 12, then 12000.
        val milliSecond = TimeUnit.SECONDS.toMillis(duration!!.roundToLong())
        DebugLog.d("Time= $milliSecond")
        milliSecond.toInt().let {
            // The arguments are the min buffer, the max buffer, the buffer before playback and the
            // buffer after a rebuffer. For 12000 these are 12000, 13000, 12000 and 12000.
            loadControlBuilder.setBufferDurationsMs(it, it+1000,it,it)
        }
        loadControl = loadControlBuilder.build()
        val renderersFactory = DefaultRenderersFactory(context)
        exoPlayer = ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
        exoPlayer.addListener(playerListener)
    }

    override fun play(url: String) {
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))

        try {
            if (::proxyCacheServer.isInitialized) closeSocket()
            // Builds a new proxy on every play. The Long literal makes the cache limit a Long:
            // 1024 * 1024 * 1024 = 1073741824 bytes.
            proxyCacheServer = HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024.toLong())
                .build()
            // The player reads this proxy URL and not the original one, so the proxy can cache
            // what it downloads.
            val proxyUrl = proxyCacheServer.getProxyUrl(url)

            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this.context, userAgent)
            val videoSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(proxyUrl)))
            exoPlayer.prepare(videoSource)
            DebugLog.d("Loading= ${exoPlayer.isLoading}")
            exoPlayer.playWhenReady = true

        } catch (e: Exception) {
            // Any failure, including one from building the proxy, is only logged, and play returns
            // normally.
            DebugLog.d("error = $e")
        }
    }

    override fun playFromRaw(id: Int) {
        val rawDataSource= RawResourceDataSource(context)
        val rawUri = RawResourceDataSource.buildRawResourceUri(id)
        val dataSpec = DataSpec(rawUri)
        try {
            // Opening resolves the resource and sets the uri that is read below; a missing id
            // throws RawResourceDataSourceException.
            rawDataSource.open(dataSpec)

            // Returns this same already opened instance for every request.
            val factory = DataSource.Factory {
                rawDataSource
            }
            val audioSource = ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(rawDataSource.uri!!))
            exoPlayer.prepare(audioSource)
            exoPlayer.playWhenReady = true

        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        }
    }

    override fun addListener(listener: MediaPlayer.Listener) {
        this.listener = listener
    }

    override fun closeSocket() {
        // Needs the proxy that play creates; calling this before any play throws, because the
        // lateinit field is still unset.
        proxyCacheServer.shutdown()
    }

    override fun releasePlayer() {
        // Repeated calls do nothing until getPlayer builds a new player and clears the flag.
        if (isPlayerReleased)
            return
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        isPlayerReleased = true
    }

    override fun pausePlayer() {
        // Keeps the loaded media, so setting playWhenReady to true again resumes from the same
        // position.
        exoPlayer.playWhenReady = false
    }
}
