/*
 * Callbacks for an item tap (id, title, cover) and for its collect button.
 */
package com.jk.office.ui.listener

import android.widget.ImageView
import com.jk.office.db.bean.CollectBean

interface CollectClickListener {
    //点击事件
    fun onItemClick(id: Int, title: String, cover: String)

    //点击收藏
    fun onCollect(data: CollectBean, btCollect: ImageView)
}
