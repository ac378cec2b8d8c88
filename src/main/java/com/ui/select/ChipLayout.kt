package com.ui.select

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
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
        private val chip: SelectableItems<*>,
        private val chipState: TextFieldValue,
        private val enabled: Boolean,
        private val shape: InteractionSource,
        private val selected: Boolean,
        private val leadingIcon: Function2<Composer, Int, Unit>?,
        private val trailingIcon: Function2<Composer, Int, Unit>?,
        private val label: Function2<Composer, Int, Unit>?,
        private val avatar: Function2<Composer, Int, Unit>?,
        private val colors: TextFieldColors,
        private val clickable: Boolean,
        private val modifier: Shape,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 4 else 2)
        }
        // Skips only when content's field reads 2, with bits 0 and 3 clear; any other value
        // redraws.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first argument is "" only when no item is selected and chipState.text is empty,
            // so the label stands above the field while items are selected.
            composableLambda(composer, -1034588279, true, @Composable {
            OutlinedTextFieldDefaults.DecorationBox(
                    if (chip.selectedItems().isEmpty() && (chipState.text as CharSequence).length == 0) "" else " ",
                    content as @Composable () -> Unit,
                    !enabled,
                    false,
                    VisualTransformation.None,
                    shape as MutableInteractionSource,
                    selected,
                    leadingIcon as (@Composable () -> Unit)?,
                    trailingIcon as (@Composable () -> Unit)?,
                    label as (@Composable () -> Unit)?,
                    avatar as (@Composable () -> Unit)?,
                    null,
                    null,
                    null,
                    colors,
                    container = composableLambda(
                            composer,
                            -1921408630,
                            true,
                            ChipLabelLayout(clickable, selected, shape, colors, modifier)
                    ) as @Composable () -> Unit,
            )
            }).invoke(composer, 0)
        }
    }
}
