package com.jk.office

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.ExcelModeActivity
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.PptModeActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.ThemeActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.activity.WordModeActivity
import com.jk.office.ui.fragment.HomeFragment
import com.jk.office.util.Utils
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 3 (Home) and 4 (themes). */
@RunWith(RobolectricTestRunner::class)
class HomeAndThemeTest {
    private val started = ArrayList<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.url
    }

    @After
    fun close() {
        started.forEach { if (!it.get().isDestroyed) it.destroy() }
    }

    private fun <T : Activity> start(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(app, cls)).also { started.add(it) }.setup().get()

    private fun home(): HomeFragment =
        start(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The next screen the app started, of class [cls]: its intent with the extras. */
    private fun assertNext(cls: Class<*>): Intent {
        val next: Intent? = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return next!!
    }

    private fun tap(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun title(rv: RecyclerView, position: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_material_name).text.toString()

    private fun serverTitles(query: String): List<String> {
        val list = JSONObject(URL(Host.url + "materials?" + query).readText()).getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("title") }
    }

    @Test
    fun rowsComeFromServerAndOpenDetail() {
        val b = home().binding
        val rows = listOf(b.rvPptModule to "type=1&keywordId=11", b.rvWordModule to "type=2", b.rvExcelModule to "type=3")
        repeat(40) { if (rows.any { it.first.adapter == null }) Host.settle(100) }
        Host.settle(100)
        for ((rv, query) in rows) {
            val expected = serverTitles(query)
            assertEquals(expected.size, rv.adapter!!.itemCount)
            assertEquals(expected.take(2), listOf(title(rv, 0), title(rv, 1)))
        }
        for ((rv, type) in listOf(b.rvPptModule to "1", b.rvExcelModule to "3")) {
            tap(rv, 1)
            val detail = assertNext(DetailActivity::class.java)
            assertEquals(title(rv, 1), detail.getStringExtra("title"))
            assertEquals(type, detail.getStringExtra("type"))
            assertTrue(detail.getIntExtra("id", -1) > 0)
            assertTrue(detail.getStringExtra("cover")!!.startsWith(Host.url))
        }
    }

    @Test
    fun hotThemeButtonsAndLinksOpenTheirScreens() {
        val b = home().binding
        tap(b.rvThemeModule, 1)
        assertEquals(11, assertNext(PptModeActivity::class.java).getIntExtra("category", -1))
        b.homeHeadLayout.searchLayout.performClick()
        assertEquals("1", assertNext(SearchActivity::class.java).getStringExtra("searchType"))
        val links = listOf(
            b.hotThemeLayout.btLookMore to ThemeActivity::class.java,
            b.btPPT to PptModeActivity::class.java, b.pptThemeLayout.btLookMore to PptModeActivity::class.java,
            b.btWord to WordModeActivity::class.java, b.wordThemeLayout.btLookMore to WordModeActivity::class.java,
            b.btExcel to ExcelModeActivity::class.java, b.excelThemeLayout.btLookMore to ExcelModeActivity::class.java
        )
        for ((view, cls) in links) {
            view.performClick()
            assertNext(cls)
        }
    }

    @Test
    fun vipEntriesFollowVipAndIsShowVip() {
        fun shown(b: com.jk.office.databinding.FragmentHomeBinding) =
            b.vipLayout.visibility == View.VISIBLE && b.homeHeadLayout.btVip.visibility == View.VISIBLE
        assertFalse(shown(home().binding))

        Storage.saveBoolean(app, "isShowVip", true)
        val b = home().binding
        while (shadowOf(app).nextStartedActivity != null) Unit // the VIP welcome
        assertTrue(shown(b))
        b.vipLayout.performClick()
        assertTrue(Utils.isLogin(app))
        b.homeHeadLayout.btVip.performClick()
        assertNext(VipPaymentActivity::class.java)
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.PAY_SUCCESS))
        assertEquals(View.GONE, b.vipLayout.visibility)
        assertEquals(View.INVISIBLE, b.homeHeadLayout.btVip.visibility)

        assertFalse(shown(home().binding))
    }

    @Test
    fun themesOpenPptWithTheirCategory() {
        val theme = start(ThemeActivity::class.java)
        val rv = theme.binding.rvTheme
        assertEquals(9, rv.adapter!!.itemCount)
        rv.scrollToPosition(8)
        shadowOf(Looper.getMainLooper()).idle()
        val last = rv.findViewHolderForAdapterPosition(8)!!.itemView
        assertEquals("产品介绍", last.findViewById<TextView>(R.id.tvTitle).text.toString())
        last.performClick()
        assertEquals(21, assertNext(PptModeActivity::class.java).getIntExtra("category", -1))
        theme.binding.themeSearchLayout.performClick()
        assertEquals("1", assertNext(SearchActivity::class.java).getStringExtra("searchType"))
        theme.binding.btBack.performClick()
        assertTrue(theme.isFinishing)
    }
}
