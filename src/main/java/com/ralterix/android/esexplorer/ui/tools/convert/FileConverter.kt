/*
 * Runs the four file conversions synchronously on the calling thread. convert maps the type number
 * to one of them and fixes the output name. pdfToImages and unzip write into the directory that
 * outFile names. imagesToPdf and zip write one file and add the extension when it is missing.
 * Failures surface as exceptions from PDFBox, the bitmap decoder or java.io.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** The four conversions; each returns the files it wrote and throws when a source is unreadable. */
object FileConverter {

    fun convert(context: Context, convertType: Int, sources: List<String>, outFile: File): List<File> {
        // Loads PDFBox's Android resources before any document work, on every call.
        PDFBoxResourceLoader.init(context)
        val files = sources.map { File(it) }
        return when (convertType) {
            0 -> pdfToImages(files.first(), outFile)
            // e.g. out/report becomes out/report.pdf, and out/report.PDF stays as it is.
            1 -> listOf(imagesToPdf(files, outFile.withExtension("pdf")))
            2 -> listOf(zip(files, outFile.withExtension("zip")))
            3 -> listOf(unzip(files.first(), outFile))
            else -> throw IllegalArgumentException("convertType $convertType")
        }
    }

    /**
     * use closes the document even when rendering throws.
     */
    fun pdfToImages(pdf: File, outDir: File): List<File> = PDDocument.load(pdf).use { document ->
        outDir.mkdirs()
        val renderer = PDFRenderer(document)
        (0 until document.numberOfPages).map { page ->
            val bitmap = renderer.renderImage(page, 2f)
            // Pages are numbered from 1: report.pdf gives report_1.jpg, report_2.jpg and so on,
            // overwriting files with those names.
            File(outDir, "${pdf.nameWithoutExtension}_${page + 1}.jpg").apply {
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
    }

    /**
     * Each image becomes one page, in the order given, whose size in points equals the bitmap's
     * size in pixels.
     */
    fun imagesToPdf(images: List<File>, outFile: File): File = PDDocument().use { document ->
        images.forEach { image ->
            val bitmap = image.inputStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("${image.name} 不是图片")
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            val page = PDPage(PDRectangle(width, height))
            document.addPage(page)
            PDPageContentStream(document, page).use {
                // JPEGFactory stores the bitmap as JPEG data inside the PDF.
                it.drawImage(JPEGFactory.createFromImage(document, bitmap), 0f, 0f, width, height)
            }
        }
        // parentFile is null for a bare name, and then no folder is made.
        outFile.parentFile?.mkdirs()
        document.save(outFile)
        outFile
    }

    fun zip(files: List<File>, outFile: File): File {
        outFile.parentFile?.mkdirs()
        // Entry names are relative to each chosen item's parent, so the item's own name becomes
        // the top folder. /sdcard/Photos containing a/b.jpg gives Photos/a/b.jpg, and a file
        // /sdcard/x.txt gives x.txt. Only files get entries, so empty folders are dropped. Two
        // items with the same name make putNextEntry throw a ZipException for the duplicate.
        ZipOutputStream(outFile.outputStream()).use { zip ->
            files.forEach { chosen ->
                chosen.walkTopDown().filter { it.isFile }.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(chosen.parentFile ?: chosen).path))
                    file.inputStream().use { it.copyTo(zip) }
                    // Each entry is closed before the next one starts.
                    zip.closeEntry()
                }
            }
        }
        return outFile
    }

    fun unzip(archive: File, outDir: File): File {
        ZipFile(archive).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val target = File(outDir, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // Archives may list files without their directory entries, so parent folders
                    // are made for each file.
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
        }
        // Also made at the end, so an archive with no entries still yields the folder.
        outDir.mkdirs()
        return outDir
    }

    /**
     * The check ignores case and appends otherwise: a.ZIP stays, a becomes a.zip, and a.pdf
     * becomes a.pdf.zip.
     */
    private fun File.withExtension(extension: String) =
        if (name.endsWith(".$extension", ignoreCase = true)) this else File(path + ".$extension")
}
