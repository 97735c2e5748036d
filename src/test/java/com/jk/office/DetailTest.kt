/*
 * Robolectric tests of DetailActivity fed by the test server at Host.url. They cover the template
 * detail with its screenshots and recommendations, and the collect toggle that writes the collect
 * table. They also cover save and share, which ask for sign-in and then VIP while isShowVip is
 * true. Each page is opened through open with the extras the PPT list passes. Outcomes are checked
 * through the file in saveDir, saveFileDest, the started chooser intent and the toasts.
 */
package com.jk.office

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.utils.Storage
import com.jk.office.bean.DetailBean
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.fragment.DocFragment
import com.jk.office.util.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The detail page, its collect toggle, and save and share behind sign-in and VIP. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @get:Rule
    val screens = AppScreens()

    /** The detail page as the PPT list opens it (PptModeActivity's extras), once its detail has come. */
    private fun open(id: Int, title: String, keyword: Int = 11): DetailActivity {
        // Type "1" and a cover under the server's image/cover path, as the PPT list passes them;
        // keywords defaults to 11.
        val intent = Intent(app, DetailActivity::class.java).putExtra("id", id).putExtra("title", title)
            .putExtra("type", "1").putExtra("cover", "${Host.url}image/cover/$id.png").putExtra("keywords", keyword)
        return screens.start(DetailActivity::class.java, intent).also { a -> Host.await { a.binding.rvScreenshot.adapter != null } }
    }

    @Test
    fun showsTemplateFromServerAndOpensARecommendation() {
        val a = open(1, "年度工作总结汇报")
        Host.await { a.binding.rvHotMode.childCount > 0 }
        assertEquals("年度工作总结汇报", a.binding.titleBar.title.toString())
        // Template 1 brings three screenshots and no video, so the video view is hidden.
        assertEquals(3, a.binding.rvScreenshot.adapter!!.itemCount)
        assertEquals(View.GONE, a.binding.videoView.visibility)
        val shown = Host.texts(a.binding.rvHotMode)
        // Recommendations start with template 2 and leave out the template being viewed.
        assertEquals("季度工作总结与计划", shown.first())
        assertFalse("年度工作总结汇报" in shown)

        // Tapping a recommendation's name starts another DetailActivity with that template's id,
        // title and type. Starting that intent shows the new title.
        a.binding.rvHotMode.getChildAt(0).findViewById<View>(R.id.tv_material_name).performClick()
        val next = a.started(DetailActivity::class.java)
        assertEquals(listOf<Any?>(2, "季度工作总结与计划", "1"), listOf(next.getIntExtra("id", 0), next.getStringExtra("title"), next.getStringExtra("type")))
        val recommended = screens.start(DetailActivity::class.java, next)
        assertEquals("季度工作总结与计划", recommended.binding.titleBar.title.toString())
    }

    @Test
    fun collectTogglesTheRoomRowBothWays() {
        val a = open(2, "季度工作总结与计划")
        // The collect button's icon is its top compound drawable: index 1 of left, top, right,
        // bottom.
        fun icon() = shadowOf(a.binding.btCollection.compoundDrawables[1]).createdFromResId
        // The first tap stores a row with the page's title and type. The second tap deletes it,
        // and the icon follows each change.
        a.binding.btCollection.performClick()
        Host.await { icon() == R.mipmap.ic_collect }
        assertEquals(R.mipmap.ic_collect, icon())
        val row = AppScreens.io { AppScreens.dao.findCollectById(2) }!!
        assertEquals(listOf("季度工作总结与计划", "1"), listOf(row.mTitle, row.mType))

        a.binding.btCollection.performClick()
        Host.await { icon() == R.mipmap.ic_uncollect }
        assertEquals(R.mipmap.ic_uncollect, icon())
        assertNull(AppScreens.io { AppScreens.dao.findCollectById(2) })
    }

    @Test
    fun freeTemplateSavesItsFileIntoDocuments() {
        FufeiCommonLoginDialog.launchActivity(app)
        // isShowVip stays true, so this save succeeds without VIP because of the template opened,
        // not because the VIP check is switched off.
        Storage.saveBoolean(app, "isShowVip", true)
        val main = screens.start(MainActivity::class.java)
        main.findViewById<View>(R.id.document).performClick()
        Host.await { main.supportFragmentManager.fragments.any { it is DocFragment } }
        val docs = main.supportFragmentManager.fragments.filterIsInstance<DocFragment>().single()
        // The Documents list starts empty, so any row seen later can only be the saved file.
        assertEquals(View.VISIBLE, docs.binding.noDocLayout.visibility)

        val a = open(7, "述职竞聘个人简介", keyword = 15)
        a.binding.btSave.performClick()
        val saved = app.getString(R.string.file_saved_successfully)
        // A successful save toasts file_saved_successfully, writes <title>.pptx into saveDir and
        // records its path in saveFileDest.
        Host.await { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        val file = File(saveDir, "述职竞聘个人简介.pptx")
        assertTrue(file.isFile)
        assertEquals(file.path, a.saveFileDest)
        // The Documents list, already open, picks up the new file without being reopened.
        Host.await { docs.binding.rvDoc.childCount > 0 }
        assertEquals(View.GONE, docs.binding.noDocLayout.visibility)
        assertEquals("述职竞聘个人简介.pptx", Host.texts(docs.binding.rvDoc).first())
        a.finish()
        // The saved file outlives the page. By contrast, the file shared from template 8 below is
        // gone after finish.
        assertTrue(file.isFile)
    }

    @Test
    fun saveAndShareAskSignInThenVipUnlessFreeOrVipHidden() {
        Storage.saveBoolean(app, "isShowVip", true)
        val a = open(1, "年度工作总结汇报")
        // After this first tap isLogin is true and no activity has been started.
        a.binding.btSave.performClick()
        assertTrue(Utils.isLogin(app))
        assertNull(shadowOf(a).nextStartedActivity)
        // Signed in but not VIP, both save and share then start VipPaymentActivity.
        for (button in listOf(a.binding.btSave, a.binding.btShare)) {
            button.performClick()
            a.started(VipPaymentActivity::class.java)
        }
        Storage.saveBoolean(app, "isShowVip", false)
        // With isShowVip false, share goes straight through to a chooser for the pptx.
        a.binding.btShare.performClick()
        assertSharesFile(a, "年度工作总结汇报.pptx")

        Storage.saveBoolean(app, "isShowVip", true)
        // Template 8, opened with keyword 15, shares even with isShowVip true. Its file is removed
        // once the page finishes.
        val free = open(8, "求职竞聘自我介绍", keyword = 15)
        free.binding.btShare.performClick()
        assertSharesFile(free, "求职竞聘自我介绍.pptx")
        free.finish()
        assertFalse(File(saveDir, "求职竞聘自我介绍.pptx").exists())
    }

    private fun assertSharesFile(a: Activity, name: String) {
        // Waits for any started activity. It must be a chooser wrapping ACTION_SEND whose stream
        // URI ends with name, and the file must exist in saveDir.
        Host.await { shadowOf(a).peekNextStartedActivity() != null }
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
        // A plain file where the download folder should be makes the download fail.
        downloads.writeText("a file where the download folder was")
        a.binding.btSave.performClick()
        Host.await { ShadowToast.getTextOfLatestToast() == "素材下载失败" }
        assertEquals("素材下载失败", ShadowToast.getTextOfLatestToast())
        // After the failure the loading dialog is hidden and no save path is recorded.
        assertFalse(a.loadingDialog.isShowing)
        assertNull(a.saveFileDest)

        downloads.delete()
        // A download that is no zip fails the same way.
        val detail = DetailActivity::class.java.getDeclaredField("detailData").apply { isAccessible = true }
        val template = detail.get(a) as DetailBean
        detail.set(a, template.copy(downloadurl = "${Host.url}image/cover/3.png"))
        // The expected text is the same as the previous failure's, so only a higher toast count
        // shows that this attempt produced its own toast.
        val toasts = ShadowToast.shownToastCount()
        a.binding.btSave.performClick()
        Host.await { ShadowToast.shownToastCount() > toasts }
        assertEquals("素材下载失败", ShadowToast.getTextOfLatestToast())
        assertFalse(a.loadingDialog.isShowing)
        assertNull(a.saveFileDest)

        // With the real detail restored, the same button downloads and saves after two failures.
        detail.set(a, template)
        a.binding.btSave.performClick()
        Host.await { a.saveFileDest != null }
        assertTrue(File(saveDir, "述职报告工作总结.pptx").isFile)
    }
}
