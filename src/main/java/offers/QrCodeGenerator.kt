package offers

import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Class for encoding Strings to QR codes in the form of int arrays.
 */
class QrCodeGenerator {
    private val writer = MultiFormatWriter()

    /**
     * Encodes provided string data into a pixel array representing a QR code.
     *
     * @param cardNumber String to encode into a QR code.
     * @param size The width and height of the view, in pixels, used to display the QR code.
     * @return An array of pixels, where each element represents a pixel in a flattened grid.
     * @throws WriterException if the data cannot be encoded.
     */
    @Throws(WriterException::class)
    fun generatePixels(cardNumber: String, size: Int): IntArray {
        // Width and height are both size, so a square code is requested.
        val bitMatrix = writer.encode(cardNumber, BarcodeFormat.QR_CODE, size, size, HINTS)

        val width = bitMatrix.width
        val height = bitMatrix.height
        // Row-major layout: index = y * width + x. With width 3, pixel (2, 1) sits at index 5. The
        // length comes from width and height here, not from size.
        val pixelArray = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Pull x & y of each pixel out of BitMatrix and set its colour in pixel array.
                pixelArray[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        return pixelArray
    }

    private companion object {
        // Encoding hints: character set and a zero margin.
        @Deprecated("")
        private val HINTS = mapOf(EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(), EncodeHintType.MARGIN to 0)
    }
}
