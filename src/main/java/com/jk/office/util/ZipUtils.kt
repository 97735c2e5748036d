package com.jk.office.util

import java.io.File
import java.util.zip.ZipFile

object ZipUtils {

    /**
     * Extracts into destDir the zip's entries whose names contain keyword (all of them for "") and
     * returns the extracted files, in the zip's order. Nothing is extracted without a destDir.
     */
    fun unzipFileByKeyword(zip: File, destDir: File?, keyword: String): List<File> {
        val files = ArrayList<File>()
        if (destDir == null) return files
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                if (entry.isDirectory || !entry.name.contains(keyword)) continue
                val file = File(destDir, entry.name)
                file.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                files.add(file)
            }
        }
        return files
    }
}
