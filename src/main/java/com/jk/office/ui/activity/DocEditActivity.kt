/*
 * Shows a document file in this activity through a TbsReaderView. initData reads the path from the
 * "fileUrl" extra, builds a new reader inside binding.llDocument, and opens the file only when
 * preOpen accepts its extension. onDestroy stops the reader. JsObject hands the same path to
 * JavaScript through getUrl.
 */
package com.jk.office.ui.activity

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.widget.LinearLayout

import com.jk.office.base.BaseActivity
import com.jk.office.databinding.ActivityDocEditBinding
import com.qxq.utils.QxqLogUtil
import com.tencent.smtt.sdk.TbsReaderView

class DocEditActivity : BaseActivity<ActivityDocEditBinding>(ActivityDocEditBinding::inflate) {

    private var docFile: String? = null
    private var mReaderView: TbsReaderView? = null
    override fun initView() {
    }

    override fun initData() {
        docFile = intent.getStringExtra("fileUrl")
        // With no "fileUrl" extra, no reader is created and llDocument keeps whatever views it
        // already has.
        if (docFile != null) {
            // 如果已经初始化过其他类型的文件阅读器，为了避免冲突，在初始化之前销毁该阅读器
            mReaderView?.onStop()
            binding.llDocument.removeAllViews()
            // The callback given to the reader ignores every argument it receives.
            mReaderView = TbsReaderView(this) { i, s, o ->

            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            mReaderView!!.layoutParams = params

            binding.llDocument.addView(mReaderView)

            // The extension is the text after the last dot, so "/a/b/report.docx" gives "docx";
            // with no dot, lastIndexOf returns -1 and the whole path is used.
            val extension = docFile!!.substring(docFile!!.lastIndexOf(".") + 1)
            QxqLogUtil.e("extension:${extension}")
            val bundle = Bundle()
            //传递文件路径
            bundle.putString("filePath", docFile!!)
            //加载插件保存的路径
            bundle.putString("tempPath", getExternalFilesDir("tbsfile").toString())

            val preResult = mReaderView!!.preOpen(extension, false)
            if (preResult) {
                QxqLogUtil.e("preResult:${preResult}")
                mReaderView!!.openFile(bundle)
            }
        }

    }

    private fun closeReader() {
        mReaderView?.onStop()
    }

    override fun onDestroy() {
        closeReader()
        super.onDestroy()
    }

    inner class JsObject {
        @JavascriptInterface
        fun getUrl(): String? {
            return docFile
        }
    }


}
