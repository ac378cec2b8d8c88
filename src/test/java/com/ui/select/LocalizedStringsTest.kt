/*
 * Checks that formatString picks the plural form by locale: English gives 1 file and 3 files, and
 * Polish gives three different words for 1, 3 and 5. Asking for a name the bundle lacks throws
 * MissingResourceException.
 */
package com.ui.select

import java.util.Locale
import java.util.MissingResourceException
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedStringsTest {
    private val strings = LocalizedStrings(javaClass.classLoader, "plurals", "files")

    @Test
    fun formatsThePluralFormOfTheLocale() {
        assertEquals("1 file", strings.formatString(Locale.ENGLISH, 1, 1))
        assertEquals("3 files", strings.formatString(Locale.ENGLISH, 3, 3))
        val polish = Locale.forLanguageTag("pl")
        assertEquals("1 plik", strings.formatString(polish, 1, 1))
        assertEquals("3 pliki", strings.formatString(polish, 3, 3))
        assertEquals("5 plików", strings.formatString(polish, 5, 5))
    }

    @Test(expected = MissingResourceException::class)
    fun aKeyTheBundleLacksThrows() {
        LocalizedStrings(javaClass.classLoader, "plurals", "folders").formatString(Locale.ENGLISH, 1, 1)
    }
}
