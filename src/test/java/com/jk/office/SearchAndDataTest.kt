/*
 * Exercises SearchActivity's suggestions, debounced typing, search button, failure toasts and
 * paging, and ListGetUtils' callbacks. Runs go against the template server, or through
 * withManyTemplates and withoutServer against a larger server or none. Results arrive
 * asynchronously, so each check follows Host.await or Host.settle, which advance real time and
 * looper time together and let background answers post to the main thread.
 */
package com.jk.office

import android.content.Intent
import android.os.Looper
import com.jk.office.bean.MaterialBean
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.util.ListGetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** SearchActivity and ListGetUtils' rules against the template server. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDataTest {
    @get:Rule
    val screens = AppScreens()

    // As the Word screen opens it.
    private fun search(type: String): SearchActivity =
        screens.start(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("searchType", type))

    @Test
    fun searchBySuggestionTypedKeyAndButton() {
        val search = search("2")
        val b = search.binding
        Host.settle(100)
        // Type "2" is expected to show these six suggestions.
        assertEquals(listOf("求职简历", "财务报表", "租房合同", "营销策划", "施工方案", "调研报告"), Host.texts(b.rvSearchWords))

        // A suggestion fills the box; the search runs once the typing has paused (debounced).
        b.rvSearchWords.tap("求职简历")
        assertEquals("求职简历", b.etSearchBox.text.toString())
        // 300 ms after the box is filled, the list is still empty, so the search waits longer than
        // that before it runs.
        Host.settle(300)
        assertEquals(0, count(b.rvSearchMaterial))
        Host.await { count(b.rvSearchMaterial) > 0 }
        assertEquals(listOf("个人求职简历", "应届生求职简历"), Host.texts(b.rvSearchMaterial))
        b.rvSearchMaterial.tap("个人求职简历")
        val detail = search.started(DetailActivity::class.java)
        // The tapped result carries id 13, and its type follows the screen's searchType.
        assertEquals(13, detail.getIntExtra("id", 0))
        assertEquals("2", detail.getStringExtra("type"))

        // The button searches at once.
        b.etSearchBox.setText("合同")
        b.btSearch.performClick()
        // The wait checks that the first title changed, not just that the count is 2, because the
        // previous search also returned two items.
        Host.await(500) { count(b.rvSearchMaterial) == 2 && Host.texts(b.rvSearchMaterial)[0] != "个人求职简历" }
        assertEquals(listOf("房屋租房合同", "劳动合同协议"), Host.texts(b.rvSearchMaterial))

        // Nothing found: the search_failed toast.
        b.etSearchBox.setText("不存在的模板")
        b.btSearch.performClick()
        // Waits until some toast has been shown.
        Host.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchRefreshEndsWithoutAKeyOrAServerAndTypingStopsWithTheScreen() {
        // Built directly rather than through screens so the test can destroy it midway; the rule
        // therefore does not close it.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("searchType", "2")).setup()
        val b = screen.get().binding
        // With an empty box, the button must still turn the refresh spinner off.
        b.btSearch.performClick()
        Host.settle(300)
        assertFalse(b.pgRefreshLayout.isRefreshing)

        // Inside withoutServer the request goes to a closed port. The spinner must still stop, and
        // the refresh toast shows.
        withoutServer {
            b.etSearchBox.setText("合同")
            b.btSearch.performClick()
            Host.settle(1000)
        }
        assertFalse(b.pgRefreshLayout.isRefreshing)
        assertEquals(app.getString(R.string.refresh), ShadowToast.getTextOfLatestToast())

        // Closed, the screen searches no more as its box changes.
        screen.pause().stop().destroy()
        b.etSearchBox.setText("求职")
        // 1500 ms is well past the debounce delay seen above, so an empty list here means no
        // search ran.
        Host.settle(1500)
        assertEquals(0, count(b.rvSearchMaterial))
    }

    @Test
    fun searchPagesBy40() = withManyTemplates {
        // Here 45 titles contain the typed word and one does not.
        val search = search("1")
        val b = search.binding
        Host.settle(100)
        assertEquals(listOf("工作总结", "教育教学", "述职报告", "述职竞聘", "毕业旅行", "商业计划书"), Host.texts(b.rvSearchWords))
        b.etSearchBox.setText("测试")
        Host.await { count(b.rvSearchMaterial) > 0 }
        // The first page holds 40 items. Scrolling to the last loaded item fetches the next page,
        // which brings the total to 45.
        assertEquals(40, count(b.rvSearchMaterial))
        b.rvSearchMaterial.scrollToPosition(39)
        Host.await { count(b.rvSearchMaterial) > 40 }
        Host.settle(300)
        assertEquals(45, count(b.rvSearchMaterial))
    }

    @Test
    fun listGetUtilsPagesAndFailsOnTheMainThread() {
        val answers = ArrayList<String>()
        val onMain = ArrayList<Boolean>()
        // Each call waits until its callback has added an answer, so answers stay in call order.
        fun page(type: String, index: String) {
            val before = answers.size
            ListGetUtils.getMaterialList(type, null, null, object : ListGetUtils.OnMaterialListGetListener {
                override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                    onMain += Thread.currentThread() == Looper.getMainLooper().thread
                    answers += "${list.size} of $lastPage"
                }

                override fun onError() {
                    onMain += Thread.currentThread() == Looper.getMainLooper().thread
                    answers += "error"
                }
            }, "4", index)
            Host.await { answers.size > before }
        }
        // Ten Word templates, four a page.
        page("2", "1")
        // Page 3 holds the remaining 2 of 10. Page 4 is past the end and returns an empty list
        // with lastPage still 3, not an error.
        page("2", "3")
        page("2", "4")
        // A non-success code.
        page("9", "1")
        // No server.
        withoutServer { page("2", "1") }
        assertEquals(listOf("4 of 3", "2 of 3", "0 of 3", "error", "error"), answers)
        // Success and error callbacks alike are expected on the main thread.
        assertTrue(onMain.all { it })
    }
}
