/*
 * Runs a desktop window with both field forms built over one shared SelectableItems of five
 * Language values, and a line under them that counts the selected items. Each field keeps its text
 * in its own state, a String for the plain field and a TextFieldValue for the chip field, and each
 * callback writes back into that state only. The count line reads selectedItems(), which is a
 * Compose state list, so it recomposes whenever either field selects or deselects.
 */
package com.ui.select.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.ui.select.LocalizedStrings
import com.ui.select.SelectableItem
import com.ui.select.SelectableItems
import com.ui.select.SelectableTextField
import java.util.Locale

/**
 * Language is a data class, so two Languages with the same name are equal, and
 * SelectableItems.select skips a typed name that is already selected.
 */
data class Language(val name: String) : SelectableItem {
    override fun toString() = name
}

// One window: a selectable text field and its chip form over the same items, and a line that
// counts the selected items in the plural form of the locale.
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "com.ui.select") {
        MaterialTheme {
            Surface {
                // remember keeps one item list and one selection across recompositions; without
                // it, every recomposition would start over with nothing selected.
                val languages = remember { SelectableItems(listOf("Kotlin", "Java", "Scala", "Groovy", "Clojure").map(::Language)) }
                val strings = remember { LocalizedStrings(Language::class.java.classLoader, "example", "selected") }
                var text by remember { mutableStateOf("") }
                var chipText by remember { mutableStateOf(TextFieldValue("")) }
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    SelectableTextField.RenderTextField(languages, text, { text = it }, ::Language, label = { Text("Language") })
                    SelectableTextField.RenderChipField(languages, chipText, { chipText = it }, { Language(it.text) }, label = { Text("Chips") })
                    val count = languages.selectedItems().size
                    // count fills both number arguments, the same call shape that
                    // LocalizedStringsTest checks: formatString(Locale.ENGLISH, 3, 3) gives "3
                    // files".
                    Text(strings.formatString(Locale.ENGLISH, count, count))
                }
            }
        }
    }
}
