package com.jk.office.http

object OkHttpConfig {
    var CODE_SUCC = 200
    var HTTP_TAG = "httpConfig"

    /**
     * Debug and release hosts are identical, so both builds reach the same server. The system
     * property office.host (ending in "/") points both at another server, e.g. a local one.
     */
    var HTTP_DEBUG_HOSTURL = System.getProperty("office.host", "https://api.office-app.example/")
    var HTTP_RELEASE_HOSTURL = System.getProperty("office.host", "https://api.office-app.example/")


    var HTTP_IMAGE_SHADOW_HOSTURL = "https://image.office-app.example:9853/"
}
