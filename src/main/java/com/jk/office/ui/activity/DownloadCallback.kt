/*
 * Finishes an archive download for DetailActivity by unzipping it from the activity's download
 * folder into saveDest and storing the first extracted path on the activity. With isSave it then
 * marks the document saved and notifies DocLiveData; otherwise it shares the file. Failures log,
 * toast and dismiss the loading dialog.
 */
package com.jk.office.ui.activity

import android.widget.Toast
import com.jk.office.R
import com.jk.office.ui.livedata.DocLiveData
import com.jk.office.util.ShareUtil
import com.jk.office.util.ZipUtils
import com.qxq.download.OnDownLoadListener
import com.qxq.utils.QxqLogUtil
import com.qxq.utils.QxqToastUtil
import java.io.File

internal class DownloadCallback(
    private val activity: DetailActivity,
    private val fileName: String,
    private val saveDest: File,
    private val isSave: Boolean
) : OnDownLoadListener {
    override fun onSuccess(path: String) {
        // downDest must already be set on the activity, or the non-null assertion throws.
        val zipFile = File("${activity.downDest!!.path}/$fileName")
        // An unzip exception becomes an empty list, so it also ends in onFailure.
        val files = runCatching { ZipUtils.unzipFileByKeyword(zipFile, saveDest, "") }.getOrDefault(emptyList())
        // Only the first extracted entry is kept; an archive with none fails like the download.
        if (files.isEmpty()) return onFailure("no file in $fileName")
        QxqLogUtil.e("ZipUtils： ${files[0].path}")
        activity.loadingDialog.dismiss()
        activity.saveFileDest = files[0].path
        activity.replaceFileName()
        if (isSave) {
            QxqToastUtil.toast(activity.mContext, activity.resources.getString(R.string.file_saved_successfully))
            DocLiveData.instance.addDoc.value = 1
            activity.doSaveOpa = true
        } else {
            ShareUtil.shareFile(activity.mContext, activity.saveFileDest)
        }
    }

    override fun onFailure(error: String) {
        QxqLogUtil.e("download error: $error")
        Toast.makeText(activity.mContext, "素材下载失败", Toast.LENGTH_SHORT).show()
        activity.loadingDialog.dismiss()
    }

    /**
     * Progress is ignored, so the loading dialog stays up until success or failure.
     */
    override fun onLoading(current: Long, total: Long) {
    }
}
