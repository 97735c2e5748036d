package com.jk.office.bean

/**
 * A keyword chip of a template type.
 */
data class KeywordsBean(
    val id: Int,
    val name: String?
)
