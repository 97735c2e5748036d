package com.jk.office

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Plays the host's part for the app under Robolectric: the template server from stubs/ on a free
 * loopback port with the `office.host` setting pointed at it (unless a host is given), and a
 * main looper that runs while the app's network answers come in.
 */
object Host {
    val url: String by lazy {
        System.getProperty("office.host")
            ?: "http://127.0.0.1:${TemplateServer.start(0).address.port}/".also { System.setProperty("office.host", it) }
    }

    /** Runs the main looper's clock and the real one on by [millis], letting background threads post. */
    fun settle(millis: Long = 1500) {
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The texts of the shown TextViews (buttons included) under [view], in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
