/*
 * Wraps inner content, received as the one argument, in the outlined text field decoration. It
 * reads the selected items and the text value to choose the decoration's text argument, and
 * forwards the label, placeholder and icon slots unchanged. The decoration's container is a
 * ChipLabelLayout built from the same error flag, interaction source, colors and shape.
 */
package com.ui.select

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.ui.select.SelectableItems

internal class ChipLayout(
        private val items: SelectableItems<*>,
        private val value: TextFieldValue,
        private val disabled: Boolean,
        private val interactionSource: InteractionSource,
        private val isError: Boolean,
        private val label: Function2<Composer, Int, Unit>?,
        private val placeholder: Function2<Composer, Int, Unit>?,
        private val leadingIcon: Function2<Composer, Int, Unit>?,
        private val trailingIcon: Function2<Composer, Int, Unit>?,
        private val colors: TextFieldColors,
        private val containerEnabled: Boolean,
        private val shape: Shape,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // This runs only when the caller left content's field at 0. changedInstance compares
        // content by identity and scores 4 for a new instance, else 2.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 4 else 2)
        }
        // A call with bit 0 set, or a new content instance that leaves 4 in the field, makes the
        // masked value differ from 18, so the decoration is drawn again.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first argument is "" only when no item is selected and value.text is empty,
            // so the label stands above the field while items are selected.
            composableLambda(composer, -1034588279, true, @Composable {
            // The decoration is enabled by !disabled, while the container gets containerEnabled,
            // so the two flags are set separately. The error flag, interaction source, colors and
            // shape are shared with the container.
            OutlinedTextFieldDefaults.DecorationBox(
                    if (items.selectedItems().isEmpty() && value.text.length == 0) "" else " ",
                    content as @Composable () -> Unit,
                    !disabled,
                    false,
                    VisualTransformation.None,
                    interactionSource,
                    isError,
                    label as (@Composable () -> Unit)?,
                    placeholder as (@Composable () -> Unit)?,
                    leadingIcon as (@Composable () -> Unit)?,
                    trailingIcon as (@Composable () -> Unit)?,
                    null,
                    null,
                    null,
                    colors,
                    container = composableLambda(
                            composer,
                            -1921408630,
                            true,
                            ChipLabelLayout(containerEnabled, isError, interactionSource, colors, shape)
                    ) as @Composable () -> Unit,
            )
            }).invoke(composer, 0)
        }
    }
}
