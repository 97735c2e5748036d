/*
 * Lists themes through ThemeAdapter. A tapped item that has an id opens PptModeActivity with that
 * id as its category, and the search bar opens SearchActivity with searchType set to "1".
 */
package com.jk.office.ui.activity

import android.content.Intent
import com.jk.office.base.BaseActivity
import com.jk.office.databinding.ActivityThemeBinding
import com.jk.office.ui.adapter.ThemeAdapter
import com.jk.office.ui.listener.ThemeClickListener
import com.jk.office.util.SystemBarUtil

class ThemeActivity : BaseActivity<ActivityThemeBinding>(ActivityThemeBinding::inflate) {

    override fun initData() {
    }

    override fun initView() {
        moveView()
        initRecycler()
        initClick()
    }

    private fun moveView() {
        SystemBarUtil.setTopInsets(binding.root)
    }

    private fun initRecycler() {
        // The listener gets the item's position and an optional id; only the id is used.
        binding.rvTheme.adapter = ThemeAdapter(object : ThemeClickListener {
            override fun onItemClick(position: Int, id: Int?) {
                // Items without an id are ignored.
                id?.let {
                    startActivity(Intent(this@ThemeActivity, PptModeActivity::class.java).putExtra("category", it))
                }
            }
        })
    }

    private fun initClick() {
        binding.btBack.setOnClickListener { finish() }
        binding.themeSearchLayout.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java).putExtra("searchType", "1"))
        }
    }
}
