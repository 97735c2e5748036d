package com.jk.office.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.jk.office.R
import com.jk.office.bean.MaterialBean

/**
 * 素材列表
 */
internal class MaterialAdapterSetup(private val activity: WordModeActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Each item shows the material's cover and title. Taps within 1000 ms of the last one are
     * dropped, and the others open the detail page through MaterialItemClickHandler.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.setClickThrottle(1000)
        adapter.addType<MaterialBean>(R.layout.item_material)
        adapter.onBind {
            Glide.with(activity).load(getModel<MaterialBean>().cover)
                .into(findView<ImageView>(R.id.iv_material_picture))
            findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean>().title
        }
        adapter.onClick(R.id.iv_material_picture, R.id.tv_material_name, block = MaterialItemClickHandler(activity))
    }
}
