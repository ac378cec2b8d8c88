/*
 * Builds a ChipStyle from fourteen values. Each value whose defaultMask bit is set is replaced by
 * a MaterialTheme value or a fixed number. Defaults for the selected and disabled variants are
 * derived from the base value after it has been resolved. So the label, leading icon and border
 * checks must run before the checks that copy from them.
 */
package com.ui.select

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.ui.select.ChipStyle

object ChipDefaults {
    @JvmField
    var flags: Int = 0

    // Each set bit of defaultMask replaces the matching argument with its default value.
    @JvmStatic
    @Composable
    fun create(
            shape: Shape?,
            containerColor: Long,
            borderWidth: Float,
            iconSize: Float,
            labelPadding: Float,
            labelColor: Long,
            selectedLabelColor: Long,
            disabledLabelColor: Long,
            leadingIconColor: Long,
            selectedLeadingIconColor: Long,
            disabledLeadingIconColor: Long,
            border: Long,
            selectedBorder: Long,
            disabledBorder: Long,
            defaultMask: Int
    ): ChipStyle {
        var shape = shape
        var containerColor = containerColor
        var borderWidth = borderWidth
        var iconSize = iconSize
        var labelPadding = labelPadding
        var labelColor = labelColor
        var selectedLabelColor = selectedLabelColor
        var disabledLabelColor = disabledLabelColor
        var leadingIconColor = leadingIconColor
        var selectedLeadingIconColor = selectedLeadingIconColor
        var disabledLeadingIconColor = disabledLeadingIconColor
        var border = border
        var selectedBorder = selectedBorder
        var disabledBorder = disabledBorder
        // Bits 0x1 to 0x2000 follow the arguments in order, from shape for 0x1 to disabledBorder
        // for 0x2000.
        if (defaultMask and 0x1 != 0) {
            shape = MaterialTheme.shapes.small
        }
        if (defaultMask and 0x2 != 0) {
            containerColor = MaterialTheme.colorScheme.surface.value.toLong()
        }
        if (defaultMask and 0x4 != 0) {
            // borderWidth, iconSize and labelPadding all default to 1.0f.
            borderWidth = 1.0f
        }
        if (defaultMask and 0x8 != 0) {
            iconSize = 1.0f
        }
        if (defaultMask and 0x10 != 0) {
            labelPadding = 1.0f
        }
        if (defaultMask and 0x20 != 0) {
            labelColor = MaterialTheme.colorScheme.onSurface.value.toLong()
        }
        if (defaultMask and 0x40 != 0) {
            // Example: mask 0x60 sets labelColor to onSurface and then gives selectedLabelColor
            // that same color. With mask 0x40 alone, selectedLabelColor copies the caller's
            // labelColor instead.
            selectedLabelColor = labelColor
        }
        if (defaultMask and 0x80 != 0) {
            // Color(labelColor.toULong()) rebuilds the Color from the packed bits held in the
            // Long. The copy keeps labelColor's color channels and only sets alpha to 0.38.
            disabledLabelColor = Color(labelColor.toULong()).copy(alpha = 0.38f).value.toLong()
        }
        if (defaultMask and 0x100 != 0) {
            leadingIconColor = MaterialTheme.colorScheme.primary.value.toLong()
        }
        if (defaultMask and 0x200 != 0) {
            selectedLeadingIconColor = leadingIconColor
        }
        if (defaultMask and 0x400 != 0) {
            disabledLeadingIconColor = Color(leadingIconColor.toULong()).copy(alpha = 0.38f).value.toLong()
        }
        if (defaultMask and 0x800 != 0) {
            border = Color.Transparent.value.toLong()
        }
        if (defaultMask and 0x1000 != 0) {
            // selectedBorder and disabledBorder both copy border, which is already Transparent
            // when bit 0x800 is also set.
            selectedBorder = border
        }
        if (defaultMask and 0x2000 != 0) {
            disabledBorder = border
        }
        return ChipStyle(
                shape,
                containerColor,
                borderWidth,
                iconSize,
                labelPadding,
                labelColor,
                selectedLabelColor,
                disabledLabelColor,
                leadingIconColor,
                selectedLeadingIconColor,
                disabledLeadingIconColor,
                border,
                selectedBorder,
                disabledBorder,
                0.toByte()
        )
    }
}
