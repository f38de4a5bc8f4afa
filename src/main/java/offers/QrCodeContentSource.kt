/*
 * Abstracts a no-argument source of the QR code's string content.
 */
package offers

interface QrCodeContentSource {
    fun execute(): String
}
