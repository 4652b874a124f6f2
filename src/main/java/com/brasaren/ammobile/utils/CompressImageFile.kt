package com.brasaren.ammobile.utils

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Compresses the image at path with ImageManager and returns the compressed file's path. A path
 * that is no file (a picked image's uri path) is read through uri instead. With shouldOverride the
 * result replaces the file at path, if there is one; otherwise it is written to the image directory. If the image
 * cannot be written, path comes back unchanged.
 */
suspend fun Context.compressImageFile(path: String, shouldOverride: Boolean = true, uri: Uri): String =
    withContext(Dispatchers.IO) {
        var source = File(path)
        // The copy always goes to the same cache file, so each call overwrites the previous copy.
        if (!source.isFile) {
            source = File(cacheDir, "compress_source.jpg")
            contentResolver.openInputStream(uri)?.use { input ->
                source.outputStream().use { input.copyTo(it) }
            }
        }
        // The file at path is overwritten only when path is a real file. A uri path always gets a
        // new file named after its last segment.
        val target = if (shouldOverride && File(path).isFile) File(path)
            else ImageManager.createImageFile(this@compressImageFile, File(path).nameWithoutExtension)
        val bitmap = ImageManager.compressImage(source.absolutePath)
        // When compressImage returns null, nothing is saved and the original path is returned.
        bitmap?.let { ImageManager.saveImageBitmap(it, target) } ?: path
    }
