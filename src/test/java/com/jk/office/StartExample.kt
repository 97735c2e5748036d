/*
 * Launches WelcomeActivity with the launcher intent and agrees to the privacy dialog if one shows.
 * It then builds whatever screen the welcome screen started, from that same intent, and prints the
 * visible texts of each screen through Host.texts. It asserts nothing and has no AppScreens rule,
 * so its screens are not closed afterward.
 */
package com.jk.office

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.jk.office.ui.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The README's start example: launches the app the way the launcher does, against the template
 * server, and prints what each screen shows. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        println("template server: ${Host.url}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        show("WelcomeActivity", welcome.window.decorView)
        // The ?.let skips the agree step when no dialog was shown.
        ShadowAlertDialog.getLatestAlertDialog()?.let {
            show("privacy dialog", it.window!!.decorView)
            println("(agree)")
            it.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        Host.settle(2000)
        val next = shadowOf(welcome).nextStartedActivity ?: return println("no next screen")
        // Builds the started class by name and passes the intent, so its extras arrive.
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        // Allows 3000 ms for network answers to fill the screen before printing.
        Host.settle(3000)
        show(main.javaClass.simpleName, main.window.decorView)
    }

    private fun show(name: String, view: View) {
        println("== $name")
        Host.texts(view).forEach { println("   $it") }
    }
}
