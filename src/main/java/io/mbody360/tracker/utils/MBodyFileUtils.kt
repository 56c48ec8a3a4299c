/*
 * Saves an archive from an HTTP response body and extracts it into a directory. processZipResponse
 * streams the body into icons.zip in filesDir, and unzip then walks the entries. writeIntoFile
 * copies each entry's bytes, and the temporary zip is deleted after extraction. IOExceptions are
 * logged through Timber rather than thrown.
 */
package io.mbody360.tracker.utils

import android.content.Context

import io.mbody360.tracker.extensions.replaceSuffix

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import okhttp3.ResponseBody

import timber.log.Timber

object MBodyFileUtils {

    fun processZipResponse(context: Context, body: ResponseBody, destPath: String) {
        val file = File(context.filesDir, "icons.zip")
        try {
            val buffer = ByteArray(Constants.ZIP_FILE_BUFFER_SIZE)
            // contentLength can be -1 when the length is unknown. Here it only feeds the progress
            // log.
            val fileSize = body.contentLength()

            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream: OutputStream ->
                    var total: Long = 0
                    while (true) {
                        val count = inputStream.read(buffer)
                        if (count == -1) {
                            break
                        }
                        // For example, a 10000-byte body read through the 4096-byte buffer could
                        // arrive as reads of 4096, 4096 and 1808, followed by -1.
                        total += count.toLong()
                        outputStream.write(buffer, 0, count)
                        Timber.i("Assets file processed: %d of %d", total, fileSize)
                    }
                    outputStream.flush()
                }
            }
            // Extraction runs only after use has closed both streams, so the zip is fully written
            // to disk.
            unzip(file, File(destPath))
            // delete zip after extraction
            file.delete()
        } catch (ex: IOException) {
            Timber.e("Error processing assets download response: %s", ex.message)
        }
    }

    /**
     * Unzip the icons so that they can be accessed within the application.
     * @param zipFile Location of zip file
     * @param targetDirectory Location where the icons will be moved to
     */
    fun unzip(zipFile: File, targetDirectory: File) {
        val zis = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        try {
            var ze: ZipEntry?
            while (zis.nextEntry.also { ze = it } != null) {
                val file = File(targetDirectory, ze!!.name.replaceSuffix("_XL.png", "_xl.png"))
                // skip entries that would resolve outside the target directory
                if (!file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) continue
                // A directory entry creates itself, and a file entry creates its parent, so files
                // listed before their folder entry still get a directory.
                val dir = if (ze!!.isDirectory) file else file.parentFile
                // FileNotFoundException is an IOException, so a failed mkdirs ends the whole
                // extraction through the catch below.
                if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                if (ze!!.isDirectory) continue
                // ZipInputStream.read stops at the end of the current entry, and the next
                // nextEntry call moves on to the following entry.
                writeIntoFile(file, zis)
            }
        } catch (ex: IOException) {
            Timber.e("Error extracting downloaded assets: %s", ex.message)
        } finally {
            zis.close()
        }
    }

    private fun writeIntoFile(file: File, zis: ZipInputStream) {
        val fout = FileOutputStream(file)
        val buffer = ByteArray(8192)
        var len: Int
        try {
            while (zis.read(buffer).also { len = it } != -1) fout.write(buffer, 0, len)
        } catch (e: IOException) {
            // a partially written file is kept
        } finally {
            fout.close()
        }
    }
}
