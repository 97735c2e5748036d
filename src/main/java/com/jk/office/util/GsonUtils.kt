/*
 * Wraps one shared Gson instance for converting objects to and from JSON, with overloads for plain
 * classes and generic Types.
 */
package com.jk.office.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object GsonUtils {
    /**
     * Built with default settings, so nulls are left out of the output and no custom adapters
     * apply.
     */
    private val gson: Gson = GsonBuilder().create()

    fun toJson(value: Any?): String {
        return gson.toJson(value)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun <T> fromJson(json: String?, classOfT: Class<T>?): T {
        return gson.fromJson(json, classOfT)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun <T> fromJson(json: String?, typeOfT: Type?): T {
        // Use this overload for generic types such as lists, whose element type a Class alone
        // cannot carry.
        return gson.fromJson(json, typeOfT)
    }
}
