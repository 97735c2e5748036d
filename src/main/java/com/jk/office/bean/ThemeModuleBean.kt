package com.jk.office.bean

/**
 * A hot theme: its name, picture and the PPT keyword id it opens.
 */
data class ThemeModuleBean(
    val name: String,
    val drawable: Int,
    val category: Int
)
