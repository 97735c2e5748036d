/*
 * Single callback for an item tap, passing its id, title and cover.
 */
package com.jk.office.ui.listener

interface MaterialClickListener {
    //点击事件
    fun onItemClick(id: Int, title: String, cover: String)
}
