/*
 * Each initData call builds a new hard-coded list of nine theme entries, in the order they are
 * added. Each entry pairs a label with a mipmap image and an Int.
 */
package com.jk.office.ui.repository

import com.jk.office.R
import com.jk.office.bean.ThemeModuleBean

class ThemeRepo {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThemeRepo()
        }
    }

    /**
     * 初始化主题数据
     */
    fun initData(): ArrayList<ThemeModuleBean> {
        val list = ArrayList<ThemeModuleBean>()
        // The Int values don't follow list order: 15 comes first and 18 and 19 are absent, so list
        // position and this value differ.
        list.add(ThemeModuleBean("竞聘求职", R.mipmap.ic_theme_4, 15))
        list.add(ThemeModuleBean("工作总结", R.mipmap.ic_theme_0, 11))
        list.add(ThemeModuleBean("毕业答辩", R.mipmap.ic_theme_1, 12))
        list.add(ThemeModuleBean("公开演讲", R.mipmap.ic_theme_2, 13))
        list.add(ThemeModuleBean("商业计划书", R.mipmap.ic_theme_3, 14))
        list.add(ThemeModuleBean("入职培训", R.mipmap.ic_theme_5, 16))
        list.add(ThemeModuleBean("校园招聘", R.mipmap.ic_theme_6, 17))

        list.add(ThemeModuleBean("公司介绍", R.mipmap.ic_theme_7, 20))
        list.add(ThemeModuleBean("产品介绍", R.mipmap.ic_theme_8, 21))

        return list
    }
}
