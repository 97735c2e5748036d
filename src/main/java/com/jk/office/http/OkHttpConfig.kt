package com.jk.office.http

object OkHttpConfig {
    var CODE_SUCC = 200
    var HTTP_TAG = "httpConfig"

    /**
     * Debug and release hosts are identical, so both builds reach the same server.
     */
    var HTTP_DEBUG_HOSTURL = "https://api.office-app.example/"
    var HTTP_RESEASE_HOSTURL = "https://api.office-app.example/"


    var HTTP_IMAGE_SHADOW_HOSTURL = "https://image.office-app.example:9853/"
}
