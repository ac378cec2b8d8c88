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
            selected: Boolean,
            interactionSource: MutableInteractionSource,
    ): State<Color> {
        val isPressed = interactionSource.collectIsPressedAsState()
        // Order sets priority: disabled wins over selected, and selected over pressed.
        val containerColor = when {
            !enabled -> colors.disabledContainerColor
            selected -> colors.errorContainerColor
            isPressed.value as Boolean -> colors.focusedContainerColor
            else -> colors.unfocusedContainerColor
        }
        val containerState = rememberUpdatedState(containerColor)
        return containerState
    }

    @Composable
    override fun enabledColorState(skipped: Boolean): State<Color> {
        // The same rememberUpdatedState path serves both cases; only the color picked by skipped
        // changes.
        val contentState = rememberUpdatedState(
                    if (skipped) {
                        colors.errorCursorColor
                    } else {
                        colors.cursorColor
                    }
        )
        return contentState
    }

    @Composable
    override fun indicatorColor(
            enabled: Boolean,
            selected: Boolean,
            interactionSource: MutableInteractionSource,
    ): State<Color> {
        val isPressed = interactionSource.collectIsPressedAsState()
        // Same priority as containerColor: disabled, then selected, then pressed.
        val indicatorColor = when {
            !enabled -> colors.disabledIndicatorColor
            selected -> colors.errorIndicatorColor
            isPressed.value as Boolean -> colors.focusedIndicatorColor
            else -> colors.unfocusedIndicatorColor
        }
        // Unlike containerColor, this color goes through animateColorAsState with a 150 ms tween
        // rather than rememberUpdatedState.
        val indicatorState = animateColorAsState(indicatorColor, tween(150))
        return indicatorState
    }
}
