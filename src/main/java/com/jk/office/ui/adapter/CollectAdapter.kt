/*
 * Shows collected items as rows with a Glide-loaded cover and a title, and forwards taps to
 * CollectClickListener. A row tap sends the item's id, title and cover, while a tap on the collect
 * button sends the whole bean and the button itself. Every read goes through filterList, which
 * upDateData replaces before asking for a full redraw.
 */
package com.jk.office.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jk.office.R
import com.jk.office.base.BaseApp
import com.jk.office.db.bean.CollectBean
import com.jk.office.ui.listener.CollectClickListener

class CollectAdapter(
    dataList: MutableList<CollectBean>,
    private val type: String,
    private val listener: CollectClickListener
) : RecyclerView.Adapter<CollectAdapter.CollectViewHolder>() {

    /**
     * Holds the same list object the constructor received, not a copy, until upDateData swaps it.
     */
    private var filterList = dataList

    fun upDateData(list: MutableList<CollectBean>) {
        // clear() empties the list currently held, which on the first call is the constructor's
        // list, before the new reference replaces it.
        filterList.clear()
        filterList = list
        // The list is swapped wholesale, so the only way to refresh the rows is a full data-set
        // change.
        notifyDataSetChanged()
    }

    inner class CollectViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectViewHolder {
        return CollectViewHolder(
            LayoutInflater.from(BaseApp.context).inflate(R.layout.item_collect_material, parent, false)
        )
    }

    override fun getItemCount() = filterList.size

    override fun onBindViewHolder(holder: CollectViewHolder, position: Int) {
        //封面图
        Glide.with(BaseApp.context)
            .load(filterList[position].mCover)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_material_picture))
        //标题
        holder.itemView.findViewById<TextView>(R.id.tv_material_name).text = filterList[position].mTitle

        holder.itemView.setOnClickListener {
            listener.onItemClick(filterList[position].mId, filterList[position].mTitle, filterList[position].mCover)
        }

        //收藏操作
        holder.itemView.findViewById<ImageView>(R.id.btCollect).setImageResource(R.mipmap.ic_collect)
        holder.itemView.findViewById<ImageView>(R.id.btCollect).setOnClickListener {
            // it is the btCollect view the listener was set on, an ImageView, so the cast holds.
            listener.onCollect(filterList[position], it as ImageView)
        }
    }
}
