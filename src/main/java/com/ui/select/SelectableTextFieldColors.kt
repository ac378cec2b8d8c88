package com.ui.select

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

// The field's colours by state, as ChipColorScheme implements them.
interface SelectableTextFieldColors {
    @Composable
    fun containerColor(enabled: Boolean, selected: Boolean, interactionSource: MutableInteractionSource): State<Color>

    @Composable
    fun indicatorColor(enabled: Boolean, selected: Boolean, interactionSource: MutableInteractionSource): State<Color>

    @Composable
    fun enabledColorState(skipped: Boolean): State<Color>
}
