package com.jk.office.event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object EventBusUtils {

    /**
     * Registers once, and only a subscriber that declares @Subscribe methods (EventBus rejects
     * others).
     */
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber) && hasSubscribeMethod(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    // The app's classes are searched up to the first framework or library superclass.
    private fun hasSubscribeMethod(subscriber: Any): Boolean {
        var clazz: Class<*>? = subscriber.javaClass
        while (clazz != null && clazz.name.startsWith("com.jk.")) {
            if (clazz.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
                return true
            }
            clazz = clazz.superclass
        }
        return false
    }
}
