/*
 * Robolectric tests that drive MainActivity's Collect and Documents tabs through their real views.
 * Each test first seeds the collect table through AppScreens.dao or writes files into saveDir. It
 * then opens a tab and taps rows, hearts and dialog buttons, and checks the lists, dialogs,
 * toasts, started intents and files on disk. Asynchronous loads are awaited with Host before each
 * assertion, and dialogs are always reached as the latest one shown.
 */
package com.jk.office

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jk.office.db.bean.CollectBean
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.fragment.CollectFragment
import com.jk.office.ui.fragment.DocFragment
import com.jk.office.ui.fragment.ExcelCollectFragment
import com.jk.office.ui.fragment.PPTCollectFragment
import com.jk.office.ui.fragment.WordCollectFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Collect and Documents tabs of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CollectAndDocTest {
    @get:Rule
    val screens = AppScreens()

    /**
     * Starts MainActivity and taps the bottom-tab view with id tab, for example R.id.collect. The
     * activity is returned so callers can reach its fragments.
     */
    private fun mainOn(tab: Int) = screens.start(MainActivity::class.java).also { it.findViewById<View>(tab).performClick() }

    /**
     * Waits until a fragment of type F is attached. single() then fails the test if there is none
     * or more than one, so a duplicated page is caught.
     */
    private inline fun <reified F : Fragment> FragmentManager.page(): F {
        Host.await { fragments.any { it is F } }
        return fragments.filterIsInstance<F>().single()
    }

    /** Taps [button] in the dialog shown last. */
    private fun tapInDialog(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()

    @Test
    fun collectTabsListRoomItemsAndReloadWhenADetailPageChangesThem() {
        // Seeds one row of type "1" before the activity starts, so the PPT tab's first load
        // already sees it.
        AppScreens.io {
            AppScreens.dao.insertCollect(CollectBean().apply { mId = 1; mTitle = "年度工作总结汇报"; mType = "1"; mCover = "${Host.url}image/cover/1.png" })
        }
        val main = mainOn(R.id.collect)
        val collect = main.supportFragmentManager.page<CollectFragment>()
        val ppt = collect.childFragmentManager.page<PPTCollectFragment>()
        val word = collect.childFragmentManager.page<WordCollectFragment>()
        val excel = collect.childFragmentManager.page<ExcelCollectFragment>()
        // Waits until the PPT list shows a row and the Excel page has an adapter, so both pages
        // have loaded before the checks.
        Host.await { ppt.binding.rvPPTCollect.childCount > 0 && excel.binding.rvExcelCollect.adapter != null }
        // The tabs read PPT, Word, Excel. Later steps show type "1" rows under PPT and type "2"
        // rows under Word.
        assertEquals(listOf("PPT模板", "Word模板", "Excel表格"), (0..2).map { collect.binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("年度工作总结汇报"), Host.texts(ppt.binding.rvPPTCollect))
        // With no Excel rows, the empty layout shows and the refresh layout holding the list is
        // gone.
        assertEquals(View.VISIBLE, excel.binding.noCollect.noCollectLayout.visibility)
        assertEquals(View.GONE, excel.binding.swipeRefreshLayout.visibility)

        val item = ppt.binding.rvPPTCollect.getChildAt(0)
        item.performClick()
        val opened = main.started(DetailActivity::class.java)
        // The getter defaults, 0 and true, differ from the expected values, so a missing extra
        // fails the check.
        assertEquals(listOf<Any?>(1, "1", false), listOf(opened.getIntExtra("id", 0), opened.getStringExtra("type"), opened.getBooleanExtra("show_recommend", true)))

        val heart = item.findViewById<ImageView>(R.id.btCollect)
        // Tapping the heart un-collects the row. Its icon turns to the white outline and
        // findCollectById(1) returns null.
        heart.performClick()
        Host.await { shadowOf(heart.drawable).createdFromResId == R.mipmap.ic_uncollect_white }
        assertEquals(R.mipmap.ic_uncollect_white, shadowOf(heart.drawable).createdFromResId)
        assertNull(AppScreens.io { AppScreens.dao.findCollectById(1) })

        collect.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, word.binding.noCollect.noCollectLayout.visibility)
        // A detail page started separately while the Collect tab stays alive. Collecting there
        // must make the Word tab reload without any tap on that tab.
        val detail = screens.start(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra("id", 13).putExtra("title", "个人求职简历").putExtra("type", "2").putExtra("cover", "${Host.url}image/cover/13.png"))
        detail.binding.btCollection.performClick()
        Host.await { word.binding.rvWordCollect.childCount > 0 }
        assertEquals(listOf("个人求职简历"), Host.texts(word.binding.rvWordCollect))
        assertEquals(View.GONE, word.binding.noCollect.noCollectLayout.visibility)

        // Pull to refresh (what the finished pull gesture calls) shows a row stored meanwhile.
        AppScreens.io { AppScreens.dao.insertCollect(CollectBean().apply { mId = 14; mTitle = "应届生求职简历"; mType = "2"; mCover = "${Host.url}image/cover/14.png" }) }
        word.binding.swipeRefreshLayout.pull()
        Host.await { word.binding.rvWordCollect.childCount == 2 }
        // Both rows show, in the order they were stored, so the refresh read the table again
        // instead of keeping the earlier list.
        assertEquals(listOf("个人求职简历", "应届生求职简历"), Host.texts(word.binding.rvWordCollect))
    }

    @Test
    fun documentsListNewestFirstAndOfferShareOpenRenameDelete() {
        // The files are modified 60 000 ms apart, at 1_600_000_000_000 plus 0, 60 000 and 120 000.
        // That makes 新汇报.pptx the newest and 旧报告.docx the oldest; each file's content is just its
        // name.
        listOf("旧报告.docx", "预算表.xlsx", "新汇报.pptx").forEachIndexed { i, name ->
            File(saveDir, name).apply { writeText(name); setLastModified(1_600_000_000_000L + i * 60_000L) }
        }
        val main = mainOn(R.id.document)
        val rv = main.supportFragmentManager.page<DocFragment>().binding.rvDoc
        Host.await { rv.childCount == 3 }
        fun names() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvDocName).text.toString() }
        // Opens a row's more-menu, then lets 900 ms pass before the next dialog lookup.
        fun more(row: Int) = rv.getChildAt(row).findViewById<View>(R.id.btMore).performClick().also { Host.idle(900) }
        // Newest first: the pptx at +120 000 ms, then the xlsx at +60 000, then the docx at +0.
        assertEquals(listOf("新汇报.pptx", "预算表.xlsx", "旧报告.docx"), names())
        // Each row's icon follows its extension: pptx to PPT, xlsx to Excel, docx to Word.
        assertEquals(listOf(R.mipmap.ic_type_ppt, R.mipmap.ic_type_excel, R.mipmap.ic_type_word),
            (0..2).map { shadowOf(rv.getChildAt(it).findViewById<ImageView>(R.id.ivDocType).drawable).createdFromResId })

        // A tap on the row body opens a dialog titled with the name minus its extension. Its Open
        // button starts ACTION_VIEW with the pptx MIME type.
        rv.getChildAt(0).findViewById<View>(R.id.itemLayout).performClick()
        Host.idle(900)
        assertEquals("新汇报", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvFileName).text.toString())
        tapInDialog(R.id.btOpen)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/vnd.openxmlformats-officedocument.presentationml.presentation", open.type)

        more(0)
        val sheet = ShadowDialog.getLatestDialog()
        tapInDialog(R.id.btCancel)
        // Cancel in the menu sheet closes that sheet.
        assertFalse(sheet.isShowing)

        more(1)
        // Share in the menu opens a second dialog for 预算表. Its own share button starts a chooser
        // whose wrapped ACTION_SEND stream URI ends in the full file name.
        tapInDialog(R.id.btShare)
        assertEquals("预算表", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvFileName).text.toString())
        tapInDialog(R.id.btShare)
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("预算表.xlsx", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        more(0)
        tapInDialog(R.id.btRename)
        val rename = ShadowDialog.getLatestDialog()
        // The rename dialog's title names the file's type, and its field starts with the name
        // minus its extension.
        assertEquals("重命名PPT", rename.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("新汇报", rename.findViewById<EditText>(R.id.etRename).text.toString())
        rename.findViewById<EditText>(R.id.etRename).setText("年终汇报")
        tapInDialog(R.id.btSure)
        // Confirming renames the file on disk, keeping .pptx. The first row updates and the old
        // file is gone.
        Host.await { names().first() == "年终汇报.pptx" }
        assertEquals("年终汇报.pptx", names().first())
        assertTrue(File(saveDir, "年终汇报.pptx").isFile)
        assertFalse(File(saveDir, "新汇报.pptx").exists())

        more(2)
        // Delete asks for confirmation. Sure then toasts, removes the oldest file and leaves two
        // rows.
        tapInDialog(R.id.btDelete)
        tapInDialog(R.id.btSure)
        assertEquals("文件已删除", ShadowToast.getTextOfLatestToast())
        assertFalse(File(saveDir, "旧报告.docx").exists())
        Host.await { rv.childCount == 2 }
        assertEquals(listOf("年终汇报.pptx", "预算表.xlsx"), names())
    }

    @Test
    fun renameRefusesAnEmptyNameAndDeleteReportsAMissingFile() {
        val file = File(saveDir, "合同.docx").apply { writeText("合同") }
        val main = mainOn(R.id.document)
        val rv = main.supportFragmentManager.page<DocFragment>().binding.rvDoc
        Host.await { rv.childCount == 1 }
        val more = rv.getChildAt(0).findViewById<View>(R.id.btMore)

        more.performClick()
        tapInDialog(R.id.btRename)
        val rename = ShadowDialog.getLatestDialog()
        assertEquals("重命名Word文档", rename.findViewById<TextView>(R.id.tvTitle).text.toString())
        // An empty name is refused with a toast. The dialog stays open and the file is untouched.
        rename.findViewById<EditText>(R.id.etRename).setText("")
        tapInDialog(R.id.btSure)
        assertEquals("文档名不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(rename.isShowing)
        assertTrue(file.isFile)
        tapInDialog(R.id.btCancel)

        // Lets 900 ms pass after Cancel before the menu is opened again.
        Host.idle(900)
        more.performClick()
        tapInDialog(R.id.btDelete)
        // The file disappears between the confirmation dialog opening and Sure. Deletion then
        // fails with its own toast, and the adapter still holds the one row.
        file.delete()
        tapInDialog(R.id.btSure)
        assertEquals("文件已不存在，删除失败", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rv.adapter!!.itemCount)
    }

    @Test
    fun aPullBeforeTheFirstLoadLeavesTheListToThatLoad() {
        AppScreens.io {
            AppScreens.dao.insertCollect(CollectBean().apply { mId = 1; mTitle = "年度工作总结汇报"; mType = "1"; mCover = "${Host.url}image/cover/1.png" })
        }
        val main = screens.start(MainActivity::class.java)
        // Each collect page is added on its own and pulled straight away, before its first load
        // has had time to finish. The PPT page must still end up showing the seeded row.
        val tabs = listOf(PPTCollectFragment(), WordCollectFragment(), ExcelCollectFragment())
        for (tab in tabs) {
            // commitNow attaches the page synchronously, so requireView works on the next line.
            main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull()
        }
        val ppt = tabs[0] as PPTCollectFragment
        Host.await { ppt.binding.rvPPTCollect.childCount > 0 }
        assertEquals(listOf("年度工作总结汇报"), Host.texts(ppt.binding.rvPPTCollect))
    }

    @Test
    fun renameChangesOnlyTheFileNameEvenWhereItAlsoNamesTheFolder() {
        // As the test's name says, the stem "save" also names the folder, so only the file's own
        // name may change on rename.
        File(saveDir, "save.docx").writeText("save")
        val main = mainOn(R.id.document)
        val rv = main.supportFragmentManager.page<DocFragment>().binding.rvDoc
        Host.await { rv.childCount == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.btMore).performClick()
        tapInDialog(R.id.btRename)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etRename).setText("方案")
        tapInDialog(R.id.btSure)
        Host.settle(100)
        assertTrue(File(saveDir, "方案.docx").isFile)
        // Only the .docx texts are compared, and exactly one must remain: the renamed file.
        assertEquals(listOf("方案.docx"), Host.texts(rv).filter { it.endsWith(".docx") })
    }
}
