/*
 * Shows the same ThemeRepo modules as HomeThemeAdapter with item_theme_module_2: drawable, name
 * and a "<name>主题模板" caption. It has no free badge and no margin handling, so it never casts
 * layout params. Taps report position and category to ThemeClickListener.
 */
package com.jk.office.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jk.office.R
import com.jk.office.base.BaseApp
import com.jk.office.bean.ThemeModuleBean
import com.jk.office.ui.listener.ThemeClickListener
import com.jk.office.ui.repository.ThemeRepo

class ThemeAdapter(
    private val clickListener: ThemeClickListener
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    private var moduleList: ArrayList<ThemeModuleBean>? = ThemeRepo.instance.initData()

    inner class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        return ThemeViewHolder(
            LayoutInflater.from(BaseApp.context)
                .inflate(R.layout.item_theme_module_2, parent, false)
        )
    }

    /**
     * A null list shows no rows, so onBindViewHolder's !! runs only on a list that has items.
     */
    override fun getItemCount(): Int = moduleList?.size ?: 0

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.ivThemeBG).setImageResource(moduleList!![position].drawable)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = moduleList?.get(position)?.name
        // A null name gives the text "null" before the suffix.
        val title = String.format("%s主题模板", moduleList?.get(position)?.name)
        holder.itemView.findViewById<TextView>(R.id.tvModuleName).text = title

        holder.itemView.setOnClickListener {
            // Position is the bind-time value, and category may be null if the list or item is
            // null.
            clickListener.onItemClick(position, moduleList?.get(position)?.category)
        }
    }
}
