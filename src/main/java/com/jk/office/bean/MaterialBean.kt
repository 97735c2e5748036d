package com.jk.office.bean

/**
 * A template in a list: its id, title and cover image URL.
 */
data class MaterialBean(
    val id: Int,
    val title: String?,
    val cover: String?
)
