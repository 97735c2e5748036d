/*
 * Robolectric tests that drive the Mine tab's VIP entry, the payment, welcome and renew screens,
 * and the start of DocEditActivity. Each test registers itself on the default EventBus in setUp,
 * records every FufeiCommonEventMessage code in codes, and unregisters in tearDown, so it can
 * check which codes were posted. Billing answers unpaid here. The pay checks therefore look for a
 * logged pay line under the FufeiCommon tag, for isVip staying false and for no PAY_SUCCESS. The
 * start helper starts a screen and then runs its posted work.
 */
package com.jk.office

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.jk.office.ui.activity.DocEditActivity
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.RenewActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.activity.VipWelcomeActivity
import com.jk.office.ui.fragment.HomeFragment
import com.jk.office.util.Utils
import com.jk.office.view.AutoScrollRecyclerView
import com.tencent.smtt.sdk.TbsReaderView
import com.youth.banner.Banner
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The Mine tab's VIP entry, the VIP payment, welcome and renew screens, DocEdit's start. */
@RunWith(RobolectricTestRunner::class)
class VipAndMineTest {
    @get:Rule
    val screens = AppScreens()
    /**
     * JUnit makes a fresh instance for each test, so this list starts empty; onEvent appends each
     * code in the order it is posted.
     */
    private val codes = mutableListOf<Int>()
    /**
     * The plan texts as the pay screens show them, with two spaces before the price: index 0 is
     * monthly, 1 quarterly and 2 yearly.
     */
    private val plans = listOf("月度会员  ¥18.00", "季度会员  ¥45.00", "年度会员  ¥98.00")

    @Subscribe
    fun onEvent(event: FufeiCommonEventMessage<Any>) {
        codes += event.code
    }

