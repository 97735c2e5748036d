/*
 * Opens DetailActivity for a tapped material cell. The holder's MaterialBean model supplies the
 * id, title and cover, and the type is fixed at "2".
 */
package com.jk.office.ui.activity

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.jk.office.bean.MaterialBean

/**
 * 素材点击
 */
internal class MaterialItemClickHandler(private val activity: WordModeActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The position argument is not used; the item comes from the holder's bound model.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.startActivity(
            Intent(activity.context, DetailActivity::class.java)
                .putExtra("id", holder.getModel<MaterialBean>().id)
                .putExtra("title", holder.getModel<MaterialBean>().title)
                .putExtra("type", "2")
                .putExtra("cover", holder.getModel<MaterialBean>().cover)
        )
    }

}
