/*
 * Composes a single-line BasicTextField and, beneath it, a column of rows for the items whose text
 * contains the typed text, ignoring case. The focus state set by onFocusChanged decides whether
 * the rows show. A preview key handler turns Down, Up and Enter into a moving row index and a
 * selection before the text field itself sees those keys. Clicks and Enter both select through one
 * lambda, which adds the item to the shared SelectableItems and then reports it. Rows take their
 * colours from dropdownStyle according to whether the item is selected or the dropdown is
 * read-only, and the focused row takes the indicator colour from colors.
 */
package com.ui.select

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// A single-line text field with a dropdown, while it has focus, of the items whose text contains
// what is typed. A click or Enter selects a row; Down and Up move the focused row.
@Composable
fun <T : SelectableItem> SelectableDropdownField(
    items: SelectableItems<T>,
    value: TextFieldValue,
    onChange: (str: TextFieldValue) -> Unit,
    toItem: (value: TextFieldValue) -> T,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    dropdownReadOnly: Boolean,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    textStyle: TextStyle,
    dropdownStyle: ChipStyle,
    labelPosition: Dp,
    labelPadding: Dp,
    itemContent: @Composable (item: T) -> Unit,
    selectedItemContent: @Composable (item: T) -> Unit,
    onItemSelected: ((item: T) -> Unit)?,
    onItemFocused: ((item: T) -> Unit)?,
    interactionSource: MutableInteractionSource,
    colors: SelectableTextFieldColors,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit
)
{
    // Set only by onFocusChanged; the dropdown shows only while it is true.
    var hasFocus by remember { mutableStateOf(false) }
    // Starts on no row again whenever the text, and so the list, changes.
    var focusedRow by remember(value.text) { mutableStateOf(-1) }
    // An empty text matches every item because contains("") is true, so focusing an empty field
    // lists all the items. The filter runs again on each recomposition, so the rows follow both
    // the text and items.items.
    val shown = items.items.filter { it.toString().contains(value.text, ignoreCase = true) }
    // Clicks and Enter both come through here, so dropdownReadOnly blocks both paths.
    // onItemSelected fires even for an item that is already selected, because select only skips
    // the add.
    val select = { item: T ->
        if (!dropdownReadOnly) {
            items.select(item)
            onItemSelected?.invoke(item)
        }
    }
    Column {
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = modifier.onFocusChanged { hasFocus = it.isFocused }.onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    // Key-up events go on to the text field untouched.
                    return@onPreviewKeyEvent false
                }
                when (event.key) {
                    Key.DirectionDown, Key.DirectionUp -> {
                        if (shown.isNotEmpty()) {
                            // From -1, Down gives 0, and Up gives -1, which coerceIn raises to 0,
                            // so either key first lands on the top row. At the ends the index
                            // stays put: Down on row 2 of three rows stays at 2, and onItemFocused
                            // is still called for it.
                            val step = if (event.key == Key.DirectionDown) 1 else -1
                            focusedRow = (focusedRow + step).coerceIn(0, shown.lastIndex)
                            onItemFocused?.invoke(shown[focusedRow])
                        }
                        // The arrow key is consumed only when there are rows; with none, the text
                        // field handles it.
                        shown.isNotEmpty()
                    }
                    Key.Enter -> {
                        // A focused row wins. With none focused, getOrNull(-1) is null and
                        // non-blank text becomes a new item through toItem, so Enter on text that
                        // matches no item still selects something. Blank text with no row chooses
                        // nothing.
                        val item = shown.getOrNull(focusedRow) ?: if (value.text.isNotBlank()) toItem(value) else null
                        item?.let(select)
                        // Enter is consumed whenever an item was chosen, even if dropdownReadOnly
                        // kept select from adding it.
                        item != null
                    }
                    else -> false
                }
            },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.enabledColorState(isError).value),
            decorationBox = decorationBox
        )
        // A disabled field, or one without focus, shows no rows even when the text matches.
        if (hasFocus && enabled && shown.isNotEmpty()) {
            val style = dropdownStyle
            // A null shape falls back to square corners.
            val shape = style.shape ?: RectangleShape
            val highlight = colors.indicatorColor(enabled, isError, interactionSource).value
            Column(
                Modifier.padding(top = labelPosition).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(labelPadding)
            ) {
                shown.forEachIndexed { row, item ->
                    val selected = item in items.selectedItems()
                    // In each colour choice, read-only wins over selected.
                    val border = if (dropdownReadOnly) style.disabledBorder else if (selected) style.selectedBorder else style.border
                    val label = if (dropdownReadOnly) style.disabledLabelColor else if (selected) style.selectedLabelColor else style.labelColor
                    // The mark has no unselected colour because only selected rows draw it.
                    val mark = if (dropdownReadOnly) style.disabledLeadingIconColor else style.selectedLeadingIconColor
                    Row(
                        Modifier.fillMaxWidth()
                            .background(if (row == focusedRow) highlight else Color(style.containerColor.toULong()), shape)
                            .border(style.borderWidth.dp, Color(border.toULong()), shape)
                            // A click keeps focus, and so the dropdown, in the text field.
                            .focusProperties { canFocus = false }
                            .clickable(enabled = !dropdownReadOnly) { select(item) }
                            .padding(style.labelPadding.dp),
                        horizontalArrangement = Arrangement.spacedBy(style.labelPadding.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (selected) {
                            Box(Modifier.size(style.iconSize.dp).background(Color(mark.toULong()), shape))
                        }
                        // Makes the label colour the default content colour for the item content,
                        // so material3 Text inside it draws in that colour.
                        CompositionLocalProvider(LocalContentColor provides Color(label.toULong())) {
                            if (selected) selectedItemContent(item) else itemContent(item)
                        }
                    }
                }
            }
        }
    }
}
