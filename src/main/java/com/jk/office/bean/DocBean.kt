package com.jk.office.bean

/**
 * A saved document: full file name, name without suffix, last-modified date, suffix, type
 * ("1" PPT, "2" Word, "3" Excel, "" other) and absolute path.
 */
data class DocBean(
    var fileFullName: String,
    var fileName: String,
    val date: String,
    val suffix: String,
    val type: String,
    var url: String
)
