package com.jk.office

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jk.fufeicommon.utils.Storage
import com.jk.office.http.OkHttpConfig
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.ExcelModeActivity
import com.jk.office.ui.activity.PptModeActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.activity.WordModeActivity
import com.jk.office.util.Utils
import java.io.File
import java.io.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

internal val app: Context get() = RuntimeEnvironment.getApplication()

/** Settles in short steps until [done] or [millis] have passed. */
internal fun waitFor(millis: Long = 3000, done: () -> Boolean) {
    var waited = 0L
    while (!done() && waited < millis) {
        Host.settle(50)
        waited += 50
    }
}

internal fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

/** Taps the shown item of [list] whose text is [text]. */
internal fun RecyclerView.tap(text: String) {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    found.first { (it as TextView).text.toString() == text }.performClick()
}

/** The started screen's class name, checked, and its intent. */
internal fun Activity.started(screen: Class<*>): Intent =
    shadowOf(this).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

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
    val host = OkHttpConfig.HTTP_RESEASE_HOSTURL
    OkHttpConfig.HTTP_RESEASE_HOSTURL = "http://127.0.0.1:${server.address.port}/"
    try {
        block()
    } finally {
        OkHttpConfig.HTTP_RESEASE_HOSTURL = host
        server.stop(0)
        file.delete()
    }
}

