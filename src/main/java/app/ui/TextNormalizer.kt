/*
 * Lower-cases text with English-locale rules and trims the result; null becomes empty.
 */
package app.ui

import java.util.Locale

object TextNormalizer {
    @JvmStatic fun lowerCase(input: String?): String = input?.lowercase(Locale.ENGLISH) ?: ""
    /**
     * For example, "  AbC " becomes "abc".
     */
    @JvmStatic fun normalize(input: String?): String = lowerCase(input).trim()
}
