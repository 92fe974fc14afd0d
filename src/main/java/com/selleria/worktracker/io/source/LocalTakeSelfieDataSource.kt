/*
 * Holds the selfie being taken and writes it to a JPEG file, whose Uri is then uploaded as a
 * compliance attachment.
 */
package com.selleria.worktracker.io.source

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

class LocalTakeSelfieDataSource {

    var bitmap: Bitmap? = null

    /** Blocking: call it off the main thread. Null when no photo was taken. */
    fun saveToFile(dir: File): Uri? {
        val photo = bitmap ?: return null
        val file = File(dir, "selfie.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
