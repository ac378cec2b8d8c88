package com.ui.select

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.ui.select.SelectableTextFieldColors

class ChipColorScheme internal constructor(private val colors: TextFieldColors) : SelectableTextFieldColors {
    @Composable
    override fun containerColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: MutableInteractionSource,
    ): State<Color> {
        val isPressed = interactionSource.collectIsPressedAsState()
        // Order sets priority: disabled wins over error, and error over pressed.
        val containerColor = when {
            !enabled -> colors.disabledContainerColor
            isError -> colors.errorContainerColor
            isPressed.value -> colors.focusedContainerColor
            else -> colors.unfocusedContainerColor
        }
        return rememberUpdatedState(containerColor)
    }

    @Composable
    override fun enabledColorState(isError: Boolean): State<Color> {
        // The same rememberUpdatedState path serves both cases; only the color picked by isError
        // changes.
        return rememberUpdatedState(
                    if (isError) {
                        colors.errorCursorColor
                    } else {
                        colors.cursorColor
                    }
        )
    }

    @Composable
    override fun indicatorColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: MutableInteractionSource,
    ): State<Color> {
        val isPressed = interactionSource.collectIsPressedAsState()
        // Same priority as containerColor: disabled, then error, then pressed.
        val indicatorColor = when {
            !enabled -> colors.disabledIndicatorColor
            isError -> colors.errorIndicatorColor
            isPressed.value -> colors.focusedIndicatorColor
            else -> colors.unfocusedIndicatorColor
        }
        // Unlike containerColor, this color goes through animateColorAsState with a 150 ms tween
        // rather than rememberUpdatedState.
        return animateColorAsState(indicatorColor, tween(150))
    }
}
