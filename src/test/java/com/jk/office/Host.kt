package com.jk.office

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jk.office.db.AppDataBase
import com.jk.office.http.OkHttpConfig
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

    /** Settles in short steps until [done] holds, at most [millis]. */
    fun await(millis: Long = 4000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) {
            settle(50)
            left -= 50
        }
    }

    /** Moves the main looper's clock on by [millis] without waiting (e.g. past a click throttle) and runs what is due. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The texts of the shown TextViews (buttons included) under [view], in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * A test's screens, as a rule: before the test, the server up and the database and FileProvider's
 * roots in this test's own app folders (both are kept in statics, which outlive a Robolectric test);
 * after it, the screens it started closed and the sticky events dropped, so that EventBus keeps
 * nothing of an earlier test.
 */
class AppScreens : ExternalResource() {
    private val started = ArrayList<ActivityController<out Activity>>()

    override fun before() {
        Host.url
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    override fun after() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Starts [type] with [intent] (none: an intent without extras, as a plain startActivity sends). */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    companion object {
        val dao get() = AppDataBase.instance().collectDao()

        /** [block] off the main thread, as Room wants. */
        fun <T> io(block: () -> T): T {
            var result: Result<T>? = null
            thread { result = runCatching(block) }.join()
            return result!!.getOrThrow()
        }
    }
}

internal val app: Application get() = RuntimeEnvironment.getApplication()

/** Where the detail page saves templates and the Documents tab lists them. */
internal val saveDir: File get() = app.getExternalFilesDir("BgmbwFile/save")!!

/** The next screen the app started, checked to be [screen]: its intent with the extras. */
internal fun ContextWrapper.started(screen: Class<*>): Intent {
    val next: Intent? = shadowOf(this).nextStartedActivity
    assertEquals(screen.name, next?.component?.className)
    return next!!
}

internal fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

/** What the finished pull gesture does: the spinner on, then the layout's refresh listener. */
internal fun SwipeRefreshLayout.pull() {
    isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Runs [block] with the app pointed at a port where no server listens. */
internal fun withoutServer(block: () -> Unit) {
    Host.url
    onPort(ServerSocket(0).use { it.localPort }, block)
}

/** Runs [block] with the app pointed at loopback [port], then back at the test's server. */
private fun onPort(port: Int, block: () -> Unit) {
    val host = OkHttpConfig.HTTP_RELEASE_HOSTURL
    OkHttpConfig.HTTP_RELEASE_HOSTURL = "http://127.0.0.1:$port/"
    try {
        block()
    } finally {
        OkHttpConfig.HTTP_RELEASE_HOSTURL = host
    }
}

/** Taps the shown item of [list] whose text is [text]. */
internal fun RecyclerView.tap(text: String) {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    found.first { (it as TextView).text.toString() == text }.performClick()
}

/** The first view under this one that shows [text]. */
internal fun View.withText(text: String): View = findWithText(this, text) ?: throw AssertionError("no view shows \"$text\"")

private fun findWithText(view: View, text: String): View? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWithText(view.getChildAt(it), text) }
    else -> null
}

/**
 * Runs [block] with the app pointed at a second template server whose data has more than one
 * page of 40: 45 PPT templates "测试模板 N" of keyword 11 and one of keyword 12.
 */
internal fun withManyTemplates(block: () -> Unit) {
    Host.url
    val templates = (1..45).map { """{"id":$it,"type":"1","keywordId":11,"title":"测试模板 $it","mp4":""}""" } +
        """{"id":46,"type":"1","keywordId":12,"title":"毕业答辩 46","mp4":""}"""
    val file = File.createTempFile("templates", ".json")
    file.writeText(
        """{"keywords":{"1":[{"id":11,"name":"工作总结"},{"id":12,"name":"毕业答辩"},{"id":13,"name":"公开演讲"}]},""" +
            """"templates":[${templates.joinToString(",")}]}"""
    )
    System.setProperty("templates.file", file.path)
    val server = try { TemplateServer.start(0) } finally { System.clearProperty("templates.file") }
    try {
        onPort(server.address.port, block)
    } finally {
        server.stop(0)
        file.delete()
    }
}
