package com.jk.office

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.Storage
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.RenewActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.ui.activity.VipWelcomeActivity
import com.jk.office.ui.activity.WelcomeActivity
import com.jk.office.util.Utils
import java.time.Duration
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1 (launch) and 2 (main screen). */
@RunWith(RobolectricTestRunner::class)
class LaunchAndMainTest {
    private val started = ArrayList<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.url
    }

    @After
    fun close() {
        started.forEach { if (!it.get().isDestroyed) it.destroy() }
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    private fun launch() = start(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    private fun assertNext(activity: Activity, cls: Class<*>) = assertEquals(cls.name, next(activity)?.component?.className)

    @Test
    fun firstStartAgreeOpensMainAfterLoginCheck() {
        val welcome = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Storage.getBoolean(app, "privacy"))
        assertTrue(Storage.getBoolean(app, "isShowVip"))
        assertFalse(Utils.isVip(app))
        idle(1400)
        assertNull(next(welcome))
        idle(100)
        assertNext(welcome, MainActivity::class.java)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun firstStartExitClosesAndLaterStartSkipsDialog() {
        val first = launch()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(2000)
        assertTrue(first.isFinishing)
        assertFalse(Storage.getBoolean(app, "privacy"))
        assertNull(next(first))

        Storage.saveBoolean(app, "privacy", true)
        ShadowAlertDialog.reset()
        val later = launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        idle(1500)
        assertNext(later, MainActivity::class.java)
    }

    @Test
    fun bottomNavigationSwitchesPages() {
        val main = start(MainActivity::class.java)
        val nav = main.binding.bottomNavigation
        for ((id, page) in listOf(R.id.collect to 1, R.id.document to 2, R.id.mine to 3, R.id.home to 0)) {
            nav.findViewById<View>(id).performClick()
            idle()
            assertEquals(page, main.binding.VpHome.currentItem)
            assertEquals(id, nav.selectedItemId)
        }
    }

    @Test
    fun vipWelcomeOnlyForNonVipWhenShown() {
        assertNull(next(start(MainActivity::class.java)))
        Storage.saveBoolean(app, "isShowVip", true)
        assertNext(start(MainActivity::class.java), VipWelcomeActivity::class.java)
        Storage.saveBoolean(app, "isVip", true)
        assertNull(next(start(MainActivity::class.java)))
    }

    @Test
    fun backTwiceWithinTwoSecondsMovesTaskBack() {
        val main = start(MainActivity::class.java)
        Host.settle(2100)
        main.onBackPressed()
        assertEquals("再次返回退出办公模板王", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        Host.settle(2100)
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
    }

    @Test
    fun vipExpiredAndPaySuccessEvents() {
        // VIP_EXPIRED is sticky: posted before the main screen exists, it still opens Renew.
        EventBus.getDefault().postSticky(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.VIP_EXPIRED))
        val main = start(MainActivity::class.java)
        assertNext(main, RenewActivity::class.java)

        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.PAY_SUCCESS))
        assertTrue(Utils.isVip(app))
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.VIP_EXPIRED))
        assertNull(next(main))
    }

    @Test
    fun loginOverdueSignsInAgainAndMineVipOpensPayment() {
        Storage.saveBoolean(app, "isShowVip", true)
        val main = start(MainActivity::class.java)
        next(main) // the VIP welcome
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.LOGIN_OVERDUE))
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"))
        assertTrue(Utils.isLogin(app))

        main.binding.bottomNavigation.findViewById<View>(R.id.mine).performClick()
        idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<FufeiCommonMineFragment>().single().requireView()
        button(page, "开通会员")!!.performClick()
        assertNext(main, VipPaymentActivity::class.java)
    }

    private fun button(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }
}
