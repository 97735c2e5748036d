/*
 * Covers launch through WelcomeActivity and its privacy dialog, and the main screen's bottom
 * navigation, back handling, VIP welcome and EventBus reactions. Launch intents imitate the
 * launcher. Host.idle advances only the looper clock, so the welcome screen's delays can be pinned
 * to exact milliseconds. Flags saved through Storage before a screen starts decide which path that
 * screen takes. The AppScreens rule drops sticky events between tests, so a sticky VIP_EXPIRED
 * stays within its own test.
 */
package com.jk.office

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.ui.activity.MainActivity
import com.jk.office.ui.activity.RenewActivity
import com.jk.office.ui.activity.VipWelcomeActivity
import com.jk.office.ui.activity.WelcomeActivity
import com.jk.office.util.Utils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Launch and the main screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchAndMainTest {
    @get:Rule
    val screens = AppScreens()

    /**
     * ACTION_MAIN with the LAUNCHER category, as the launcher sends it.
     */
    private fun launch() = screens.start(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    @Test
    fun firstStartAgreeOpensMainAfterLoginCheck() {
        val welcome = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click before the stored flags are read.
        Host.idle()
        assertTrue(Storage.getBoolean(app, "privacy"))
        // Agreeing stores both privacy and isShowVip, while the user stays non-VIP.
        assertTrue(Storage.getBoolean(app, "isShowVip"))
        assertFalse(Utils.isVip(app))
        // Nothing has started 1400 ms after agreeing, but MainActivity has started by 1500 ms,
        // which pins the welcome delay between those two times.
        Host.idle(1400)
        assertNull(shadowOf(welcome).nextStartedActivity)
        Host.idle(100)
        welcome.started(MainActivity::class.java)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun firstStartExitClosesAndLaterStartSkipsDialog() {
        val first = launch()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Even after 2000 ms no screen starts and privacy stays false; the welcome screen only
        // finishes.
        Host.idle(2000)
        assertTrue(first.isFinishing)
        assertFalse(Storage.getBoolean(app, "privacy"))
        assertNull(shadowOf(first).nextStartedActivity)

        Storage.saveBoolean(app, "privacy", true)
        // Reset so that getLatestAlertDialog returns null unless the second launch shows a new
        // dialog.
        ShadowAlertDialog.reset()
        val later = launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // With privacy stored, MainActivity follows after 1500 ms without any tap.
        Host.idle(1500)
        later.started(MainActivity::class.java)
    }

    @Test
    fun bottomNavigationSwitchesPages() {
        val main = screens.start(MainActivity::class.java)
        val nav = main.binding.bottomNavigation
        // Pairs each bottom item with its ViewPager page. Home comes last, so the loop also checks
        // returning to page 0.
        for ((id, page) in listOf(R.id.collect to 1, R.id.document to 2, R.id.mine to 3, R.id.home to 0)) {
            nav.findViewById<View>(id).performClick()
            Host.idle()
            assertEquals(page, main.binding.VpHome.currentItem)
            assertEquals(id, nav.selectedItemId)
        }
    }

    @Test
    fun vipWelcomeOnlyForNonVipWhenShown() {
        // Three fresh main screens: no VIP welcome without isShowVip, a VIP welcome with it, and
        // none again once isVip is also stored.
        assertNull(shadowOf(screens.start(MainActivity::class.java)).nextStartedActivity)
        Storage.saveBoolean(app, "isShowVip", true)
        screens.start(MainActivity::class.java).started(VipWelcomeActivity::class.java)
        Storage.saveBoolean(app, "isVip", true)
        assertNull(shadowOf(screens.start(MainActivity::class.java)).nextStartedActivity)
    }

    @Test
    fun backTwiceWithinTwoSecondsMovesTaskBack() {
        val main = screens.start(MainActivity::class.java)
        Host.settle(2100)
        main.onBackPressed()
        assertEquals("再次返回退出办公模板王", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        // More than two seconds after the first press, a press counts as a first press again: a
        // second toast and no move.
        Host.settle(2100)
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        // A press within the window moves the task back without finishing the activity and shows
        // no further toast.
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
    }

    @Test
    fun vipExpiredAndPaySuccessEvents() {
        // VIP_EXPIRED is sticky: posted before the main screen exists, it still opens Renew.
        EventBus.getDefault().postSticky(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.VIP_EXPIRED))
        val main = screens.start(MainActivity::class.java)
        main.started(RenewActivity::class.java)

        // PAY_SUCCESS is delivered while post runs, so isVip is already true on the next line.
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.PAY_SUCCESS))
        assertTrue(Utils.isVip(app))
        // A plain VIP_EXPIRED posted while the user is VIP starts no screen.
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.VIP_EXPIRED))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun loginOverdueSignsInAgain() {
        Storage.saveBoolean(app, "isShowVip", true)
        val main = screens.start(MainActivity::class.java)
        shadowOf(main).nextStartedActivity // the VIP welcome
        // LOGIN_OVERDUE is expected to show the overdue toast and leave the user logged in again.
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.LOGIN_OVERDUE))
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"))
        assertTrue(Utils.isLogin(app))
    }
}
