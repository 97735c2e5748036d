/*
 * Offers a file to other apps. The path becomes a content URI from the app's FileProvider, the
 * extension gives the MIME type, and a chooser wraps an ACTION_SEND intent that lets the receiver
 * read that URI.
 */
package com.jk.office.util

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object ShareUtil {

    /**
     * Offers the file at path to other apps through the app's FileProvider.
     */
    fun shareFile(context: Context, path: String?) {
        // A null path returns here, before any File is made, so nothing is started.
        val file = File(path ?: return)
        val uri = FileProvider.getUriForFile(context, "com.jk.office.fileProvider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
