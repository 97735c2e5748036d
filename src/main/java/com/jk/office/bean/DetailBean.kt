package com.jk.office.bean

/**
 * A template's detail: screenshot URLs, a video URL or "", recommended templates and the zip's
 * URL.
 */
data class DetailBean(
    val images: MutableList<String>?,
    val mp4: String?,
    val recommends: MutableList<MaterialBean>?,
    val downloadurl: String?
)
