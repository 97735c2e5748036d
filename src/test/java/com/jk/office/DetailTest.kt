package com.jk.office

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.utils.Storage
import com.jk.office.db.AppDataBase
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.fragment.DocFragment
import com.jk.office.util.Utils
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 9: the detail page, its collect toggle, and save and share behind sign-in and VIP. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val screens = AppScreens()
    private val app get() = RuntimeEnvironment.getApplication()
    private val saveDir get() = app.getExternalFilesDir("BgmbwFile/save")!!

    @Before
    fun setUp() = AppScreens.fresh()

    @After
    fun tearDown() = screens.closeAll()

    /** The detail page as the PPT list opens it (PptModeActivity's extras), once its detail has come. */
    private fun open(id: Int, title: String, keyword: Int = 11): DetailActivity {
        val intent = Intent(app, DetailActivity::class.java).putExtra("id", id).putExtra("title", title)
            .putExtra("type", "1").putExtra("cover", "${Host.url}image/cover/$id.png").putExtra("keywords", keyword)
        return screens.start(DetailActivity::class.java, intent).also { a -> screens.await { a.binding.rvScreenshot.adapter != null } }
    }

    @Test
    fun showsTemplateFromServerAndOpensARecommendation() {
        val a = open(1, "年度工作总结汇报")
        screens.await { a.binding.rvHotMode.childCount > 0 }
        assertEquals("年度工作总结汇报", a.binding.titleBar.title.toString())
        assertEquals(3, a.binding.rvScreenshot.adapter!!.itemCount)
        assertEquals(View.GONE, a.binding.videoView.visibility)
        val shown = Host.texts(a.binding.rvHotMode)
        assertEquals("季度工作总结与计划", shown.first())
        assertFalse("年度工作总结汇报" in shown)

        a.binding.rvHotMode.getChildAt(0).findViewById<View>(R.id.tv_material_name).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(listOf<Any?>(2, "季度工作总结与计划", "1"), listOf(next.getIntExtra("id", 0), next.getStringExtra("title"), next.getStringExtra("type")))
        val recommended = screens.start(DetailActivity::class.java, next)
        assertEquals("季度工作总结与计划", recommended.binding.titleBar.title.toString())
    }

    @Test
    fun collectTogglesTheRoomRowBothWays() {
        val a = open(2, "季度工作总结与计划")
        fun icon() = shadowOf(a.binding.btCollection.compoundDrawables[1]).createdFromResId
        a.binding.btCollection.performClick()
        screens.await { icon() == R.mipmap.ic_collect }
        assertEquals(R.mipmap.ic_collect, icon())
        val row = AppScreens.io { AppScreens.dao.findCollectById(2) }!!
        assertEquals(listOf("季度工作总结与计划", "1"), listOf(row.mTitle, row.mType))

        a.binding.btCollection.performClick()
        screens.await { icon() == R.mipmap.ic_uncollect }
        assertEquals(R.mipmap.ic_uncollect, icon())
        assertNull(AppScreens.io { AppScreens.dao.findCollectById(2) })
    }

    @Test
    fun freeTemplateSavesItsFileIntoDocuments() {
        FufeiCommonLoginDialog.launchActivity(app)
        Storage.saveBoolean(app, "isShowVip", true)
        val main = screens.start(MainActivity::class.java)
        main.findViewById<View>(R.id.document).performClick()
        screens.await { main.supportFragmentManager.fragments.any { it is DocFragment } }
        val docs = main.supportFragmentManager.fragments.filterIsInstance<DocFragment>().single()
        assertEquals(View.VISIBLE, docs.binding.noDocLayout.visibility)

        val a = open(7, "述职竞聘个人简介", keyword = 15)
        a.binding.btSave.performClick()
        val saved = app.getString(R.string.file_saved_successfully)
        screens.await { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        val file = File(saveDir, "述职竞聘个人简介.pptx")
        assertTrue(file.isFile)
        assertEquals(file.path, a.saveFileDest)
        screens.await { docs.binding.rvDoc.childCount > 0 }
        assertEquals(View.GONE, docs.binding.noDocLayout.visibility)
        assertEquals("述职竞聘个人简介.pptx", Host.texts(docs.binding.rvDoc).first())
        a.finish()
        assertTrue(file.isFile)
    }

    @Test
    fun saveAndShareAskSignInThenVipUnlessFreeOrVipHidden() {
        Storage.saveBoolean(app, "isShowVip", true)
        val a = open(1, "年度工作总结汇报")
        a.binding.btSave.performClick()
        assertTrue(Utils.isLogin(app))
        assertNull(shadowOf(a).nextStartedActivity)
        for (button in listOf(a.binding.btSave, a.binding.btShare)) {
            button.performClick()
            assertEquals(VipPaymentActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        Storage.saveBoolean(app, "isShowVip", false)
        a.binding.btShare.performClick()
        assertSharesFile(a, "年度工作总结汇报.pptx")

        Storage.saveBoolean(app, "isShowVip", true)
        val free = open(8, "求职竞聘自我介绍", keyword = 15)
        free.binding.btShare.performClick()
        assertSharesFile(free, "求职竞聘自我介绍.pptx")
        free.finish()
        assertFalse(File(saveDir, "求职竞聘自我介绍.pptx").exists())
    }

    private fun assertSharesFile(a: Activity, name: String) {
        screens.await { shadowOf(a).peekNextStartedActivity() != null }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertTrue(File(saveDir, name).isFile)
    }

    @Test
    fun failedDownloadToastsAndTheNextTapDownloadsAgain() {
        FufeiCommonLoginDialog.launchActivity(app)
        val a = open(3, "述职报告工作总结")
        val downloads = a.downDest!!
        downloads.deleteRecursively()
        downloads.writeText("a file where the download folder was")
        a.binding.btSave.performClick()
        screens.await { ShadowToast.getTextOfLatestToast() == "素材下载失败" }
        assertEquals("素材下载失败", ShadowToast.getTextOfLatestToast())
        assertFalse(a.loadingDialog.isShowing)
        assertNull(a.saveFileDest)

        downloads.delete()
        a.binding.btSave.performClick()
        screens.await { a.saveFileDest != null }
        assertTrue(File(saveDir, "述职报告工作总结.pptx").isFile)
    }
}

/** Starts screens for a test and closes them after it, so that EventBus keeps no screen of an earlier test. */
internal class AppScreens {
    private val started = ArrayList<ActivityController<out Activity>>()

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Lets the looper and the background work run until [done] holds, at most [millis]. */
    fun await(millis: Long = 4000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) {
            Host.settle(50)
            left -= 50
        }
    }

    /** Moves the main looper's clock on without waiting (e.g. past a click throttle). */
    fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun closeAll() = started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    companion object {
        val dao get() = AppDataBase.instance().collectDao()

        /** [block] off the main thread, as Room wants. */
        fun <T> io(block: () -> T): T {
            var result: Result<T>? = null
            thread { result = runCatching(block) }.join()
            return result!!.getOrThrow()
        }

        /**
         * The server up, and the database and FileProvider's roots in this test's own app folders
         * (both are kept in statics, which outlive a Robolectric test).
         */
        fun fresh() {
            Host.url
            AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}
