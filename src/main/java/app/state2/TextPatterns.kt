/*
 * Lazily built regexes for one whitespace character and an eight-hex-digit colour after #.
 */
package app.state2

object TextPatterns {
    val whitespacePattern by lazy { Regex("\\s") }
    val hexColorPattern by lazy { Regex("(#([\\da-fA-F]){8})") }
}
