package com.ui.select

import androidx.compose.ui.graphics.Shape

// The style that ChipDefaults.create builds and the dropdown draws with. Colours are raw Color
// values, sizes are in dp; marker is never stored.
class ChipStyle(
        val shape: Shape?,
        val containerColor: Long,
        val borderWidth: Float,
        val iconSize: Float,
        val labelPadding: Float,
        val labelColor: Long,
        val selectedLabelColor: Long,
        val disabledLabelColor: Long,
        val leadingIconColor: Long,
        val selectedLeadingIconColor: Long,
        val disabledLeadingIconColor: Long,
        val border: Long,
        val selectedBorder: Long,
        val disabledBorder: Long,
        marker: Byte
)
