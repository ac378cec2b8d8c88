/*
 * Draws the outlined text field's container box. It passes its five stored values to
 * OutlinedTextFieldDefaults.ContainerBox inside a composable lambda group.
 */
package com.ui.select

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Shape

internal class ChipLabelLayout(
        private val enabled: Boolean,
        private val isError: Boolean,
        private val interactionSource: InteractionSource,
        private val colors: TextFieldColors,
        private val shape: Shape,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Under mask 0x0b, the value 2 means bit 1 is set and bits 0 and 3 are clear. Only in that
        // case, and with the composer skipping, is the box left as it is.
        if (changed and 0x0b == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composableLambda(composer, 1396307419, true, @Composable {
            OutlinedTextFieldDefaults.ContainerBox(
                    enabled,
                    isError,
                    interactionSource,
                    colors,
                    shape,
            )
            }).invoke(composer, 0)
        }
    }
}
