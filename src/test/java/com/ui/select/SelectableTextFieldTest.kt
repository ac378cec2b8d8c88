/*
 * Drives the text and chip fields through the compose test rule over one SelectableItems of three
 * fruits. JUnit creates a new test instance for each method, so every test starts with fresh items
 * and no selection. The field is found by its set-text action, and onNode fails unless exactly one
 * node has that action.
 */
package com.ui.select

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * Equality by name is what lets Fruit("Kiwi") built inside the field match the Fruit("Kiwi") in
 * the assertion.
 */
data class Fruit(val name: String) : SelectableItem {
    override fun toString() = name
}

@OptIn(ExperimentalTestApi::class)
class SelectableTextFieldTest {
    @get:Rule
    val rule = createComposeRule()

    private val apple = Fruit("Apple")
    private val banana = Fruit("Banana")
    private val mango = Fruit("Mango")
    private val items = SelectableItems(listOf(apple, banana, mango))
    /**
     * A getter, so each use queries the current tree.
     */
    private val field get() = rule.onNode(hasSetTextAction())

    @Test
    fun typingFiltersAndClicksAndKeysSelect() {
        var text by mutableStateOf("")
        val selected = mutableListOf<Fruit>()
        val focused = mutableListOf<Fruit>()
        rule.setContent {
            MaterialTheme {
                SelectableTextField.RenderTextField(
                        items, text, { text = it }, { Fruit(it) },
                        onItemSelected = { selected += it }, onItemFocused = { focused += it }
                )
            }
        }
        // The dropdown shows only while the field has focus.
        field.requestFocus()
        // "an" is in Banana and Mango but not in Apple.
        field.performTextInput("an")
        assertEquals("an", text)
        rule.onNodeWithText("Apple").assertDoesNotExist()
        rule.onNodeWithText("Mango").assertExists()

        rule.onNodeWithText("Banana").performClick()
        assertEquals(listOf(banana), selected)

        // The click left the row index at -1, so the first Down lands on Banana, the top filtered
        // row, and the second on Mango; Enter then selects Mango.
        field.performKeyInput { pressKey(Key.DirectionDown); pressKey(Key.DirectionDown); pressKey(Key.Enter) }
        assertEquals(listOf(banana, mango), focused)
        assertEquals(listOf(banana, mango), selected)

        // New text resets the row index, and Kiwi matches no item, so Enter turns the text itself
        // into a new Fruit.
        field.performTextReplacement("Kiwi")
        field.performKeyInput { pressKey(Key.Enter) }
        assertEquals(listOf(banana, mango, Fruit("Kiwi")), items.selectedItems())
    }

    @Test
    fun aReadOnlyDropdownSelectsNothingAndADisabledFieldShowsNone() {
        var enabled by mutableStateOf(true)
        rule.setContent {
            MaterialTheme {
                SelectableTextField.RenderTextField(items, "", {}, { Fruit(it) }, enabled = enabled, dropdownReadOnly = true)
            }
        }
        field.requestFocus()
        rule.onNodeWithText("Apple").performClick()
        // Down still moves the row, but the read-only dropdown keeps both the click and Enter from
        // selecting.
        field.performKeyInput { pressKey(Key.DirectionDown); pressKey(Key.Enter) }
        assertTrue(items.selectedItems().isEmpty())

        // Once the field is disabled the rows disappear, even though it had focus.
        enabled = false
        rule.onNodeWithText("Apple").assertDoesNotExist()
    }

    @Test
    fun chipsShowTheSelectedItemsAndRemoveThem() {
        // Selected before composing, so the chips are there on the first frame.
        items.select(apple)
        items.select(mango)
        rule.setContent {
            MaterialTheme {
                var value by mutableStateOf(TextFieldValue(""))
                SelectableTextField.RenderChipField(items, value, { value = it }, { Fruit(it.text) }, label = { Text("Fruit") })
            }
        }
        // There is one Remove mark per selected item.
        rule.onAllNodesWithContentDescription("Remove").assertCountEquals(2)
        // With items selected and no text, the label stands on the field's top edge.
        assertTrue(rule.onNodeWithText("Fruit", useUnmergedTree = true).getUnclippedBoundsInRoot().top < field.getUnclippedBoundsInRoot().top)

        // Index 0 is Apple's mark, since Apple was selected first.
        rule.onAllNodesWithContentDescription("Remove")[0].performClick()
        assertEquals(listOf(mango), items.selectedItems())
        rule.onAllNodesWithContentDescription("Remove").assertCountEquals(1)
        rule.onNodeWithText("Apple").assertDoesNotExist()
    }
}
