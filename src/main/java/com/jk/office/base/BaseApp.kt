package com.jk.office.base

import android.app.Application
import android.content.Context

class BaseApp : Application() {
    companion object {
        /**
         * The application context, set in onCreate before any screen starts.
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
