package formatting

/**
 * Names the PNG file of an image, e.g. "icon_cup" gives "icon_cup.png".
 */
class PngFormatter {
    fun format(name: String): String = "$name.png"
}
