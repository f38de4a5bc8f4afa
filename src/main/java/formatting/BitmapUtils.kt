package formatting

import android.graphics.Bitmap

// Helper function to convert an IntArray to a Bitmap
fun IntArray.toBitmap(bitmapSize: Int): Bitmap {
    // The array must hold at least bitmapSize * bitmapSize pixels in row order, e.g. 16 for size
    // 4.
    val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
    // A stride equal to the width means each row follows straight on from the previous one.
    bitmap.setPixels(this, 0, bitmapSize, 0, 0, bitmapSize, bitmapSize)
    return bitmap
}
