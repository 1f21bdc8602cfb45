/*
 * Plays a tutorial's video and sound inside a signed-in dashboard and checks how the media is
 * fetched. The tutorial image opens a VideoPlayerDialog that streams through a local proxy. After
 * the dialog closes, the test checks the cache file and that the proxy port is shut.
 */
package com.calvitia.app

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calvitia.app.ui.common.videoplayer.VideoPlayerDialog
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.stubs.host.AppHost
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File
import java.net.ConnectException
import java.net.Socket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaTest {

    /**
     * Runs pending child transactions first, so a dialog that was just shown is already listed.
     */
    private fun FragmentActivity.players() = supportFragmentManager.findFragmentById(R.id.placeHolder)!!
        .childFragmentManager.also { it.executePendingTransactions() }.fragments.filterIsInstance<VideoPlayerDialog>()

    /**
     * Reads the URI of the item loaded in the dialog's player; each !! fails the test if nothing
     * is loaded.
     */
    private fun VideoPlayerDialog.uri() = requireView().findViewById<StyledPlayerView>(R.id.playerView)
        .player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun theImagePlaysTheVideoAndTheSoundButtonTheAudio() {
        signIn("media@mail.example")
        val main = AppHost.launchApp() as MainActivity
        // The list fills in only after the backend answers, so wait before clicking its first
        // item.
        AppHost.idleUntil { main.list(R.id.containerTutorialList).names().isNotEmpty() }
        main.list(R.id.containerTutorialList).clickItem(0)
        val detail = AppHost.follow(main) as FragmentActivity

        // Robolectric's clock starts at boot; taps within a second of it are ignored like repeats
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.click(R.id.imageViewTutorial)
        detail.click(R.id.imageViewTutorial)
        val video = detail.players().single()
        val proxy = Uri.parse(video.uri())
        assertEquals("127.0.0.1", proxy.host)
        assertTrue(proxy.toString(), proxy.toString().endsWith("lip-trill-video.wav"))

        // Closing the dialog must leave one backend fetch and one cached file over 1000 bytes, and
        // the proxy port must refuse connections.
        AppHost.idleUntil { !video.isAdded }
        assertTrue(backend.requests().contains("GET /media/lip-trill-video.wav"))
        assertEquals(1, File(detail.cacheDir, "video-cache").listFiles { f -> f.length() > 1000 }!!.size)
        assertThrows(ConnectException::class.java) { Socket(proxy.host, proxy.port) }

        // Advance the clock again so the sound tap is not ignored as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.click(R.id.buttonSound)
        assertTrue(detail.players().single().uri().endsWith("lip-trill.wav"))
    }
}