/** Jobs 5-7: the PPT, Word and Excel template screens against the template server. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun server() {
        Host.url
    }

    @After
    fun close() = screens.forEach { it.destroy() }

    private fun <A : Activity> launch(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    private fun selectedChip(chips: RecyclerView) = (0 until chips.childCount)
        .map { chips.getChildAt(it).findViewById<TextView>(R.id.tv_keywords) }
        .singleOrNull { it.currentTextColor == Color.WHITE }?.text?.toString()

    @Test
    fun pptScreenSelectsCategoryOpensTemplateSearchAndVip() {
        Storage.saveBoolean(app, "isShowVip", true)
        // As HomeFragment's hot themes and ThemeActivity send it.
        val ppt = launch(PptModeActivity::class.java, Intent(app, PptModeActivity::class.java).putExtra("category", 14 as Serializable))
        val b = ppt.binding
        val grid = b.rvModeLayout.rvMaterial
        waitFor { count(grid) > 0 }
        assertEquals(app.getString(R.string.nav_1), b.pptmodeHeadLayout.tvModeName.text)
        // The server's PPT keywords but the last one ("全部").
        assertEquals(
            listOf("工作总结", "毕业答辩", "公开演讲", "商业计划书", "竞聘求职", "入职培训", "校园招聘", "公司介绍", "产品介绍"),
            Host.texts(b.rvModeLayout.rvKeywords)
        )
        assertEquals("商业计划书", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(listOf("创业商业计划书"), Host.texts(grid))

        grid.tap("创业商业计划书")
        val detail = ppt.started(DetailActivity::class.java)
        assertEquals(6, detail.getIntExtra("id", 0))
        assertEquals("创业商业计划书", detail.getStringExtra("title"))
        assertEquals("1", detail.getStringExtra("type"))
        assertEquals(Host.url + "image/cover/6.png", detail.getStringExtra("cover"))
        assertEquals(14, detail.getIntExtra("keywords", 0))

        b.pptmodeHeadLayout.searchLayout.performClick()
        assertEquals("1", ppt.started(SearchActivity::class.java).getStringExtra("searchType"))

        // VIP button: sign-in first, then the payment screen for a user who is not VIP.
        assertEquals(View.VISIBLE, b.pptmodeHeadLayout.btVip.visibility)
        b.pptmodeHeadLayout.btVip.performClick()
        assertNull(shadowOf(ppt).nextStartedActivity)
        assertTrue(Utils.isLogin(ppt))
        b.pptmodeHeadLayout.btVip.performClick()
        ppt.started(VipPaymentActivity::class.java)

        b.pptmodeHeadLayout.btBack.performClick()
        assertTrue(ppt.isFinishing)
    }

    @Test
    fun gridPagesBy40RefreshesBackToTopAndSwitchesKeyword() = withManyTemplates {
        val start = SystemClock.uptimeMillis()
        val ppt = launch(PptModeActivity::class.java)
        val b = ppt.binding
        val grid = b.rvModeLayout.rvMaterial
        waitFor { count(grid) > 0 }
        // No category: the first keyword, its first page.
        assertEquals("工作总结", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(40, count(grid))
        assertNotEquals(View.VISIBLE, b.btBackTop.visibility)

        // Scrolling to the end loads the last page and shows the back-to-top button.
        grid.smoothScrollToPosition(39)
        waitFor { count(grid) == 45 }
        Host.settle(300)
        assertEquals(45, count(grid))
        assertEquals(View.VISIBLE, b.btBackTop.visibility)
        b.btBackTop.performClick()
        Host.settle(300)
        assertEquals(0, (grid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
        assertNotEquals(View.VISIBLE, b.btBackTop.visibility)

        // Pull to refresh (what the finished pull gesture calls): page 1 again.
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(b.rvModeLayout.pgRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { count(grid) == 40 }
        assertEquals(40, count(grid))

        // Another keyword (taps count 1.5 s after the start) reloads by it.
        Host.settle(maxOf(0, 1600 - (SystemClock.uptimeMillis() - start)))
        b.rvModeLayout.rvKeywords.tap("毕业答辩")
        waitFor { count(grid) == 1 }
        assertEquals("毕业答辩", selectedChip(b.rvModeLayout.rvKeywords))
        assertEquals(listOf("毕业答辩 46"), Host.texts(grid))
    }

    @Test
    fun wordScreenListsType2() {
        val word = launch(WordModeActivity::class.java)
        val grid = word.binding.rvWordLayout.rvMaterial
        waitFor { count(grid) > 0 }
        assertEquals(app.getString(R.string.nav_2), word.binding.wordHeadLayout.tvModeName.text)
        assertEquals(listOf("求职简历", "合同协议", "营销策划", "工作计划", "调研报告"), Host.texts(word.binding.rvWordLayout.rvKeywords))
        assertEquals(listOf("个人求职简历", "应届生求职简历"), Host.texts(grid))
        grid.tap("应届生求职简历")
        val detail = word.started(DetailActivity::class.java)
        assertEquals(14, detail.getIntExtra("id", 0))
        assertEquals("2", detail.getStringExtra("type"))
        word.binding.wordHeadLayout.searchLayout.performClick()
        assertEquals("2", word.started(SearchActivity::class.java).getStringExtra("searchType"))
    }

    @Test
    fun excelScreenListsType3AndHidesVipForVip() {
        Storage.saveBoolean(app, "isShowVip", true)
        Storage.saveBoolean(app, "isVip", true)
        val excel = launch(ExcelModeActivity::class.java)
        val grid = excel.binding.rvExcelLayout.rvMaterial
        waitFor { count(grid) > 0 }
        assertEquals(listOf("财务会计", "人事管理", "行政管理", "市场营销", "教育培训"), Host.texts(excel.binding.rvExcelLayout.rvKeywords))
        assertEquals(listOf("财务会计报表", "费用报销明细表"), Host.texts(grid))
        assertEquals(View.INVISIBLE, excel.binding.excelHeadLayout.btVip.visibility)
        grid.tap("费用报销明细表")
        val detail = excel.started(DetailActivity::class.java)
        assertEquals(24, detail.getIntExtra("id", 0))
        assertEquals("3", detail.getStringExtra("type"))
        excel.binding.excelHeadLayout.searchLayout.performClick()
        assertEquals("3", excel.started(SearchActivity::class.java).getStringExtra("searchType"))
    }
}
