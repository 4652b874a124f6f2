package com.brasaren.ammobile.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Helper class to manage the file operations.
 */
@Suppress("DEPRECATION")
object FileManager {


    const val DOWNLOAD_FOLDER_NAME = "downloads"

    /** File size constants */
    const val SPACE_KB = 1024.0
    const val SPACE_MB = 1024.0 * 1024.0
    const val SPACE_GB = 1024.0 * 1024.0 * 1024.0
    const val SPACE_TB = 1024.0 * 1024.0 * 1024.0 * 1024.0

    private const val AUTHORITY="com.brasaren.ammobile.fileprovider"

    /**
     * To get the storage directory for the app's private documents directory.
     * These files will be only accessible by the application and will be
     * deleted when the application is uninstalled.
     *
     * @return A File representing the private directory
     */
    fun getDocumentDirectory(context: Context): File? {
        // Environment.DIRECTORY_DOCUMENTS needs API 19, yet the check is strictly above KITKAT, so
        // API 19 still uses Downloads.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        else
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    }

    fun getVideoDirectory(context: Context): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)

    }

    fun getImageDirectory(context: Context): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    }

    /**
     * creates a unique file with the "JPEG" prefix as the name with
     * the ".jpg" extension in the app's private pictures directory
     *
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        return File.createTempFile("JPEG",
                ".jpg",
                getImageDirectory(context))
    }

    /**
     * returns the assignment video file inside the "videos" folder of the
     * app's private pictures directory
     */
    fun createVideoFile(context: Context): File {

        // Always the same name, so each call returns one fixed path that a new recording
        // overwrites; the "videos" folder is not created here.
        var file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "videos"
        )
        file = File(file,"VID_assignment.mp4")
        return file

    }

    /**
     * returns the assignment audio file inside the "audios" folder of the
     * app's cache directory
     */
    fun createAudioFile(context: Context): File {

        var file = File(
                context.cacheDir,
                "audios"
        )
        // The "audios" folder is not created here, so a caller writing to this path must create
        // the parent first.
        file = File(file,"AUD_assignment.3gp")
        return file

    }
    fun getUri(context: Context, file: File): Uri {
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, AUTHORITY, file)

    }
    fun getActualAudioPath(context: Context,uri:Uri): String? {
        var result: String? = null
        val proj = arrayOf(MediaStore.Audio.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri, proj, null, null, null)
        // Returns null when the query yields no row; the cursor is closed only when a row was
        // found.
        if (cursor != null && cursor.moveToFirst() ) {

            val column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            result = cursor.getString(column_index)
            cursor.close()
        }
        return result
    }


    /**
     * Method to return the compressed image of given image
     *
     * @param filePath  image path
     * @param maxWidth  image max width
     * @param maxHeight image max height
     * @return
     */

    fun compressImage(filePath: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        var scaledBitmap: Bitmap? = null
        var bmp: Bitmap? = null
        val width: Int
        val height: Int
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        bmp = BitmapFactory.decodeFile(filePath, options)
        val actualHeight = options.outHeight
        val actualWidth = options.outWidth
        val imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = maxWidth.toFloat() / maxHeight
        if (actualHeight <= maxHeight && actualWidth <= maxWidth) {
            width = actualWidth
            height = actualHeight
        } else {
            if (imgRatio < maxRatio) {
                // Taller than the target shape: height is pinned and width scaled, e.g. 3000x4000
                // into 1000x1000 gives 750x1000.
                width = (maxHeight.toFloat() / actualHeight).times(actualWidth).toInt()
                height = maxHeight
            } else if (imgRatio > maxRatio) {
                height = (maxWidth.toFloat() / actualWidth).times(actualHeight).toInt()
                width = maxWidth
            } else {
                width = maxWidth
                height = maxHeight
            }
        }
        // Decoding at a power-reduced size first keeps the full-resolution bitmap out of memory.
        options.inSampleSize = calculateInSampleSize(options, width, height)
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        if (bmp == null) return null
        try {
            scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
            return null
        }
        // inSampleSize can leave the decoded bitmap larger than the target, so the canvas matrix
        // scales the rest; e.g. 1500x2000 drawn into 750x1000 uses 0.5 on both axes.
        val ratioX = width.toFloat() / options.outWidth
        val ratioY = height.toFloat() / options.outHeight
        val middleX = width / 2.0f
        val middleY = height / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        // Drawing centred with the matrix pivoted at the middle makes the scaled image fill the
        // target bitmap.
        canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        try {
            val exif = ExifInterface(filePath)
            // Exif orientations 3, 6 and 8 are rotations of 180, 90 and 270 degrees; any other
            // value leaves the identity matrix.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            when (orientation) {
                3 -> matrix.postRotate(180f)
                6 -> matrix.postRotate(90f)
                8 -> matrix.postRotate(270f)
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return scaledBitmap
    }

    /**
     * Returns at least 1. The ratio uses the smaller of the two axes, then the while loop raises
     * it until the decoded pixels are at most twice the requested area; e.g. 4000x3000 against
     * 1000x750 gives 4, since 12,000,000/16 is 750,000 and under the 1,500,000 cap.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int,
                                      reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        return inSampleSize
    }

    /**
     * delete the given file
     *
     * @param directory A directory to delete
     */
    fun deleteFiles(directory: File) {
        try {
            if (directory.isDirectory) {
                directory.listFiles().forEach { deleteFiles(it) }
            }
            directory.delete()
        } catch (e: Exception) {

        }
    }


    /**
     * To get the storage directory for the app's private music directory.
     * These files will be only accessible by the application and will be
     * deleted when the application is uninstalled.
     *
     * @param directoryName Name of the sub directory.
     *
     * @return A File representing the private directory
     */
    fun createExternalMusicDirectory(context: Context, directoryName: String): File? {
        // Get the directory for the app's private music directory.
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_MUSIC),
                directoryName)
        // The result of mkdirs is ignored, so the returned directory may not exist.
        if (!file!!.exists()) {
            if (!file.mkdirs()) {
            }
        }
        return file
    }

    /* Checks if external storage is available for read and write */
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            return true
        }
        return false
    }

    /* Checks if external storage is available to at least read */
    fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            return true
        }
        return false
    }

    /**
     *
     * function, to get the real file size in bytes
     *
     * @param filePathURL [String], url of file
     *
     * @return [Int], prescise size of file
     */
    fun getFileSize(filePathURL: String): Int {
        // Reports 0 on any failure, so 0 means either an empty file or an unreachable URL; -1
        // comes through when the server sends no Content-Length.
        var totalFileSize = 0
        try {
            val url = URL(filePathURL)
            // The stream is opened and closed only so the connection is made; no body is read.
            val urlc = url.openConnection()
            totalFileSize = urlc.contentLength
            urlc.getInputStream().close()
        } catch (e: Exception) {
            totalFileSize = 0
        }
        return totalFileSize
    }

    /**
     * @param totalFileSize : Int
     * @return String : value
     */
    fun getActualSize(totalFileSize: Int): String {
        if (totalFileSize < SPACE_KB) {
            try {
                return totalFileSize.toString()
            } catch (e: Exception) {
            }

        } else if (totalFileSize < SPACE_MB) {
            try {
                return (totalFileSize / SPACE_KB).toInt().toString()
            } catch (e: Exception) {
            }

        } else if (totalFileSize < SPACE_GB) {
            try {
                return (totalFileSize / SPACE_MB).toInt().toString()
            } catch (e: Exception) {
            }

        } else if (totalFileSize < SPACE_TB) {
            try {
                return (totalFileSize / SPACE_GB).toInt().toString()
            } catch (e: Exception) {
            }

        } else {
            try {
                return (totalFileSize / SPACE_TB).toInt().toString()
            } catch (e: Exception) {
            }

        }
        return totalFileSize.toString()
    }


    /**
     * @param totalFileSize : Int
     * @return String : unit
     */
    fun getUnit(totalFileSize: Int): String {
        var unit = "Byte(s)"

        if (totalFileSize < SPACE_KB) {

        } else if (totalFileSize < SPACE_MB) {
            try {
                unit = "KB"
            } catch (e: Exception) {
            }

        } else if (totalFileSize < SPACE_GB) {
            try {
                unit = "MB"
            } catch (e: Exception) {
            }

        } else if (totalFileSize < SPACE_TB) {
            try {
                unit = "GB"
            } catch (e: Exception) {
            }

        } else {
            try {
                unit = "TB"
            } catch (e: Exception) {
            }

        }
        return unit
    }

}
