/*
 * Binds MaterialBean items into grid cards showing a title and a Glide-loaded cover, and passes
 * id, title and cover to MaterialClickListener on tap. It also sets horizontal margins by
 * position: the first two positions get an 18dp start margin and the last two an 18dp end margin,
 * while the rest get 5dp. The casts to GridLayoutManager.LayoutParams throw ClassCastException
 * unless the RecyclerView uses a GridLayoutManager.
 */
package com.jk.office.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jk.office.R
import com.jk.office.base.BaseApp
import com.jk.office.bean.MaterialBean
import com.jk.office.extend.dip2px
import com.jk.office.ui.listener.MaterialClickListener

class HomeMaterialAdapter(
    private val materialList: List<MaterialBean>,
    private val mListener: MaterialClickListener
) : RecyclerView.Adapter<HomeMaterialAdapter.HomeModuleViewHolder>() {

    inner class HomeModuleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModuleViewHolder {
        return HomeModuleViewHolder(
            LayoutInflater.from(BaseApp.context).inflate(R.layout.item_home_material, parent, false)
        )
    }

    override fun getItemCount() = materialList.size

    override fun onBindViewHolder(holder: HomeModuleViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_material_name).text = materialList[position].title
        Glide.with(BaseApp.context).load(materialList[position].cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_material_picture))

        // cover must be non-null or the tap throws NullPointerException; a null title is passed as
        // the text "null".
        holder.itemView.setOnClickListener {
            mListener.onItemClick(
                materialList[position].id,
                materialList[position].title.toString(),
                materialList[position].cover!!
            )
        }

        if (position == 0 || position == 1) {
            // The card's params cast to the grid's type, so materialLayout is the item's root
            // view. Assigning the params back makes the view request a new layout.
            holder.itemView.findViewById<CardView>(R.id.materialLayout).layoutParams.apply {
                (this as GridLayoutManager.LayoutParams).let {
                    it.marginStart = 18f.dip2px(BaseApp.context)
                    holder.itemView.findViewById<CardView>(R.id.materialLayout).layoutParams = it
                }
            }
        } else {
            // A recycled edge item's margin goes back to the item layout's 5dp.
            (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).marginStart = 5f.dip2px(BaseApp.context)
        }

        // Both edge checks run on their own. With 6 items, 0 and 1 get 18dp start, 4 and 5 get
        // 18dp end, and 2 and 3 get 5dp on both sides. With 3 items, position 1 gets 18dp on both
        // sides.
        if (position == materialList.size - 1 || position == materialList.size - 2) {
            holder.itemView.findViewById<CardView>(R.id.materialLayout).layoutParams.apply {
                (this as GridLayoutManager.LayoutParams).let {
                    it.marginEnd = 18f.dip2px(BaseApp.context)
                    holder.itemView.findViewById<CardView>(R.id.materialLayout).layoutParams = it
                }
            }
        } else {
            (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).marginEnd = 5f.dip2px(BaseApp.context)
        }
    }
}
