/*
 * Drives the home fragment of MainActivity and the themes screen under Robolectric against the
 * template server that Host starts, and checks each tap against the intent the app started. Row
 * contents are compared with the server's own answers, so expected values come from the stub data
 * rather than being hard-coded. The AppScreens rule gives each test fresh database and
 * FileProvider statics and closes its screens afterward. The helpers home, tap and title read the
 * fragment's binding and its view holders. The last test calls the two adapters by hand, with no
 * activity.
 */
package com.jk.office

import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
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
import com.jk.office.bean.MaterialBean
import com.jk.office.ui.adapter.HomeMaterialAdapter
import com.jk.office.ui.adapter.HomeThemeAdapter
import com.jk.office.ui.fragment.HomeFragment
import com.jk.office.ui.listener.MaterialClickListener
import com.jk.office.ui.listener.ThemeClickListener
import com.jk.office.util.Utils
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home and the themes screen. */
@RunWith(RobolectricTestRunner::class)
class HomeAndThemeTest {
    @get:Rule
    val screens = AppScreens()

    /**
     * Starts a new MainActivity on each call; single() fails the test unless exactly one
     * HomeFragment is attached. The VIP test calls it three times so that each home reads the
     * stored flags afresh.
     */
    private fun home(): HomeFragment =
        screens.start(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * The !! throws if the position has no laid-out holder, so only items already on screen can be
     * tapped.
     */
    private fun tap(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Same precondition as tap, and the item layout must contain tv_material_name.
     */
    private fun title(rv: RecyclerView, position: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_material_name).text.toString()

    /**
     * Queries the server directly with the same query string the row is expected to use, so the
     * row can be checked against the server's answer.
     */
    private fun serverTitles(query: String): List<String> {
        // Reads data.list from the JSON envelope; getJSONObject and getJSONArray throw if either
        // key is missing.
        val list = JSONObject(URL(Host.url + "materials?" + query).readText()).getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("title") }
    }

    @Test
    fun rowsComeFromServerAndOpenDetail() {
        val b = home().binding
        // Pairs each row with its query: PPT with type 1 and keyword 11, Word with type 2, Excel
        // with type 3.
        val rows = listOf(b.rvPptModule to "type=1&keywordId=11", b.rvWordModule to "type=2", b.rvExcelModule to "type=3")
        // Waits until all three adapters are set. await gives up after its default 4000 ms without
        // failing, so a late answer surfaces as the adapter!! below throwing.
        Host.await { rows.none { it.first.adapter == null } }
        // Runs another 100 ms of looper work before holders are looked up.
        Host.settle(100)
        for ((rv, query) in rows) {
            val expected = serverTitles(query)
            // Compares the count and the first two titles, because only the first holders are laid
            // out.
            assertEquals(expected.size, rv.adapter!!.itemCount)
            assertEquals(expected.take(2), listOf(title(rv, 0), title(rv, 1)))
        }
        // Only the PPT and Excel rows are tapped. Tapping position 1 proves that the extras come
        // from the tapped item rather than from the first one.
        for ((rv, type) in listOf(b.rvPptModule to "1", b.rvExcelModule to "3")) {
            tap(rv, 1)
            // started consumes one queued intent and fails unless that intent targets
            // DetailActivity.
            val detail = app.started(DetailActivity::class.java)
            assertEquals(title(rv, 1), detail.getStringExtra("title"))
            assertEquals(type, detail.getStringExtra("type"))
            // A missing id extra would read as -1, and cover must be a full URL on the test
            // server.
            assertTrue(detail.getIntExtra("id", -1) > 0)
            assertTrue(detail.getStringExtra("cover")!!.startsWith(Host.url))
        }
    }

    @Test
    fun hotThemeButtonsAndLinksOpenTheirScreens() {
        val b = home().binding
        // Theme position 1 is expected to open PptModeActivity with category 11, the same keyword
        // id used by the PPT row's query.
        tap(b.rvThemeModule, 1)
        assertEquals(11, app.started(PptModeActivity::class.java).getIntExtra("category", -1))
        b.homeHeadLayout.searchLayout.performClick()
        assertEquals("1", app.started(SearchActivity::class.java).getStringExtra("searchType"))
        // Pairs each "look more" button and each of the three type buttons with the screen it must
        // start. Because every started call consumes one intent, a button that starts nothing
        // makes the next check fail.
        val links = listOf(
            b.hotThemeLayout.btLookMore to ThemeActivity::class.java,
            b.btPPT to PptModeActivity::class.java, b.pptThemeLayout.btLookMore to PptModeActivity::class.java,
            b.btWord to WordModeActivity::class.java, b.wordThemeLayout.btLookMore to WordModeActivity::class.java,
            b.btExcel to ExcelModeActivity::class.java, b.excelThemeLayout.btLookMore to ExcelModeActivity::class.java
        )
        for ((view, cls) in links) {
            view.performClick()
            app.started(cls)
        }
    }

    @Test
    fun vipEntriesFollowVipAndIsShowVip() {
        // Counts as shown only when both the banner and the head button are visible; either one
        // alone reads as hidden.
        fun shown(b: com.jk.office.databinding.FragmentHomeBinding) =
            b.vipLayout.visibility == View.VISIBLE && b.homeHeadLayout.btVip.visibility == View.VISIBLE
        // With no isShowVip stored, a fresh home hides both entries.
        assertFalse(shown(home().binding))

        Storage.saveBoolean(app, "isShowVip", true)
        val b = home().binding
        // Drains the whole started-activity queue, so the later started call sees the payment
        // screen first.
        while (shadowOf(app).nextStartedActivity != null) Unit // the VIP welcome
        assertTrue(shown(b))
        // The banner tap is expected to leave the user logged in. Only the head button's tap is
        // checked for a started screen.
        b.vipLayout.performClick()
        assertTrue(Utils.isLogin(app))
        b.homeHeadLayout.btVip.performClick()
        app.started(VipPaymentActivity::class.java)
        // After PAY_SUCCESS on the default bus, the same home hides both entries: the banner
        // becomes GONE, and the head button becomes INVISIBLE, keeping its space.
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.PAY_SUCCESS))
        assertEquals(View.GONE, b.vipLayout.visibility)
        assertEquals(View.INVISIBLE, b.homeHeadLayout.btVip.visibility)

