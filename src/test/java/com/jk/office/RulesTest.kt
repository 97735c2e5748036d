/*
 * Checks the file rules beneath the detail page and the documents tab directly, on files it writes
 * into saveDir and the cache. It covers DocRepo's listing, DetailActivity.replaceFileName,
 * ZipUtils.unzipFileByKeyword and FileUtil.imageToBase64. DetailActivity is started only to obtain
 * an instance carrying a title extra; the test then sets its saveFileDest and calls
 * replaceFileName by hand.
 */
package com.jk.office

import android.content.Intent
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.repository.DocRepo
import com.jk.office.util.FileUtil
import com.jk.office.util.ZipUtils
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the detail page and the documents tab rest on: saved files' names and types, renaming, unzipping. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @get:Rule
    val screens = AppScreens()

    @Test
    fun docRepoParsesNameAndTypeNewestFirst() {
        // Writes five files one minute apart, in list order, so newest-first order is the reverse
        // of this list.
        listOf("报告.docx", "演示.pptx", "表格.xlsx", "说明", "风云办公.url").forEachIndexed { i, name ->
            File(saveDir, name).apply { writeText(name); setLastModified(1_600_000_000_000L + i * 60_000L) }
        }
        val docs = DocRepo.instance.getDocument(app)!!
        // The .url file is left out of the listing, and the suffixless file comes first because it
        // is the newest.
        assertEquals(listOf("说明", "表格.xlsx", "演示.pptx", "报告.docx"), docs.map { it.fileFullName })
        // A name without a dot gets a blank name, suffix and type. The types are "1" for pptx, "2"
        // for docx and "3" for xlsx.
        assertEquals(listOf(listOf("", "", ""), listOf("表格", "xlsx", "3"), listOf("演示", "pptx", "1"), listOf("报告", "docx", "2")),
            docs.map { listOf(it.fileName, it.suffix, it.type) })
        assertEquals(File(saveDir, "报告.docx").absolutePath, docs.last().url)
    }

    @Test
    fun replaceFileNameRenamesTheExtractedFileToTheTitle() {
        val a = screens.start(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra("id", 4).putExtra("title", "毕业答辩学术报告").putExtra("type", "1"))
        // The name has two dots, and the result keeps only the text after the last one as the
        // extension.
        val extracted = File(saveDir, "thesis.v2.pptx").apply { writeText("x") }
        a.saveFileDest = extracted.path
        a.replaceFileName()
        assertEquals(File(saveDir, "毕业答辩学术报告.pptx").path, a.saveFileDest)
        assertTrue(File(saveDir, "毕业答辩学术报告.pptx").isFile)
        assertFalse(extracted.exists())

        // A missing file leaves saveFileDest unchanged.
        val missing = File(saveDir, "missing.pptx").path
        a.saveFileDest = missing
        a.replaceFileName()
        assertEquals(missing, a.saveFileDest)

        // A title that can't be a file name leaves the file, and saveFileDest, as extracted.
        val slash = screens.start(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra("id", 4).putExtra("title", "年终/总结").putExtra("type", "1"))
        val kept = File(saveDir, "summary.pptx").apply { writeText("x") }
        slash.saveFileDest = kept.path
        slash.replaceFileName()
        assertEquals(kept.path, slash.saveFileDest)
        assertTrue(kept.isFile)
    }

    @Test
    fun unzipByKeywordExtractsTheMatchingEntriesInOrder() {
        val zip = File(app.cacheDir, "t.zip")
        // The zip holds a directory entry, a file inside that directory and two files at the root.
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("docs/", "docs/计划.docx", "汇报.pptx", "表.xlsx")) {
                out.putNextEntry(ZipEntry(name))
                if (!name.endsWith("/")) out.write(name.toByteArray())
                out.closeEntry()
            }
        }
        val all = File(app.cacheDir, "all")
        // An empty keyword extracts every file entry in zip order, keeping subfolder paths and
        // skipping the directory entry.
        assertEquals(listOf("docs/计划.docx", "汇报.pptx", "表.xlsx").map { File(all, it) }, ZipUtils.unzipFileByKeyword(zip, all, ""))
        assertEquals("汇报.pptx", File(all, "汇报.pptx").readText())
        val some = File(app.cacheDir, "some")
        // The keyword "pptx" extracts only the entries whose names match it.
        assertEquals(listOf(File(some, "汇报.pptx")), ZipUtils.unzipFileByKeyword(zip, some, "pptx"))
        assertFalse(File(some, "表.xlsx").exists())
    }

    @Test
    fun imageToBase64GivesNullForAFileItCannotRead() {
        // A missing file yields null instead of an exception.
        assertNull(FileUtil.imageToBase64(File(app.cacheDir, "none.png").path))
    }
}
