/*
 * Shrinks an image from the camera or the gallery to fit within 612 by 816 pixels, applies its
 * EXIF rotation, saves it as JPEG and returns a file URI string for the result. Both save entry
 * points find a source path, pass it to compressImage, then give the bitmap and a target File to
 * saveImageBitmap. If any step fails they fall back to the original URI. compressImage first reads
 * only the bounds and picks target dimensions and a sample size. It then decodes, redraws the
 * image scaled onto a new bitmap and rotates it.
 */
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
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageManager {
        /**
         * Builds only the File object under FileManager's image directory and creates nothing on
         * disk; the same filename always yields the same path.
         */
        fun createImageFile(ctx: Context, filename: String): File {
            val imageName = "JPEG_${filename}.jpg"
            val imageDirectory = FileManager.getImageDirectory(ctx)
            return File(imageDirectory, imageName)
           }
    
     /**
      * Compresses the photo in place, since the result is written back over the same file. If
      * decoding yields null or anything throws, the URI of the unchanged file is returned instead.
      */
     fun saveImageFromCamera(file : File) : String{
             //To Compress Image size
             try {
                 val filePath = file.absolutePath
                 val bitmap = ImageManager.compressImage(filePath)
                 bitmap?.let {
                     //Save Compressed Image Bitmap
                     val path = ImageManager.saveImageBitmap(bitmap,file)
                     if(path.isNullOrEmpty()){
                         return Uri.fromFile(file).toString()
                     }else{
                         return Uri.fromFile(File(path)).toString()
                     }
                 }
             } catch (e : Exception){
                 return Uri.fromFile(file).toString()
             }
             return Uri.fromFile(file).toString()
         }
    
     /**
      * Because it is declared inside the object, this extension is visible only where ImageManager
      * is in scope as a receiver.
      */
     fun String.toFile() : File{
             return File(this)
         }
    
     /**
      * Unlike the camera path, the compressed copy goes to a new file named from filename in the
      * image directory, and the gallery item itself is left as it is.
      */
     fun saveImageFromGallery(context : Context, uri: Uri, filename: String): String{
             //To Compress Image size
             try {
                 // The !! turns a missing MediaStore path into an exception, which the catch below
                 // answers by returning the original uri.
                 val imageUri = getImagePath(context,uri)!!
                 val bitmap =compressImage(imageUri)
                 val file = createImageFile(context,filename)
                 bitmap?.let {
                     //Save Compressed Image Bitmap
                      val path = saveImageBitmap(bitmap,file)
                     if(path.isNullOrEmpty()){
                         return uri.toString()
                     }else{
                         return Uri.fromFile(File(path)).toString()
                     }
                 }
             } catch (e : Exception){
                 return uri.toString()
             }
             return uri.toString()
         }
    
         /**
          * Reads the MediaStore DATA column of the first row; returns null when the resolver gives
          * no cursor or the cursor has no rows.
          */
         private fun getImagePath(context : Context,uri: Uri) : String?{
             var path : String? = null
             val projection = arrayOf(MediaStore.Images.Media.DATA)
             val cursor : Cursor? = context.contentResolver.query(uri, projection, null, null, null)
             cursor?.let{
                 if (it.moveToFirst()) {
                     path = it.getString(it.getColumnIndexOrThrow(projection[0]))
                 }
                 cursor.close()
             }
    
             return path
         }
         /**
          * This returns the written path, or null if opening or compressing failed. The stream is
          * closed in every case.
          */
         fun saveImageBitmap(image: Bitmap, file : File): String? {
             var fos: FileOutputStream? = null
             try {
                 // Compressing into a sibling .tmp file and then renaming it keeps a half-written
                 // JPEG out of file. This matters when file is also the source, as in
                 // saveImageFromCamera.
                 val tmp = File(file.path + ".tmp")
                 fos = FileOutputStream(tmp)
                 // Quality 90 on the 0 to 100 JPEG scale; compress returns false if the bitmap
                 // could not be written.
                 if (!image.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                     tmp.delete()
                     return null
                 }
                 fos.close()
                 if (!tmp.renameTo(file)) return null
                 val path = file.path
                 return path
             } catch (e: Exception) {
                 e.printStackTrace()
             } finally {
                 if (fos != null) fos.close()
             }
             return null
         }
    
         /**
          * Output bounds in pixels form a 3:4 portrait box, which matches the 0.75 ratio tested in
          * compressImage.
          */
         private const val maxHeight = 816.0f
         private const val maxWidth = 612.0f
         /**
          * Returns a new bitmap that keeps the aspect ratio and carries the EXIF rotation. It is
          * scaled down only when the source exceeds maxWidth or maxHeight. It returns null when
          * decoding fails or memory runs out.
          */
         fun compressImage(filePath: String): Bitmap? {
         var scaledBitmap: Bitmap? = null
         val options = BitmapFactory.Options().apply {
             inJustDecodeBounds = true
//			    Returns null, sizes are in the options variable
         }
         // With inJustDecodeBounds set, this only fills outWidth and outHeight and returns null,
         // so bmp stays null unless the full decode below succeeds.
         var bmp = BitmapFactory.decodeFile(filePath, options)
         var actualHeight = options.outHeight
         var actualWidth = options.outWidth
    
             val imgRatio: Float = (actualWidth / actualHeight).toFloat()
        
             val imgRatio1 = actualWidth.toFloat()
             val imgRatio2 = actualHeight.toFloat()
         // Example: a 1632 by 1224 landscape takes the ratio-above-0.75 branch and becomes 612 by
         // 612 / 1632 * 1224 = 459. A 1224 by 1632 portrait takes the first branch and becomes 612
         // by 816.
         when {
             (imgRatio2 > maxHeight || imgRatio1 > maxWidth) -> {
                 when {
                     imgRatio < 0.75f -> {
                         actualWidth =(maxHeight / imgRatio2 * actualWidth).toInt()
                         actualHeight = maxHeight.toInt()
                     }
                     imgRatio > 0.75f -> {
                         actualHeight =(maxWidth / actualWidth * imgRatio2).toInt()
                         actualWidth = maxWidth.toInt()
                     }
                     else -> {
                         actualWidth = maxWidth.toInt()
                         actualHeight = maxHeight.toInt()
                     }
                 }
             }
         }
         // This must run before the full decode, while options still holds the original bounds
         // that the sample size is measured against.
         options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
    
             options.apply {
                 inJustDecodeBounds = false
                 inPurgeable = true
                 inInputShareable = true
                 inTempStorage = ByteArray(16 * 1024)
             }
         try {
             //	        load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
         } catch (exception: OutOfMemoryError) {
             exception.printStackTrace();
    
         }
         // An OutOfMemoryError in the decode above leaves bmp null from the bounds-only pass, so
         // that case ends here.
         if (bmp == null) return null
         try {
             scaledBitmap =
                 Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
         } catch (exception: OutOfMemoryError) {
             exception.printStackTrace()
             return null
         }
         // After the real decode, outWidth and outHeight hold the sampled size, so these ratios
         // stretch the sampled bitmap to the target. For example, 1632 by 1224 at sample size 3
         // decodes to 544 by 408, giving 612 / 544 = 1.125.
         val ratioX: Float = actualWidth / (options.outWidth.toFloat())
         val ratioY: Float = actualHeight / (options.outHeight.toFloat())
         val middleX: Float = actualWidth / 2.0f
         val middleY: Float = actualHeight / 2.0f
    
         val scaleMatrix: Matrix = Matrix()
         scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
    
         val canvas: Canvas = Canvas(scaledBitmap!!)
         canvas.setMatrix(scaleMatrix)
         // Drawing the bitmap centred on the middle point and scaling about that same point makes
         // it cover the whole target. In the example, the left edge at 306 - 272 = 34 scales by
         // 1.125 about 306 to land at 0.
         canvas.drawBitmap(
             bmp,
             ((middleX - bmp.width / 2).toFloat()),
             (middleY - bmp.height / 2),
             Paint(Paint.FILTER_BITMAP_FLAG)
         )
       
    
         //		 check the rotation of the image and display it properly
        val exif : ExifInterface
        try {
             exif = ExifInterface(filePath);
         val orientation = exif.getAttributeInt(
             ExifInterface.TAG_ORIENTATION, 0
         );
         val matrix = Matrix();
         // EXIF orientations 6, 3 and 8 get rotations of 90, 180 and 270 degrees. Any other value,
         // including the default 0 for a missing tag, keeps the identity matrix.
         if (orientation == 6) {
             matrix.postRotate(90f);
         } else if (orientation == 3) {
             matrix.postRotate(180f);
         } else if (orientation == 8) {
             matrix.postRotate(270f);
         }
            // A 90 or 270 degree rotation swaps width and height, so an 816 by 612 bitmap becomes
            // 612 by 816.
            scaledBitmap = Bitmap.createBitmap(
                 scaledBitmap, 0, 0,
                 scaledBitmap.width, scaledBitmap.height,
                 matrix, true
         );
     } catch ( e : IOException) {
         // If the EXIF data can't be read, the scaled bitmap is returned without rotation.
         e.printStackTrace();
     }
         
         return scaledBitmap;
     }
    
    
         /**
          * Starts from the rounded smaller of the two side ratios. It then raises that value one
          * step at a time until the sampled pixel count is at most twice the requested area.
          */
         private fun calculateInSampleSize(
         options: BitmapFactory.Options,
         reqWidth: Int,
         reqHeight: Int
     ): Int {
         // Raw height and width of image
         val height = options.outHeight
         val width = options.outWidth
        
          var inSampleSize: Int = when {
             height > reqHeight || width > reqWidth -> {
                 // Calculate ratios of height and width to requested height and width
                 val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                 val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
    
                 // Choose the smallest ratio as inSampleSize value, this will guarantee
                 // a final image with both dimensions larger than or equal to the
                 // requested height and width.
                 minOf(heightRatio, widthRatio)
             }
             else -> {
                 1
             }
         }
             
             // This offers some additional logic in case the image has a strange
         // aspect ratio. For example, a panorama may have a much larger
         // width than height. In these cases the total pixels might still
         // end up being too large to fit into the memory allocation.
         val totalPixels = (width * height).toFloat()
         val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
    
         // Example: 1632 by 1224 against 612 by 459 gives round(2.67) = 3 for both ratios. Since
         // 1997568 / 9 = 221952 is under the cap of 561816, the value 3 is kept.
         while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
             inSampleSize++
         }
    
         return inSampleSize
     }
    
    
        
}
