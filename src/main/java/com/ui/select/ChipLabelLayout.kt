package com.ui.select

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Shape

internal class ChipLabelLayout(
        private val selected: Boolean,
        private val enabled: Boolean,
        private val shape: InteractionSource,
        private val colors: TextFieldColors,
        private val modifier: Shape,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 1 is set with bits 0 and 3 clear; any other value of changed
        // redraws.
        if (changed and 0x0b == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composableLambda(composer, 1396307419, true, @Composable {
            OutlinedTextFieldDefaults.ContainerBox(
                    selected,
                    enabled,
                    shape as MutableInteractionSource,
                    colors,
                    modifier,
            )
            }).invoke(composer, 0)
        }
    }
}
