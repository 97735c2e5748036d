/*
 * Hosts the four main pages in a pager driven by a bottom navigation bar and reacts to account
 * events from a shared event bus. initView builds the pages and links the pager and the menu to
 * each other, and initData starts the timer that onBackPressed checks. Both subscriber methods
 * take the same event type, so each message reaches both, and each acts only on its own codes.
 */
package com.jk.office.ui.activity

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.app.statistics.AppStatistics
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.jk.fufeicommon.utils.FufeiCommonToastUtil
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.databinding.ActivityMainBinding
import com.jk.office.event.EventBusUtils
import com.jk.office.extend.doSelect
import com.jk.office.extend.initFragment
import com.jk.office.ui.fragment.CollectFragment
import com.jk.office.ui.fragment.DocFragment
import com.jk.office.ui.fragment.HomeFragment
import com.jk.office.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Page order must match the menu: home at 0, collect at 1, document at 2 and mine at 3, since
     * the menu listener and the page-select callback both use these indexes.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Time of the last back press in milliseconds, first set in initData, so a back press within
     * two seconds of startup already sends the task to the background.
     */
    private var lastTime:Long=0
    /**
     * Limits the mine-tab statistic to one report per activity instance.
     */
    private var hasClickMine: Boolean = false

    override fun initView() {
        // The welcome screen opens only when the user is not VIP, the stored isShowVip flag is
        // set, the time-limited pay check passes and the user is not on renewal.
        if (!Utils.isVip(this) && Storage.getBoolean(this, "isShowVip") && FufeiCommonDataUtil.getTimeLimitIndexPay(this) && !FufeiCommonDataUtil.getUserIsRenew(this)) {
            startActivity(Intent(this, VipWelcomeActivity::class.java))
        }

        initKeyBoard()
        fragments.add(HomeFragment())
        fragments.add(CollectFragment())
        fragments.add(DocFragment())
        fragments.add(FufeiCommonMineFragment.getInstance(false, Storage.getBoolean(this, "isShowVip"), null))
        binding.VpHome.initFragment(supportFragmentManager, lifecycle, fragments).apply {
            // With the limit equal to the page count, all four pages stay created, and with
            // swiping turned off only the bottom menu changes pages.
            offscreenPageLimit = fragments.size
            isUserInputEnabled = false
        }

        // Checks the menu item whose index equals the newly selected page position.
        binding.VpHome.doSelect { position ->
            binding.bottomNavigation.menu.getItem(position).isChecked = true
        }


        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home -> {
                    binding.VpHome.setCurrentItem(0, false)
                    true
                }

                R.id.collect -> {
                    binding.VpHome.setCurrentItem(1, false)
                    true
                }

                R.id.document -> {
                    binding.VpHome.setCurrentItem(2, false)
                    true
                }

                R.id.mine -> {
                    if (!hasClickMine) {
                        hasClickMine = true
                        AppStatistics.statistics(this@MainActivity, "main", "settings")
                    }
                    binding.VpHome.setCurrentItem(3, false)
                    true
                }

                else -> false
            }
        }

    }

    override fun initData() {
        lastTime=System.currentTimeMillis()
    }

    /**
     * 双击退出
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // For example, a press 2500 ms after the last one only shows the toast and resets
        // lastTime, and another press 1500 ms later moves the task back without finishing the
        // activity.
        if (System.currentTimeMillis() - lastTime > 2000) {
            Toast.makeText(this, "再次返回退出办公模板王", Toast.LENGTH_SHORT).show()
        } else {
            moveTaskToBack(false)
        }
        lastTime=System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, so a later instance is not handed an old
        // VIP_EXPIRED or LOGIN_OVERDUE message.
        EventBus.getDefault().removeAllStickyEvents()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            FufeiCommonEventbusCode.MINE_GOVIP -> {
                Utils.loginAndVipJudgement(mContext, "settings") {
                    startActivity(Intent(this, VipPaymentActivity::class.java))
                }
            }

            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                // Records VIP status locally under the isVip key as soon as payment succeeds.
                Storage.saveBoolean(this, "isVip", true)
            }
        }
    }

    /**
     * Because it is sticky, this handler also receives the last such message posted before the
     * activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveEventToVipExpired(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            FufeiCommonEventbusCode.VIP_EXPIRED -> {
                FufeiCommonLogUtil.e("VIP_EXPIRED")
                if (!Utils.isVip(this)) {
                    startActivity(Intent(this, RenewActivity::class.java))
                }
            }

            FufeiCommonEventbusCode.LOGIN_OVERDUE -> {
                FufeiCommonToastUtil.toast(this, "登录已过期，请重新登录")
                Utils.gotoLogin(this, "main")
            }
        }
    }

}
