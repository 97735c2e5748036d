package com.jk.office.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.jk.office.bean.DetailBean
import com.jk.office.bean.KeywordsBean
import com.jk.office.bean.MaterialBean
import com.jk.office.http.OkHttpConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Fetches keywords, template lists and template details from the template server. Every
 * listener is called on the main thread.
 */
object ListGetUtils {

    fun interface OnKeywordListGetListener {
        fun onResult(list: MutableList<KeywordsBean>)
        fun onError() {}
    }

    fun interface OnMaterialListGetListener {
        fun onResult(list: MutableList<MaterialBean>, lastPage: Int)
        fun onError() {}
    }

    fun interface OnDetailDataGetListener {
        fun onResult(data: DetailBean)
        fun onError() {}
    }

    /** The server's answer: its code and data. */
    private class Result<T>(val code: Int, val data: T?)

    /** One page of templates and the number of the last page. */
    private class MaterialPage(val list: MutableList<MaterialBean>?, val lastPage: Int)

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The keywords of type ("1" PPT, "2" Word, "3" Excel).
     */
    fun getKeywordsList(type: String, listener: OnKeywordListGetListener) {
        val url = url("keywords").addQueryParameter("type", type).build()
        request(
            Request.Builder().url(url).build(),
            object : TypeToken<Result<MutableList<KeywordsBean>>>() {}.type,
            { list: MutableList<KeywordsBean> -> listener.onResult(list) },
            { listener.onError() }
        )
    }

    /**
     * Page index (1-based, size templates each) of the templates of type, filtered by keywordId
     * and by key in the title when given.
     */
    fun getMaterialList(
        type: String,
        keywordId: Int?,
        key: String?,
        objectCallback: OnMaterialListGetListener,
        size: String = "40",
        index: String = "1"
    ) {
        val url = url("materials").addQueryParameter("type", type)
        if (keywordId != null) url.addQueryParameter("keywordId", keywordId.toString())
        if (key != null) url.addQueryParameter("key", key)
        url.addQueryParameter("pageSize", size).addQueryParameter("page", index)
        request(
            Request.Builder().url(url.build()).build(),
            object : TypeToken<Result<MaterialPage>>() {}.type,
            { page: MaterialPage ->
                objectCallback.onResult(page.list ?: ArrayList(), page.lastPage)
            },
            { objectCallback.onError() }
        )
    }

    /**
     * The detail of template id; jwt, when there is one, goes along as the Authorization header.
     */
    fun getDetailData(context: Context, id: String, jwt: String?, listener: OnDetailDataGetListener) {
        val url = url("detail").addQueryParameter("id", id).build()
        val builder = Request.Builder().url(url)
        if (!jwt.isNullOrEmpty()) builder.header("Authorization", jwt)
        request(
            builder.build(),
            object : TypeToken<Result<DetailBean>>() {}.type,
            { data: DetailBean -> listener.onResult(data) },
            { listener.onError() }
        )
    }

    // The host is read at each call, so a changed setting takes effect at once.
    private fun url(path: String): HttpUrl.Builder {
        return HttpUrl.get(OkHttpConfig.HTTP_RELEASE_HOSTURL + path).newBuilder()
    }

    /**
     * Sends the request off the calling thread. A failed call, an unreadable answer, a code other
     * than CODE_SUCC or no data ends in onError; both callbacks run on the main thread.
     */
    private fun <T> request(
        request: Request,
        type: Type,
        onResult: (T) -> Unit,
        onError: () -> Unit
    ) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError() }
            }

            override fun onResponse(call: Call, response: Response) {
                val data: T? = try {
                    val result: Result<T>? = response.use { GsonUtils.fromJson(it.body()?.string(), type) }
                    if (result != null && result.code == OkHttpConfig.CODE_SUCC) result.data else null
                } catch (e: Exception) {
                    null
                }
                mainHandler.post { if (data != null) onResult(data) else onError() }
            }
        })
    }
}
