/*
 * Reads and writes the app's JSON data files, and converts images between Bitmap and base64 to
 * save them in app folders or the system gallery. JSON text is stored as numbered data<N>.json
 * files under the external "config" folder, and readFile falls back to bundled assets when the
 * cached file is absent. Images go from base64 through convertBase64ToPic into a Bitmap, which the
 * save helpers compress as JPEG or PNG. Most methods catch and print I/O errors instead of
 * throwing, so callers get an empty string, null or no file rather than an exception.
 */
package com.jk.office.util

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import com.jk.fufeicommon.utils.Storage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

object FileUtil {


    /**
     * 文件写入
     */
    fun writeFile(context: Context, content: String) {
        // The slot number comes from the int Storage holds under "resumePosition", with 1 passed
        // as the fallback; downloadWriteFile does the same write but takes the slot from its
        // caller.
        val position = Storage.getInt(context,"resumePosition",1)
        // For slot 2 this gives <external files>/config/data2.json, the same naming
        // downloadWriteFile uses, so both methods overwrite the same files.
        val path =
            context.getExternalFilesDir("config")!!.path + "/data" + position + ".json"
        var file: File? = File(path)
        // Any old file is removed first, so an empty content leaves no file at all rather than an
        // empty one.
        if (file!!.exists()) {
            file.delete()
        }
        if (!"".equals(content, ignoreCase = true)) {
            // createFile hands back the same File, or null if createNewFile threw; any failure
            // while writing is caught and only printed.
            file = createFile(file)
            try {
                val os = FileOutputStream(file)
                val bos = BufferedOutputStream(os)
                bos.write(content.toByteArray())
                bos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * 文件写入
     */
    fun downloadWriteFile(context: Context, content: String,resumePosition:Int) {
        val path =
            context.getExternalFilesDir("config")!!.path + "/data" + resumePosition + ".json"
        var file: File? = File(path)
        if (file!!.exists()) {
            file.delete()
        }
        if (!"".equals(content, ignoreCase = true)) {
            file = createFile(file)
            try {
                val os = FileOutputStream(file)
                val bos = BufferedOutputStream(os)
                bos.write(content.toByteArray())
                bos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取文件
     * @param context
     * @param cachePath
     * @return
     */
    fun readFile(context: Context, cachePath: String?,isResume:Boolean): String {
        val file = File(cachePath)
        // A missing cache file is not an error: resume data falls back to the bundled data.json
        // asset and anything else to list.json.
        if (isResume){
            if (!file.exists()){
                return readAsset(context,"data.json")
            }
        }else{
            if (!file.exists()){
                return readAsset(context,"list.json")
            }
        }
        try {
            val inputStream = FileInputStream(file)
            val bufferedInputStream = BufferedInputStream(inputStream)
            val inputStreamReader =
                InputStreamReader(bufferedInputStream)
            val reader = BufferedReader(inputStreamReader)
            val stringBuffer = StringBuffer()
            while (reader.ready()) {
                stringBuffer.append(reader.read().toChar())
            }
            reader.close()
            return stringBuffer.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a read error was caught and printed, so callers cannot tell a failed
        // read from an empty file.
        return ""
    }

    /**
     * 读取asset目录文件
     */
    fun readAsset(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(
                        fileName!!
                    )
                )
            )
            var line: String? = null
            // readLine drops line terminators, so the lines are joined with no newlines between
            // them; this suits JSON but not text whose line breaks matter.
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On an IOException the text read so far, possibly empty, is returned.
        return stringBuilder.toString()
    }

    /**
     * 有则返回，无则创建
     * @param file
     * @return
     */
    fun createFile(file: File): File? {
        // The parameter is shadowed by a nullable local so it can be set to null when creation
        // fails; an existing file is returned unchanged.
        var file: File? = file
        if (!file!!.exists()) {
            try {
                file.createNewFile()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                file = null
            }
        }
        return file
    }

    /**
     * 返回base64编码的图片
     */
     fun bitMap2Base64(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 100, so any transparency in the bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()
        // Base64.DEFAULT breaks the output into lines, and removing "\n" turns it into one
        // unbroken string.
        return Base64.encodeToString(bytes, Base64.DEFAULT).replace("\n", "")
    }

    /**
     * Returns null for a null or empty path, or a file that can't be read. The whole file is read
     * into memory.
     */
    fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        // Declared outside the try so the finally block can close the stream whether or not the
        // read succeeded.
        var inputStream: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            inputStream = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(inputStream.available())
            //写入数组
            inputStream.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (ioException: IOException) {
                ioException.printStackTrace()
            }
        }
        return result?.replace("\n","")
    }
    /**
     * 保存图片并且显示在系统图库中
     *
     */
    @Throws(IOException::class)
    fun savePng(base64: String, context: Context, name: String) {
        // 将base64字符转换成bitmap
        val bitmap= convertBase64ToPic(base64)
        // A string that does not decode to an image makes the !! throw, and the Boolean result of
        // saveBitmap2Photo is ignored.
        saveBitmap2Photo(context, bitmap!!, name)
    }

    /**
     * 保存到私用目录中
     */
    fun savePrivatePng(base64: String,filename: String,filePath:String) {
        val file = File(filePath)
        if (!file.exists()){
            // Missing parent folders are created first because saveBitmap cannot open a file in a
            // folder that does not exist.
            file.mkdirs()
        }
        val bitmap= convertBase64ToPic(base64)
        // If decoding yields no image nothing is written; the file is saved as JPEG at quality
        // 100.
        if (bitmap != null) {
            saveBitmap(bitmap,filename,filePath)
        }
    }
    fun convertBase64ToPic(base64: String): Bitmap? {
        // Handles data-URI style input: for "header,abc" only "abc" is decoded, while a string
        // without a comma is decoded whole.
        val tmp = if (base64.contains(",")){
             base64.split(",").toTypedArray()[1]
        }else{
            base64
        }
        val decode: ByteArray = Base64.decode(tmp, Base64.DEFAULT)
        // Base64.decode throws IllegalArgumentException on malformed input; BitmapFactory returns
        // null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    @Throws(IOException::class)
    fun saveBitmap2Photo(context: Context, bitmap: Bitmap, name: String): Boolean {
        // From Android Q on, the image goes through MediaStore into DCIM under the given name, and
        // false means the insert returned no Uri or no stream could be opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 图片位置，下列的公共目录是可以直接访问到的，在相册中可见
            val saveUrl = Environment.DIRECTORY_DCIM
            val values = ContentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, saveUrl)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
                ?: return false
            val os = context.contentResolver.openOutputStream(uri)
            os.use {
                if (os != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    return true
                }
                return false
            }

        } else {
            // Before Q, insertImage uses a fixed title and description, so name is not used, and
            // true is returned whatever insertImage gives back.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, "title", "desc"
            )
            return true;
        }
    }

    /**
     * Writes JPEG at quality 100 to filePath/filename; the folder must already exist, since
     * FileOutputStream throws FileNotFoundException, an IOException that is caught here.
     */
    fun saveBitmap(bm: Bitmap, filename:String,filePath:String) {
        val file = File(filePath,filename);
        try {
            val fos = FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but filePath is the full path of the file itself.
     */
    fun saveBitmap(bm: Bitmap,filePath:String) {
        val file = File(filePath);
        try {
            val fos = FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }
    /**
     * PNG is lossless, so the quality argument of 100 has no effect and transparency is kept.
     */
    fun saveBitmapAsPng(bm: Bitmap, filename:String,filePath:String) {
        val file = File(filePath,filename);
        try {
            val fos = FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }
    fun getDownloadDir(context: Context):File?{
       // Creates the "download" folder if needed; returns null when external storage is
       // unavailable.
       return context.getExternalFilesDir("download")
    }

    /**
     * 删除文件或文件夹及其内容
     */
    fun deleteDirectory(tempFile: File) {
        try {
            if (!tempFile.exists()) {
                return
            }
            if (tempFile.isDirectory) {
                val files = tempFile.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // Depth first: children are removed before their parent, since File.delete
                    // fails on a non-empty directory.
                    for (file in files) {
                        if (file.isFile) file.delete() else if (file.isDirectory) deleteDirectory(
                            file
                        )
                    }
                    // Each delete only returns a Boolean, so a failed delete is neither reported
                    // nor retried.
                    tempFile.delete()
                } else tempFile.delete()
            } else {
                tempFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //获取sd卡路径，未挂载时返回"null"
    fun getSDPath(): String {
        var sdDir: File? = null
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()
        }
        return sdDir.toString()
    }

    /**
     * Get the file mime type
     */
    fun getMimeType(filePath: String): String? {
        // For "Report.PDF" the extension "PDF" is lowered with Locale.ROOT to "pdf" and looked up
        // as "application/pdf"; an unknown or missing extension gives null.
        val extension = getFileExtension(filePath)
        return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(
            Locale.ROOT)) }
    }

    fun getFileExtension(filePath: String): String? {
        val lastDot = filePath.lastIndexOf(".")
        // Requiring lastDot > 0 means a name that starts with its only dot, like ".json", has no
        // extension; "a.tar.gz" gives "gz" and "report." gives "".
        return if (lastDot > 0) filePath.substring(lastDot + 1) else null
    }




}
