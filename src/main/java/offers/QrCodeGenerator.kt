package offers

import android.graphics.Color
import qh.d_2
import vb.a_2
import vb.c_2
import vb.e_2
import vb.h_2

/**
 * Class for encoding Strings to QR codes in the form of int arrays.
 */
class QrCodeGenerator {
    private val writer = e_2()

    /**
     * Encodes provided string data into a pixel array representing a QR code.
     *
     * @param cardNumber String to encode into a QR code.
     * @param size The width and height of the view, in pixels, used to display the QR code.
     * @return An array of pixels, where each element represents a pixel in a flattened grid.
     * @throws h_2 if the data cannot be encoded.
     */
    @Throws(h_2::class)
    fun generatePixels(cardNumber: String, size: Int): IntArray {
        // Width and height are both size, so a square code is requested.
        val bitMatrix = writer.a(cardNumber, a_2.QR_CODE, size, size, HINTS)

        val width = bitMatrix.h()
        val height = bitMatrix.g()
        // Row-major layout: index = y * width + x. With width 3, pixel (2, 1) sits at index 5. The
        // length comes from width and height here, not from size.
        val pixelArray = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Pull x & y of each pixel out of BitMatrix and set its colour in pixel array.
                pixelArray[offset + x] = if (bitMatrix.f(x, y)) Color.BLACK else Color.WHITE
            }
        }

        return pixelArray
    }

    private companion object {
        // Encoding hints: character set and a zero margin.
        @Deprecated("")
        private val HINTS = mapOf(c_2.CHARACTER_SET to d_2.b.name(), c_2.MARGIN to 0)
    }
}
