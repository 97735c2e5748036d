/*
 * A single lazily built shared instance holds LiveData that observers watch for folder-file and
 * collection changes.
 */
package com.jk.office.ui.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 文件相关 liveData
 */
class DocLiveData {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DocLiveData()
        }
    }

    //文件夹内文件发生变化
    val addDoc = MutableLiveData<Int>()

    //收藏夹发生变化
    val collectChange = MutableLiveData<String>()
}
