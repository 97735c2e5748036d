/*
 * Lists the theme modules returned by ThemeRepo.instance.initData() when the adapter is built.
 * Each item shows its drawable, its name and a "<name>主题模板" caption, plus a free badge only for
 * category 15. Taps report position and category to ThemeClickListener. Only the first item gets
 * an 18dp start margin and only the last an 18dp end margin, with 5dp elsewhere. As with the other
 * grid adapters, a non-grid layout manager makes the params cast throw.
 */
package com.jk.office.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jk.office.R
import com.jk.office.base.BaseApp
import com.jk.office.bean.ThemeModuleBean
import com.jk.office.extend.dip2px
import com.jk.office.ui.listener.ThemeClickListener
import com.jk.office.ui.repository.ThemeRepo

class HomeThemeAdapter(
    private val clickListener: ThemeClickListener
) : RecyclerView.Adapter<HomeThemeAdapter.ThemeModuleViewHolder>() {

    /**
     * Nullable list, so getItemCount reports zero rows for null. Binding then never runs, and the
     * !! reads below cannot fail.
     */
    private var moduleList: ArrayList<ThemeModuleBean>? = ThemeRepo.instance.initData()

    inner class ThemeModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeModuleViewHolder {
        return ThemeModuleViewHolder(
            LayoutInflater.from(BaseApp.context)
                .inflate(R.layout.item_theme_module, parent, false))
    }

    override fun getItemCount(): Int = moduleList?.size ?: 0

    override fun onBindViewHolder(holder: ThemeModuleViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.ivThemeBG).setImageResource(moduleList!![position].drawable)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = moduleList?.get(position)?.name
        // A null name is formatted as the text "null" in front of the suffix.
        val title = String.format("%s主题模板", moduleList?.get(position)?.name)
        holder.itemView.findViewById<TextView>(R.id.tvModuleName).text = title

        // Visibility is set in both branches so a recycled row never keeps a badge from its
        // previous item.
        if (moduleList!![position].category == 15) {
            holder.itemView.findViewById<TextView>(R.id.ivFree).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.ivFree).visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The listener keeps the position from bind time.
            clickListener.onItemClick(position, moduleList?.get(position)?.category)
        }

        if (position == 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams.apply {
                (this as GridLayoutManager.LayoutParams).let {
                    it.marginStart = 18f.dip2px(BaseApp.context)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams = it
                }
            }
        } else {
            // A recycled edge item's margin goes back to the item layout's 5dp.
            (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).marginStart = 5f.dip2px(BaseApp.context)
        }
        // size?.minus(1) is null for a null list and never equals an Int. With 4 modules, 0 gets
        // 18dp start, 3 gets 18dp end, and 1 and 2 get 5dp. A single module gets 18dp on both
        // sides.
        if (position == moduleList?.size?.minus(1)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams.apply {
                (this as GridLayoutManager.LayoutParams).let {
                    it.marginEnd = 18f.dip2px(BaseApp.context)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams = it
                }
            }
        } else {
            (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).marginEnd = 5f.dip2px(BaseApp.context)
        }
    }
}
