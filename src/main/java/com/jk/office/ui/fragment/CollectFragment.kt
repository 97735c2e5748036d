/*
 * Shows collected templates in three tabs, PPT, Word and Excel, each backed by its own child
 * fragment in a ViewPager that is paired with a TabLayout, and records a statistics event when
 * data is initialised.
 */
package com.jk.office.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.statistics.AppStatistics
import com.google.android.material.tabs.TabLayoutMediator
import com.jk.office.base.BaseFragment
import com.jk.office.databinding.FragmentCollectBinding
import com.jk.office.extend.initFragment

class CollectFragment: BaseFragment<FragmentCollectBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCollectBinding
   = FragmentCollectBinding.inflate(inflater, parent, false)

    override fun initView() {
        initViewPager()
    }

    override fun initData() {
        AppStatistics.statistics(requireContext(), "application", "collect")
    }

    //ViewPager
    private fun initViewPager() {
        // Titles are matched to fragments by index, so both lists must keep the same order and
        // length.
        val title = arrayListOf("PPT模板", "Word模板", "Excel表格" )
        val fragments = arrayListOf<Fragment>(
            PPTCollectFragment(),
            WordCollectFragment(),
            ExcelCollectFragment() )

        //初始化ViewPager & TabLayout
        binding.viewpager.initFragment(childFragmentManager, lifecycle, fragments).offscreenPageLimit =
            fragments.size
        // The mediator labels each tab with title[position], which links the tab strip to the
        // pager's pages.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position -> tab.text =
            title[position]
        }.attach()
    }

}
