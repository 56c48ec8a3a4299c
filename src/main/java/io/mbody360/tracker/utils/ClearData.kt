/*
 * Deletes the app's data directory and then restarts the process through ProcessPhoenix. Every
 * top-level entry except "lib" is removed recursively, with a directory's children deleted before
 * the directory itself.
 */
package io.mbody360.tracker.utils

import android.content.Context

import com.jakewharton.processphoenix.ProcessPhoenix

import java.io.File

class ClearData(private val context: Context) {

    fun deleteDataAndRestart() {
        try {
            // The data directory is taken as the parent of cacheDir. A null parent skips deletion.
            val dir = context.cacheDir.parent?.let { File(it) }
            if (dir != null && dir.exists()) {
                deleteFolders(dir.list(), dir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This call runs in finally, so the restart happens even when deletion throws.
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    private fun deleteFolders(children: Array<String>?, dir: File) {
        children?.indices?.forEach {
            if (children[it] != "lib") {
                deleteDir(File(dir, children[it]))
            }
        }
    }

    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            children?.indices?.forEach { i ->
                if (!deleteDir(File(dir, children[i]))) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }
}
