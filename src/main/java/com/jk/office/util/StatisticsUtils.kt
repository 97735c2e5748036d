/*
 * Keeps one shared StatisticsUtils per process and passes each click event, an id with a type, on
 * to AppStatistics.
 */
package com.jk.office.util

import android.content.Context
import com.app.statistics.AppStatistics

/**
 * Hands the app's click events to the analytics service.
 */
class StatisticsUtils private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: StatisticsUtils? = null

        fun getInstance(context: Context): StatisticsUtils {
            // Double-checked: the volatile field is read without the lock, then read again inside
            // it, so two threads can't both build an instance.
            return instance ?: synchronized(this) {
                // Only the application context is kept, so the singleton never holds on to the
                // caller's Activity.
                instance ?: StatisticsUtils(context.applicationContext).also { instance = it }
            }
        }
    }

    fun onClickStatistics(id: String, type: String) {
        AppStatistics.statistics(context, id, type)
    }
}