        // A new home started after payment also hides them, so the paid state outlives the screen.
        assertFalse(shown(home().binding))
    }

    @Test
    fun themesOpenPptWithTheirCategory() {
        val theme = screens.start(ThemeActivity::class.java)
        val rv = theme.binding.rvTheme
        // The themes screen is expected to hold nine items.
        assertEquals(9, rv.adapter!!.itemCount)
        // Position 8 is scrolled to and the looper idled so that its holder exists before it is
        // looked up.
        rv.scrollToPosition(8)
        Host.idle()
        val last = rv.findViewHolderForAdapterPosition(8)!!.itemView
        assertEquals("产品介绍", last.findViewById<TextView>(R.id.tvTitle).text.toString())
        last.performClick()
        // The last theme maps to category 21, not to its position, so categories are item ids.
        assertEquals(21, app.started(PptModeActivity::class.java).getIntExtra("category", -1))
        theme.binding.themeSearchLayout.performClick()
        assertEquals("1", app.started(SearchActivity::class.java).getStringExtra("searchType"))
        theme.binding.btBack.performClick()
        assertTrue(theme.isFinishing)
    }

    @Test
    fun recycledHomeItemsLoseTheEdgeMarginAndTheFreeLabel() {
        // A bare horizontal grid with two rows serves as the parent; no adapter is attached, and
        // create and bind are called by hand, as a recycling list would call them.
        val row = RecyclerView(app).apply { layoutManager = GridLayoutManager(app, 2, RecyclerView.HORIZONTAL, false) }
        val materials = HomeMaterialAdapter((1..6).map { MaterialBean(it, "模板 $it", null) }, object : MaterialClickListener {
            override fun onItemClick(id: Int, title: String, cover: String) {}
        })
        // An item's margins at [position], in a holder that showed [before] first.
        fun margins(position: Int, before: Int? = null) = materials.onCreateViewHolder(row, 0)
            .also { h -> before?.let { materials.onBindViewHolder(h, it) }; materials.onBindViewHolder(h, position) }
            .itemView.layoutParams.let { it as ViewGroup.MarginLayoutParams; listOf(it.marginStart, it.marginEnd) }
        // Position 2 bound into a holder that first showed item 0 or item 5 (the two ends of six)
        // must get the same margins as in a fresh holder. Otherwise an edge margin would stick to
        // a recycled view.
        assertEquals(margins(2), margins(2, before = 0))
        assertEquals(margins(2), margins(2, before = 5))

        val themes = HomeThemeAdapter(object : ThemeClickListener {
            override fun onItemClick(position: Int, id: Int?) {}
        })
        val holder = themes.onCreateViewHolder(row, 0)
        themes.onBindViewHolder(holder, 0)
        // Theme 0 shows the ivFree label. Rebinding the same holder to theme 4 must hide it, so
        // the bind sets visibility both ways.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.ivFree).visibility)
        themes.onBindViewHolder(holder, 4)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.ivFree).visibility)
    }
}
