/*
 * A bare RecyclerView holder that only keeps the item view.
 */
package com.jk.office.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
