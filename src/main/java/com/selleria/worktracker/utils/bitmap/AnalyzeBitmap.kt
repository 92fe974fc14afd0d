/*
 * Checks on its own scope whether a photo is usable: neither too dark nor washed out, judged by
 * the average brightness of a grid of sampled pixels.
 */
package com.selleria.worktracker.utils.bitmap

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnalyzeBitmap(private val scope: CoroutineScope) {

    fun analyze(bitmap: Bitmap, onResult: (usable: Boolean) -> Unit): Job = scope.launch {
        onResult(brightness(bitmap) in MIN_BRIGHTNESS..MAX_BRIGHTNESS)
    }

    /** Average brightness, 0 to 255. */
    fun brightness(bitmap: Bitmap): Int {
        var sum = 0L
        var count = 0
        for (x in 0 until GRID) for (y in 0 until GRID) {
            val pixel = bitmap.getPixel(x * (bitmap.width - 1) / (GRID - 1), y * (bitmap.height - 1) / (GRID - 1))
            sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
            count++
        }
        return (sum / count).toInt()
    }

    private companion object {
        const val GRID = 10
        const val MIN_BRIGHTNESS = 40
        const val MAX_BRIGHTNESS = 220
    }
}
