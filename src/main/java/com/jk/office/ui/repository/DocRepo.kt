/*
 * Reads the saved-documents folder under the app's external files storage. It turns each file,
 * newest modification first, into a DocBean with full name, title, suffix, type code, formatted
 * time and absolute path. Null means the folder is missing or unavailable.
 */
package com.jk.office.ui.repository

import android.content.Context
import com.jk.office.bean.DocBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 本地文件数据仓库
 */
class DocRepo {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DocRepo()
        }
    }

    /**
     * 获取本地文档数据
     */
    fun getDocument(context: Context): ArrayList<DocBean>? {
        val pathName = context.getExternalFilesDir("BgmbwFile/save") ?: return null
        if (!pathName.isDirectory) return null
        val files = pathName.listFiles()
        //将数据处理一下后，添加到list集合中
        val fileList = ArrayList<DocBean>()
        files?.let {
            //按最后修改时间倒序
            files.sortByDescending { file -> file.lastModified() }
            for (item in files) {
                // This one file is left out by exact name.
                if (item.name == "风云办公.url") {
                    continue
                }
                val fileName = item.name
                // The lazy first group stops at the first dot, so "a.b.docx" gives title "a",
                // suffix "b.docx" and type ""; a name without a dot leaves all three empty.
                val pattern = "^(.*?)\\.(.*)$"
                val r = Regex(pattern)
                val matchResult = r.find(fileName)
                //文档名
                var first = ""
                //后缀
                var suffix = ""
                //文档类型：1：演示；2：文字；3：表格
                var type = ""
                if (matchResult != null) {
                    first = matchResult.groupValues[1]
                    suffix = matchResult.groupValues[2]
                    // Matching is case-sensitive, so "DOCX" yields type "".
                    type = when (matchResult.groupValues[2]) {
                        "doc", "docx", "docm", "dotx", "dot" -> "2"
                        "ppa", "pot", "pps", "ppt", "pptx" -> "1"
                        "xls", "xlsb", "xlsm", "xlsx" -> "3"
                        else -> ""
                    }
                }
                val timestamp = (item.lastModified())//文件最后修改时间
                val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
                val formatTime = sdf.format(timestamp)

                fileList.add(DocBean(fileName, first, formatTime, suffix, type, item.absolutePath))
            }
        }
        // Empty, not null, when listFiles returned null.
        return fileList
    }

}
