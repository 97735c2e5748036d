package com.jk.office.ui.activity

import android.content.Intent
import android.view.View
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.office.R
import com.jk.office.bean.KeywordsBean
import com.jk.office.databinding.ActivityPptBinding

/**
 * Screen for category "1". The keyword whose id equals the "category" extra is selected at start,
 * the first one when there is none.
 */
class PptModeActivity : TemplateModeActivity<ActivityPptBinding>(ActivityPptBinding::inflate, "1", R.string.nav_1) {

    override val headLayout get() = binding.pptmodeHeadLayout
    override val rvLayout get() = binding.rvModeLayout
    override val backTop get() = binding.btBackTop
    override val insetViews get() = Triple(binding.ctbPptmodeBar, binding.llHeadLayout, binding.tbPptmodeBar)

    override fun onKeywords(list: MutableList<KeywordsBean>) {
        // 移除最后一个词条
        list.removeAt(list.lastIndex)
        mPosition = list.indexOfFirst { it.id == intent.getIntExtra("category", -1) }.coerceAtLeast(0)
    }

    // "keywords" lets DetailActivity treat the free keyword (15) as free.
    override fun detailExtras(intent: Intent, keyword: KeywordsBean): Intent = intent.putExtra("keywords", keyword.id)

    override fun onOtherEvent(code: Int) {
        if (code == FufeiCommonEventbusCode.LOGOUT) headLayout.btVip.visibility = View.VISIBLE
    }
}
