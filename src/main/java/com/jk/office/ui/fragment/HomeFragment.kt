/*
 * Builds the home screen: it fills three material lists from ListGetUtils, routes taps to search,
 * theme, mode and detail screens, and shows or hides the VIP entry points. initView wires the
 * lists and click handlers, and initData sets the section titles, logs a page statistic and
 * applies the VIP visibility rule. receiveEventBus reapplies that rule on the main thread when
 * pay, login or logout events arrive. All methods work through the shared binding, and the VIP
 * rule reads Utils.isVip and the "isShowVip" flag in Storage.
 */
package com.jk.office.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.statistics.AppStatistics
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseFragment
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.FragmentHomeBinding
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.ExcelModeActivity
import com.jk.office.ui.activity.PptModeActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.ThemeActivity
import com.jk.office.ui.activity.WordModeActivity
import com.jk.office.ui.adapter.HomeMaterialAdapter
import com.jk.office.ui.adapter.HomeThemeAdapter
import com.jk.office.ui.listener.MaterialClickListener
import com.jk.office.ui.listener.ThemeClickListener
import com.jk.office.util.ListGetUtils
import com.jk.office.util.StatisticsUtils
import com.jk.office.util.Utils
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view access below goes through the inherited binding, which holds the object returned by
 * onCreateViewBinding.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(){
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentHomeBinding {
        // attachToParent is false because the fragment container adds the returned root view
        // itself; attaching here as well would add it twice.
        return FragmentHomeBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        initRecycler()
        initListener()
    }

    override fun initData() {
        addPageInfo()
        AppStatistics.statistics(
            requireContext(),
            "application",
            "main"
        )
    }

    private fun initRecycler() {
        // The theme adapter gets only a listener and no list. The nullable id is cast to
        // Serializable? so the Serializable putExtra overload is chosen, which also lets a null id
        // pass as the "category" extra.
        binding.rvThemeModule.adapter = HomeThemeAdapter(object : ThemeClickListener {
            override fun onItemClick(position: Int, id: Int?) {
                //首页模板取PPT的
                startActivity(
                    Intent(requireContext(), PptModeActivity::class.java)
                        .putExtra("category", id as Serializable?)
                )
            }

        })

        // Requests the type "1" list, passing 11 as the second argument where the other two
        // requests pass null. The adapter is set only for a non-empty result, so an empty list
        // leaves rvPptModule without an adapter; lastPage is not used.
        ListGetUtils.getMaterialList("1", 11, null, object :
            ListGetUtils.OnMaterialListGetListener {
            override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {

                if (list.isEmpty()) {
                    return
                }
                binding.rvPptModule.adapter =
                    HomeMaterialAdapter(list, object : MaterialClickListener {
                        //点击事件 传递ID 和标题
                        override fun onItemClick(id: Int, title: String, cover: String) {

                            // The "type" extra repeats the request's type string "1", so
                            // DetailActivity receives the same category key that produced this
                            // item.
                            val intent = Intent(requireContext(), DetailActivity::class.java)
                                .putExtra("id", id)
                                .putExtra("title", title)
                                .putExtra("type", "1")
                                .putExtra("cover", cover)

                            startActivity(intent)
                        }
                    })

            }

            // On failure nothing is assigned, and the list stays empty with no retry.
            override fun onError() {
            }

        })


        // Same flow as the type "1" request, filling rvWordModule, and its taps send type "2" to
        // DetailActivity.
        ListGetUtils.getMaterialList("2", null, null, object : ListGetUtils.OnMaterialListGetListener {
            override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {

                if (list.isEmpty()) {
                    return
                }
                binding.rvWordModule.adapter =
                    HomeMaterialAdapter(list, object : MaterialClickListener {
                        //点击事件 传递ID 和标题
                        override fun onItemClick(id: Int, title: String, cover: String) {
                            val intent = Intent(requireContext(), DetailActivity::class.java)
                                .putExtra("id", id)
                                .putExtra("title", title)
                                .putExtra("type", "2")
                                .putExtra("cover", cover)
                            startActivity(intent)
                        }
                    })

            }

            override fun onError() {
            }

        })

        // Same flow again for type "3", filling rvExcelModule, and the detail intent carries type
        // "3".
        ListGetUtils.getMaterialList("3", null, null, object :
            ListGetUtils.OnMaterialListGetListener {
            override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {

                if (list.isEmpty()) {
                    return
                }
                binding.rvExcelModule.adapter =
                    HomeMaterialAdapter(list, object : MaterialClickListener {
                        //点击事件 传递ID 和标题
                        override fun onItemClick(id: Int, title: String, cover: String) {
                            val intent = Intent(requireContext(), DetailActivity::class.java)
                                .putExtra("id", id)
                                .putExtra("title", title)
                                .putExtra("type", "3")
                                .putExtra("cover", cover)
                            startActivity(intent)
                        }
                    })

            }

            // An error leaves rvExcelModule without an adapter, as in the other two requests.
            override fun onError() {
            }

        })
    }


    /**
     * Both VIP entries call the shared startVip. Each document kind has two ways in: a main button
     * and a "look more" button, which open the same activity.
     */
    private fun initListener() {
        //VIP
        binding.vipLayout.setOnClickListener {
            startVip()
        }
        //VIP
        binding.homeHeadLayout.btVip.setOnClickListener {
            startVip()
        }
        //搜索
        binding.homeHeadLayout.searchLayout.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SearchActivity::class.java
                ).putExtra("searchType", "1")
            )//搜索类型
        }
        //热门主题
        binding.hotThemeLayout.btLookMore.setOnClickListener {
            startActivity(Intent(requireContext(), ThemeActivity::class.java))
        }
        //PPT
        binding.btPPT.setOnClickListener {
            // The statistics call is made only from the main PPT, Word and Excel buttons, so the
            // "look more" buttons open the same screens without recording a click.
            StatisticsUtils.getInstance(requireContext()).onClickStatistics("10003", "0")
            startActivity(Intent(requireContext(), PptModeActivity::class.java))
        }
        binding.pptThemeLayout.btLookMore.setOnClickListener {
            startActivity(Intent(requireContext(), PptModeActivity::class.java))
        }
        //WORD
        binding.btWord.setOnClickListener {
            StatisticsUtils.getInstance(requireContext()).onClickStatistics("10004", "0")
            startActivity(Intent(requireContext(), WordModeActivity::class.java))
        }
        binding.wordThemeLayout.btLookMore.setOnClickListener {
            startActivity(Intent(requireContext(), WordModeActivity::class.java))
        }
        //EXCEL
        binding.btExcel.setOnClickListener {
            StatisticsUtils.getInstance(requireContext()).onClickStatistics("10005", "0")
            startActivity(Intent(requireContext(), ExcelModeActivity::class.java))
        }
        binding.excelThemeLayout.btLookMore.setOnClickListener {
            startActivity(Intent(requireContext(), ExcelModeActivity::class.java))
        }
    }

    /**
     * An empty callback is passed, so after the check nothing further happens here; any screen
     * change comes from loginAndVipJudgement itself.
     */
    private fun startVip() {
        Utils.loginAndVipJudgement(requireContext(), "main") {}
    }

    private fun addPageInfo() {

        binding.homeHeadLayout.ivModeName.setImageResource(R.mipmap.ic_home_title)
        binding.pptThemeLayout.tvThemeName.text = resources.getString(R.string.nav_1)
        binding.wordThemeLayout.tvThemeName.text = resources.getString(R.string.nav_2)
        binding.excelThemeLayout.tvThemeName.text = resources.getString(R.string.nav_3)

        // Hides the VIP entries when the user is VIP or the stored flag is false. For example, a
        // non-VIP user with "isShowVip" true keeps both visible. vipLayout is GONE so it frees its
        // space, while btVip is INVISIBLE so the header keeps its layout.
        if (Utils.isVip(requireContext()) || !Storage.getBoolean(requireContext(), "isShowVip")) {
            binding.vipLayout.visibility = View.GONE
            binding.homeHeadLayout.btVip.visibility = View.INVISIBLE
        }

    }

    /**
     * Runs on the main thread because every branch changes view visibility. The message!! throws
     * on a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        //在这里接收事件，执行一些操作
        when (message!!.code) {
            // Hides the entries without reading the stored flag, since a completed payment is
            // treated as enough.
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                //隐藏VIP相关控件
                binding.vipLayout.visibility = View.GONE
                binding.homeHeadLayout.btVip.visibility = View.INVISIBLE
            }
            // Repeats the rule from addPageInfo but never makes the entries visible, so a login
            // without VIP leaves the current state as it is.
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(requireContext()) || !Storage.getBoolean(
                        requireContext(),
                        "isShowVip"
                    )
                ) {
                    binding.homeHeadLayout.btVip.visibility = View.INVISIBLE
                    binding.vipLayout.visibility = View.GONE
                }

            }
            // Does not check Utils.isVip. Visibility follows only the stored flag, so this is the
            // one branch that can show the VIP entries again, for example after a paid user logs
            // out while "isShowVip" is true.
            FufeiCommonEventbusCode.LOGOUT -> {
                if (!Storage.getBoolean(requireContext(), "isShowVip")) {
                    binding.homeHeadLayout.btVip.visibility = View.INVISIBLE
                    binding.vipLayout.visibility = View.GONE
                } else {
                    binding.homeHeadLayout.btVip.visibility = View.VISIBLE
                    binding.vipLayout.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
    }



}
