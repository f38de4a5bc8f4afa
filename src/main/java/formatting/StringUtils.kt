package formatting

import app.state2.TextPatterns
import java.util.Locale

fun String.withPrefix(prefix: String, original: String) : String {
    return "${prefix}${original}"
}

fun String.capitalize() : String {
    return if (length > 0) {
        this[0]
            .let {
                if (it.isLowerCase())
                    // Title case, not upper case, is used for the first character. Only that
                    // character changes, and an empty string is returned as is.
                    it.titlecase(Locale.UK)
                else
                    it.toString()
            }
            .plus(substring(1)
        )
    } else this
}

fun String.groupDigits(): String {
    // Spaces are stripped first, so regrouping an already grouped string gives the same result.
    val input = this.replace(" ", "").trim()

    val formattedString = StringBuilder()
    // Inserts a space before index 6 and before index 11, e.g. "12345678901234" becomes "123456
    // 78901 234".
    for (i in input.indices) {
        if (i == 6 && i != 0) {
            formattedString.append(" ")
        }
        if (i == 11 && i != 0) {
            formattedString.append(" ")
        }
        formattedString.append(input[i])
    }

    return formattedString.toString()
}

/**
 * Convert a string in the form of RRGGBBAA to a string
 * in the form of AARRGGBB.
 *
 * @throws IllegalArgumentException if the string is an unknown/invalid color
 * @return a string in the form of AARRGGBB
 */
fun String.convertRgbaToArgb(): String {
    require(this.isHexColor()) {
        "Unknown/bad color $this, must be in the format of #RRGGBBAA"
    }

    // The last two characters move to just after the '#', e.g. "#11223344" becomes "#44112233".
    val alpha = this.substring(this.length - 2, this.length)
    val rgb = this.substring(1, this.length - 2)
    return "#$alpha$rgb"
}

/**
 * Checks if the given string represents a valid hexadecimal color.
 *
 * @return `true` if the string is a valid hexadecimal color, `false` otherwise.
 */
fun String.isHexColor(): Boolean {
    return TextPatterns.hexColorPattern.matches(this)

}

/**
 * Removes all matches of the whitespace pattern from the input string.
 *
 * @return The sanitized string.
 */
fun String.sanitizeInput(): String {
    return TextPatterns.whitespacePattern.replace(this, "")
}


fun String.isHttps(): Boolean {
    return this.startsWith("https", ignoreCase = true)
}

/**
 * The same helpers for callers that name them as StringUtils.x(value).
 */
object StringUtils {
    fun groupDigits(value: String) = value.groupDigits()

    fun convertRgbaToArgb(value: String) = value.convertRgbaToArgb()

    fun sanitizeInput(value: String) = value.sanitizeInput()

    fun isHttps(value: String) = value.isHttps()
}