    @Before
    fun setUp() {
        // Clears the cached plans, so each pay screen loads its own list instead of reusing one
        // cached by an earlier test.
        FufeiCommonDataUtil.savePlanList(null)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    @Test
    fun mineVipEntrySignsInFirstThenOpensPayment() {
        Storage.saveBoolean(app, "isShowVip", true)
        val main = start(MainActivity::class.java)
        // Takes the welcome screen that MainActivity starts out of the way, so nextStartedActivity
        // later sees only what the taps start.
        shadowOf(main).nextStartedActivity // the VIP welcome
        main.findViewById<View>(R.id.mine).performClick()
        Host.idle()
        // Page 3 of the home pager is the Mine tab.
        assertEquals(3, main.binding.VpHome.currentItem)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<FufeiCommonMineFragment>().single().requireView()
        assertEquals(listOf("未登录", "登录", "开通会员"), Host.texts(mine))

        // Signed out: MainActivity answers MINE_GOVIP with the sign-in, no pay screen yet.
        mine.withText("开通会员").performClick()
        // The sign-in completes inside the click: LOGIN_SUCCESS is posted right after MINE_GOVIP.
        assertEquals(listOf(FufeiCommonEventbusCode.MINE_GOVIP, FufeiCommonEventbusCode.LOGIN_SUCCESS), codes)
        assertTrue(Utils.isLogin(main))
        assertNull(shadowOf(main).nextStartedActivity)

        // Signed in, not VIP: the payment screen.
        mine.withText("开通会员").performClick()
        main.started(VipPaymentActivity::class.java)
    }

    @Test
    fun vipPaymentFromHomeShowsPlansAndStaysUnpaid() {
        Storage.saveBoolean(app, "isShowVip", true)
        // Signs in before MainActivity starts, so the Home VIP button opens payment directly
        // instead of asking for the sign-in first.
        FufeiCommonLoginDialog.launchActivity(app)
        val main = start(MainActivity::class.java)
        shadowOf(main).nextStartedActivity // the VIP welcome
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.homeHeadLayout.btVip.performClick()
        // Robolectric only records the started intent, so the test starts the payment screen from
        // that intent itself.
        val pay = start(VipPaymentActivity::class.java, main.started(VipPaymentActivity::class.java))
        val root = pay.window.decorView
        assertTrue(Host.texts(root).containsAll(listOf("开通VIP会员") + plans + listOf("立即支付", "恢复购买")))
        assertEquals(3, root.findViewById<AutoScrollRecyclerView>(R.id.rvFun).adapter!!.itemCount)
        // Three feature rows and three banner pages.
        assertEquals(3, root.findViewById<Banner<*, *>>(R.id.vipBanner).realCount)

        root.withText(plans[1]).performClick()
        // A tap moves the selection: only the tapped plan is selected.
        assertTrue(root.withText(plans[1]).isSelected)
        assertFalse(root.withText(plans[0]).isSelected)
        root.withText("立即支付").performClick()
        // A logged pay line naming 季度会员 shows that the selected plan reached pay.
        assertTrue(ShadowLog.getLogsForTag("FufeiCommon").any { it.msg.startsWith("pay 季度会员") })
        root.withText("恢复购买").performClick()
        assertFalse(Utils.isVip(pay))
        assertFalse(FufeiCommonEventbusCode.PAY_SUCCESS in codes)
        // Neither pay nor restore makes the user VIP, posts PAY_SUCCESS or closes the screen.
        assertFalse(pay.isFinishing)

        pay.findViewById<View>(R.id.icBack).performClick()
        assertTrue(pay.isFinishing)
    }

    @Test
    fun vipWelcomeResumesPayAfterSignInOrClosesForVip() {
        Storage.saveBoolean(app, "isShowVip", true)
        val main = start(MainActivity::class.java)
        // The same intent starts the welcome screen twice below.
        val intent = main.started(VipWelcomeActivity::class.java)
        val welcome = start(VipWelcomeActivity::class.java, intent)
        val root = welcome.window.decorView
        assertTrue(Host.texts(root).containsAll(listOf("限时特惠 · VIP会员") + plans + listOf("立即支付", "恢复购买")))
        assertEquals(3, root.findViewById<Banner<*, *>>(R.id.vipBanner).realCount)

        // Signed out: pay signs in, then pays the chosen plan, answered unpaid.
        root.withText(plans[2]).performClick()
        root.withText("立即支付").performClick()
        // Pay while signed out first signs in, then pays the plan chosen before it, 年度会员.
        assertTrue(Utils.isLogin(welcome))
        assertTrue(ShadowLog.getLogsForTag("FufeiCommon").any { it.msg.startsWith("pay 年度会员") })
        assertFalse(Utils.isVip(welcome))
        assertFalse(FufeiCommonEventbusCode.PAY_SUCCESS in codes)
        assertFalse(welcome.isFinishing)
        // Back is handled here: onKeyDown returns true and finishes the screen.
        assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(welcome.isFinishing)

        // A sign-in that finds the user VIP (paid by this test) closes the screen instead.
        FufeiCommonLoginDialog.logout(app)
        // The user is signed out again with the VIP flag set directly, so the next sign-in finds a
        // VIP user.
        Storage.saveBoolean(app, "isVip", true)
        val again = start(VipWelcomeActivity::class.java, intent)
        again.window.decorView.withText("立即支付").performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun renewOnVipExpiredShowsUserAndPlansAndPaysUnpaid() {
        // Posted sticky before MainActivity exists, so it still reaches MainActivity, which then
        // starts RenewActivity.
        EventBus.getDefault().postSticky(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.VIP_EXPIRED))
        val main = start(MainActivity::class.java)
        val intent = main.started(RenewActivity::class.java)

        // Signed out: no user shown; pay asks for the sign-in.
        val first = start(RenewActivity::class.java, intent)
        // When signed out, the nickname is empty.
        assertEquals("", first.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        first.window.decorView.withText("立即支付").performClick()
        assertTrue(Utils.isLogin(first))
        first.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(first.isFinishing)

        // A second renew screen, started from the same intent while signed in, shows the stored
        // user name.
        val renew = start(RenewActivity::class.java, intent)
        val root = renew.window.decorView
        assertEquals(FufeiCommonDataUtil.getUserName(app), renew.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertTrue(Host.texts(root).containsAll(listOf("续费VIP会员", "您的会员已过期") + plans))
        root.withText(plans[1]).performClick()
        root.withText("立即支付").performClick()
        assertTrue(ShadowLog.getLogsForTag("FufeiCommon").any { it.msg.startsWith("pay 季度会员") })
        assertFalse(Utils.isVip(renew))
        assertFalse(FufeiCommonEventbusCode.PAY_SUCCESS in codes)
        assertFalse(renew.isFinishing)
        renew.onBackPressed()
        assertTrue(renew.isFinishing)
    }

    @Test
    fun docEditStartsWithFileUrl() {
        // A real file under filesDir, so fileUrl names a file that exists.
        val file = File(app.filesDir, "报告.docx").apply { writeText("doc") }
        val doc = start(DocEditActivity::class.java, Intent(app, DocEditActivity::class.java).putExtra("fileUrl", file.path))
        assertTrue(doc.binding.llDocument.getChildAt(0) is TbsReaderView)
        val none = start(DocEditActivity::class.java, Intent(app, DocEditActivity::class.java))
        // Without fileUrl, nothing is added to the document container.
        assertEquals(0, none.binding.llDocument.childCount)
    }

    /** [screen] started with [intent] (none: as WelcomeActivity opens MainActivity), its posted work run. */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T = screens.start(screen, intent).also { Host.idle() }
}
