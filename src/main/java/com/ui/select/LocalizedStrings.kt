package com.ui.select

import b.c.d.ni
import com.f.a.c.H
import com.f.a.d.Y
import com.ui.select.ChipFieldColors
import java.util.Locale

open class LocalizedStrings constructor(
        private val resourcesClassLoader: ClassLoader,
        private val bundleName: String,
        private val key: String
) {

    companion object {
        @JvmStatic
        fun chipColorScheme(colors: ni): ChipFieldColors {
            return ChipColorScheme(colors)
        }
    }

    // The bundle key is the key followed by the locale's category for the given index.
    open fun formatString(
            locale: Locale,
            index: Int,
            vararg args: Any?,
    ): String {
        // The bundle is loaded on every call for the given locale and resourcesClassLoader.
        val bundle = e.a.a.b.a.a(resourcesClassLoader, bundleName, locale)
        // Formatting uses the same locale as the lookup; args must match the placeholders in the
        // looked-up string, or String.format throws.
        return String.format(
                locale,
                bundle.getString("$key.${H.a(Y.a(locale)).a(index)}"),
                *args
        )
    }
}
