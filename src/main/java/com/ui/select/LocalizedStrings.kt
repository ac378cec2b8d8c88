/*
 * Looks up format strings in a resource bundle by plural category and fills them with arguments.
 * Its companion also wraps a TextFieldColors as a ChipColorScheme.
 */
package com.ui.select

import androidx.compose.material3.TextFieldColors
import com.ibm.icu.text.PluralRules
import com.ibm.icu.util.ULocale
import com.ui.select.SelectableTextFieldColors
import java.util.Locale
import java.util.ResourceBundle

open class LocalizedStrings constructor(
        private val resourcesClassLoader: ClassLoader,
        private val bundleName: String,
        private val key: String
) {

    companion object {
        @JvmStatic
        fun chipColorScheme(colors: TextFieldColors): SelectableTextFieldColors {
            return ChipColorScheme(colors)
        }
    }

    // The bundle key is the key followed by the locale's category for the given index.
    open fun formatString(
            locale: Locale,
            index: Int,
            vararg args: Any?,
    ): String {
        // Example: key "items", index 1 and an English locale give the category "one", so the
        // pattern stored at "items.one" is formatted with args. A missing bundle or key makes
        // getBundle or getString throw.
        val bundle = ResourceBundle.getBundle(bundleName, locale, resourcesClassLoader)
        return String.format(
                locale,
                bundle.getString("$key.${PluralRules.forLocale(ULocale.forLocale(locale)).select(index.toDouble())}"),
                *args
        )
    }
}
