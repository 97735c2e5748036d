package com.jk.office.ui.activity

import android.view.View
import com.jk.office.R
import com.jk.office.databinding.ActivityExcelModeBinding

/**
 * Screen for category "3": the same value is passed when loading keywords, opening search and
 * opening details.
 */
class ExcelModeActivity : TemplateModeActivity<ActivityExcelModeBinding>(ActivityExcelModeBinding::inflate, "3", R.string.nav_3) {

    override val headLayout get() = binding.excelHeadLayout
    override val rvLayout get() = binding.rvExcelLayout
    override val backTop get() = binding.btExcelBackTop
    override val insetViews get() = Triple(binding.ctbExcelBar, binding.llExcelHeadLayout, binding.tbExcelBar)

    override fun onOtherEvent(code: Int) {
        headLayout.btVip.visibility = View.VISIBLE
    }
}
