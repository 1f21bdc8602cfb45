/*
 * Full-screen dialog that builds a player from MediaPlayerImpl, puts it in the layout's
 * StyledPlayerView and plays the URL from its arguments. It listens for completion and then
 * dismisses itself. Going through newInstance keeps the URL and duration in the arguments bundle,
 * so they survive re-creation. Dismissal pauses the player, releases it and closes its socket.
 */
package com.calvitia.app.ui.common.videoplayer

import android.content.DialogInterface
import android.os.Bundle
import com.calvitia.app.R
import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.mediaplayer.MediaPlayer
import com.calvitia.app.mediaplayer.MediaPlayerImpl
import com.calvitia.app.ui.base.BaseFullScreenDialogFragment
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays a tutorial's video or audio full screen, and closes when it ends.
 */
class VideoPlayerDialog : BaseFullScreenDialogFragment(), MediaPlayer.Listener {

    private val mediaPlayer = MediaPlayerImpl()

    companion object {
        private const val BUNDLE_URL = "URL"
        private const val BUNDLE_DURATION = "DURATION"

        // A null url is stored as null and later played as an empty string; a null duration
        // becomes 0.0.
        fun newInstance(url: Any?, duration: Double?): VideoPlayerDialog {
            val videoPlayerDialog = VideoPlayerDialog()
            videoPlayerDialog.arguments = Bundle().apply {
                putString(BUNDLE_URL, url?.toString())
                putDouble(BUNDLE_DURATION, duration ?: 0.0)
            }
            return videoPlayerDialog
        }
    }

    override fun injectDependencies(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.dialog_video_player

    override fun bindData() {
        val player = mediaPlayer.getPlayer(requireContext(), requireArguments().getDouble(BUNDLE_DURATION))
        requireView().findViewById<StyledPlayerView>(R.id.playerView).player = player
        mediaPlayer.addListener(this)
        mediaPlayer.play(requireArguments().getString(BUNDLE_URL) ?: "")
    }

    override fun onLoaded() {
    }

    override fun onVideoCompleted() {
        dismiss()
    }

    /**
     * Cleanup sits in onDismiss so it runs however the dialog closes, including when playback
     * completes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mediaPlayer.pausePlayer()
        mediaPlayer.releasePlayer()
        mediaPlayer.closeSocket()
        super.onDismiss(dialog)
    }
}
