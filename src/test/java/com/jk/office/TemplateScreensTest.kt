/*
 * Robolectric tests that start the PPT, Word and Excel template activities through the AppScreens
 * rule and wait for the template grid to fill. They then check the keyword chips, which chip is
 * selected, the grid titles and the extras of the DetailActivity and SearchActivity intents the
 * screens start. Storage flags saved before a start decide whether the VIP button shows. Further
 * tests cover pages of 40 with load-more, back-to-top and pull-to-refresh, and a failed refresh
 * that ends with a toast. They also check that a keyword answer arriving after its screen or
 * fragment is gone leaves the chip list without an adapter.
 */
package com.jk.office

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.jk.fufeicommon.utils.Storage
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.ExcelModeActivity
import com.jk.office.ui.activity.PptModeActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.activity.WordModeActivity
import com.jk.office.ui.fragment.ExcelModeFragment
import com.jk.office.ui.fragment.PptModeFragment
import com.jk.office.ui.fragment.WordModeFragment
import com.jk.office.ui.activity.MainActivity
import com.jk.office.util.Utils
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** The PPT, Word and Excel template screens against the template server. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @get:Rule
    val screens = AppScreens()

    /**
     * Names the selected keyword by its colour: the one laid-out chip whose text is white.
     * singleOrNull gives null when no chip or more than one chip is white, so comparing the result
     * with a keyword also fails when two chips look selected.
     */
    private fun selectedChip(chips: RecyclerView) = (0 until chips.childCount)
        .map { chips.getChildAt(it).findViewById<TextView>(R.id.tv_keywords) }
        .singleOrNull { it.currentTextColor == Color.WHITE }?.text?.toString()

    /** Taps [title] in [grid]: the detail page of template [id] and [type]; then [search]: the search of [type]. */
    private fun Activity.assertOpensDetailThenSearch(grid: RecyclerView, title: String, id: Int, type: String, search: View) {
        grid.tap(title)
        val detail = started(DetailActivity::class.java)
        assertEquals(id, detail.getIntExtra("id", 0))
        assertEquals(type, detail.getStringExtra("type"))
        search.performClick()
        assertEquals(type, started(SearchActivity::class.java).getStringExtra("searchType"))
    }

    @Test
    fun pptScreenSelectsCategoryOpensTemplateSearchAndVip() {
        // Saved before the screen starts, so it comes up with the VIP button shown; isVip is not
        // set, which leaves the user non-VIP.
        Storage.saveBoolean(app, "isShowVip", true)
        // As HomeFragment's hot themes and ThemeActivity send it.
        val ppt = screens.start(PptModeActivity::class.java, Intent(app, PptModeActivity::class.java).putExtra("category", 14 as Serializable))
        val b = ppt.binding
        val grid = b.rvModeLayout.rvMaterial
        Host.await { count(grid) > 0 }
        assertEquals(app.getString(R.string.nav_1), b.pptmodeHeadLayout.tvModeName.text)
        // The server's PPT keywords but the last one ("全部").
        assertEquals(
            listOf("工作总结", "毕业答辩", "公开演讲", "商业计划书", "竞聘求职", "入职培训", "校园招聘", "公司介绍", "产品介绍"),
            Host.texts(b.rvModeLayout.rvKeywords)
        )
        // Category 14 preselects 商业计划书 instead of the first keyword, and the grid then holds only
        // that keyword's one template.
        assertEquals("商业计划书", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(listOf("创业商业计划书"), Host.texts(grid))

        grid.tap("创业商业计划书")
        val detail = ppt.started(DetailActivity::class.java)
        assertEquals(6, detail.getIntExtra("id", 0))
        assertEquals("创业商业计划书", detail.getStringExtra("title"))
        assertEquals("1", detail.getStringExtra("type"))
        // The cover is the server address plus image/cover/ and the template id, here 6.
        assertEquals(Host.url + "image/cover/6.png", detail.getStringExtra("cover"))
        assertEquals(14, detail.getIntExtra("keywords", 0))

        b.pptmodeHeadLayout.searchLayout.performClick()
        assertEquals("1", ppt.started(SearchActivity::class.java).getStringExtra("searchType"))

        // VIP button: sign-in first, then the payment screen for a user who is not VIP.
        assertEquals(View.VISIBLE, b.pptmodeHeadLayout.btVip.visibility)
        b.pptmodeHeadLayout.btVip.performClick()
        // The first tap only signs in: no activity is started, yet the user is logged in
        // afterwards.
        assertNull(shadowOf(ppt).nextStartedActivity)
        assertTrue(Utils.isLogin(ppt))
        b.pptmodeHeadLayout.btVip.performClick()
        ppt.started(VipPaymentActivity::class.java)

        b.pptmodeHeadLayout.btBack.performClick()
        assertTrue(ppt.isFinishing)
    }

    @Test
    fun gridPagesBy40RefreshesBackToTopAndSwitchesKeyword() = withManyTemplates {
        val ppt = screens.start(PptModeActivity::class.java)
        // Wall-clock start, used below to hold back the keyword tap until 1.6 s have passed: if
        // 700 ms have gone by, the test settles 900 ms more; if 2 s have gone by, it settles 0.
        val start = System.currentTimeMillis()
        val b = ppt.binding
        val grid = b.rvModeLayout.rvMaterial
        Host.await { count(grid) > 0 }
        // No category: the first keyword, its first page.
        assertEquals("工作总结", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(40, count(grid))
        assertNotEquals(View.VISIBLE, b.btBackTop.visibility)

        // Scrolling to the end loads the last page and shows the back-to-top button.
        grid.smoothScrollToPosition(39)
        Host.await { count(grid) == 45 }
        // The extra pause after reaching 45 lets any further load-more run, so the repeated check
        // shows that 45 is the end and no third page came.
        Host.settle(300)
        assertEquals(45, count(grid))
        assertEquals(View.VISIBLE, b.btBackTop.visibility)
        b.btBackTop.performClick()
        Host.settle(300)
        assertEquals(0, (grid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
        assertNotEquals(View.VISIBLE, b.btBackTop.visibility)

        // Pull to refresh (what the finished pull gesture calls): page 1 again.
        b.rvModeLayout.pgRefreshLayout.pull()
        // A refresh replaces the 45 rows with page 1's 40 rather than adding to them.
        Host.await { count(grid) == 40 }
        assertEquals(40, count(grid))

        // Another keyword (taps count 1.5 s after the start) reloads by it.
        Host.settle(maxOf(0, 1600 - (System.currentTimeMillis() - start)))
        b.rvModeLayout.rvKeywords.tap("毕业答辩")
        Host.await { count(grid) == 1 }
        assertEquals("毕业答辩", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(listOf("毕业答辩 46"), Host.texts(grid))
    }

    @Test
    fun wordScreenListsType2AndSwitchesKeyword() {
        val word = screens.start(WordModeActivity::class.java)
        val start = System.currentTimeMillis()
        val grid = word.binding.rvWordLayout.rvMaterial
        Host.await { count(grid) > 0 }
        assertEquals(app.getString(R.string.nav_2), word.binding.wordHeadLayout.tvModeName.text)
        assertEquals(listOf("求职简历", "合同协议", "营销策划", "工作计划", "调研报告"), Host.texts(word.binding.rvWordLayout.rvKeywords))
        assertEquals(listOf("个人求职简历", "应届生求职简历"), Host.texts(grid))
        // Template 14 of type "2": the Word screen passes "2" to both the detail page and the
        // search.
        word.assertOpensDetailThenSearch(grid, "应届生求职简历", 14, "2", word.binding.wordHeadLayout.searchLayout)

        // Another keyword (taps count 1.5 s of wall time after the start) reloads the grid by it.
        Host.settle(maxOf(0, 1600 - (System.currentTimeMillis() - start)))
        word.binding.rvWordLayout.rvKeywords.tap("合同协议")
        // Both keywords give two templates, so the wait looks for a title of the new keyword
        // rather than for a count.
        Host.await { Host.texts(grid).contains("房屋租房合同") }
        assertEquals("合同协议", selectedChip(word.binding.rvWordLayout.rvKeywords))
        assertEquals(listOf("房屋租房合同", "劳动合同协议"), Host.texts(grid))
    }

    @Test
    fun excelScreenListsType3AndHidesVipForVip() {
        Storage.saveBoolean(app, "isShowVip", true)
        Storage.saveBoolean(app, "isVip", true)
        val excel = screens.start(ExcelModeActivity::class.java)
        val grid = excel.binding.rvExcelLayout.rvMaterial
        Host.await { count(grid) > 0 }
        assertEquals(listOf("财务会计", "人事管理", "行政管理", "市场营销", "教育培训"), Host.texts(excel.binding.rvExcelLayout.rvKeywords))
        assertEquals(listOf("财务会计报表", "费用报销明细表"), Host.texts(grid))
        // INVISIBLE, not GONE: the button is hidden for a VIP user but keeps its place in the
        // header.
        assertEquals(View.INVISIBLE, excel.binding.excelHeadLayout.btVip.visibility)
    }

    @Test
    fun aFailedPageEndsTheRefreshWithAToast() {
        for (screen in listOf(WordModeActivity::class.java, PptModeActivity::class.java)) {
            val a = screens.start(screen)
            val grid = a.findViewById<RecyclerView>(R.id.rv_material)
            Host.await { count(grid) > 0 }
            val layout = a.findViewById<PageRefreshLayout>(R.id.pg_refresh_layout)
            // Cleared so that the toast read below can only come from this pass's failed refresh,
            // not from the previous pass or the first load.
            ShadowToast.reset()
            withoutServer {
                layout.pull()
                // The pull and a second of posted work both run inside withoutServer, so the
                // refresh request fails there.
                Host.settle(1000)
            }
            assertFalse(layout.isRefreshing)
            assertEquals(app.getString(R.string.refresh), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun keywordsComingAfterTheScreenClosedAreDropped() {
        for (screen in listOf(WordModeActivity::class.java, PptModeActivity::class.java)) {
            // The activity is created only, never started or resumed, then destroyed at once,
            // before its keyword request can answer.
            val controller = Robolectric.buildActivity(screen).create()
            val keywords = controller.get().findViewById<RecyclerView>(R.id.rv_keywords)
            controller.destroy()
            // A second of posted work lets the late answer arrive; a null adapter afterwards shows
            // that the answer set no chips on the dead screen.
            Host.settle(1000)
            assertNull(keywords.adapter)
        }
        // The older screens' fragments, left before the answer.
        val main = screens.start(MainActivity::class.java)
        for (fragment in listOf(PptModeFragment(), WordModeFragment(), ExcelModeFragment())) {
            // commitNow runs the add at once, so requireView works on the next line, and the
            // remove follows before any answer.
            main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val keywords = fragment.requireView().findViewById<RecyclerView>(R.id.rv_keywords)
            main.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            Host.settle(1000)
            assertNull(keywords.adapter)
        }
    }
}
