/*
 * Gives the field's container, indicator and cursor colours as Compose State, chosen from enabled,
 * error and interaction state.
 */
package com.ui.select

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

// The field's colours by state, as ChipColorScheme implements them.
interface SelectableTextFieldColors {
    @Composable
    fun containerColor(enabled: Boolean, isError: Boolean, interactionSource: MutableInteractionSource): State<Color>

    @Composable
    fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: MutableInteractionSource): State<Color>

    /**
     * Depends on isError only; the dropdown paints its cursor with it.
     */
    @Composable
    fun enabledColorState(isError: Boolean): State<Color>
}
