/*
 * Holds a chip's container, content and icon colors and border width as fixed values, and its
 * companion draws one chip for an item. DrawChip runs inside a restartable group. It scores each
 * argument into dirty and skips when every field reads unchanged and the composer is skipping.
 * Otherwise it fills the defaulted arguments and passes them to ChipView.render. After the group
 * ends, it registers a restart lambda that calls DrawChip again with the resolved values and the
 * same defaultMask. The public constructor copies four values from another ChipColorValues once,
 * when it is constructed.
 */
package com.ui.select

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ui.select.SelectableItem
import com.ui.select.SelectableItems
import com.ui.select.ChipView

open class ChipColors private constructor(
        chipColor: ChipColorValues,
        private val containerColor: Long,
        private val contentColor: Long,
        private val iconColor: Long,
        private val borderWidth: Float,
        private val disabledContainerColor: Long,
) : ChipColorValues {

    // Only disabledContainerColor is taken from the arguments; the other values come from chipColor.
    constructor(
            chipColor: ChipColorValues,
            containerColor: Long,
            contentColor: Long,
            iconColor: Long,
            borderWidth: Float,
            disabledContainerColor: Long,
            defaultMask: Int
    ) : this(chipColor, chipColor.containerColor(), chipColor.contentColor(), chipColor.iconColor(), chipColor.borderWidth(), disabledContainerColor, 0.toByte())

    private constructor(
            chipColor: ChipColorValues,
            containerColor: Long,
            contentColor: Long,
            iconColor: Long,
            borderWidth: Float,
            disabledContainerColor: Long,
            marker: Byte
    ) : this(chipColor, containerColor, contentColor, iconColor, borderWidth, disabledContainerColor)

    companion object {
        // Each set bit of defaultMask replaces the matching argument with its default value.
        @JvmStatic
        fun <T : SelectableItem> DrawChip(
                items: SelectableItems<T>,
                item: T,
                border: Modifier?,
                containerColor: Long,
                contentColor: Long,
                borderWidth: Float,
                iconSize: Float,
                composer: Composer,
                changed: Int,
                defaultMask: Int
        ) {
            // The arguments are copied into vars because defaults are written over them before
            // rendering, and the restart lambda captures whatever values they hold at the end.
            var border = border
            var containerColor = containerColor
            var contentColor = contentColor
            var borderWidth = borderWidth
            var iconSize = iconSize
            val restartComposer = composer.startRestartGroup(-1609993988)
            var dirty = changed
            // dirty holds three bits per argument: items in 0xe, item in 0x70, then one field
            // per argument up to 0x380000. A defaulted argument gets 6 shifted into its field;
            // when the caller left the field zero, the argument is compared and scores 4 if
            // restartComposer.changed returns true, else 2.
            if (defaultMask and 0x1 != 0) {
                dirty = dirty or 6
            } else if (changed and 0xe == 0) {
                dirty = dirty or (if (restartComposer.changed(items)) 4 else 2)
            }
            if (defaultMask and 0x2 != 0) {
                dirty = dirty or 48
            } else if (changed and 0x70 == 0) {
                dirty = dirty or (if (restartComposer.changed(item)) 32 else 16)
            }
            if (defaultMask and 0x4 != 0) {
                dirty = dirty or 384
            } else if (changed and 0x380 == 0) {
                dirty = dirty or (if (restartComposer.changed(border)) 256 else 128)
            }
            if (defaultMask and 0x8 != 0) {
                dirty = dirty or 3072
            } else if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (restartComposer.changed(containerColor)) 2048 else 1024)
            }
            if (defaultMask and 0x10 != 0) {
                dirty = dirty or 24576
            } else if (changed and 0xe000 == 0) {
                dirty = dirty or (if (restartComposer.changed(contentColor)) 16384 else 8192)
            }
            if (defaultMask and 0x20 != 0) {
                dirty = dirty or 196608
            } else if (changed and 0x70000 == 0) {
                dirty = dirty or (if (restartComposer.changed(borderWidth)) 131072 else 65536)
            }
            if (defaultMask and 0x40 != 0) {
                dirty = dirty or 1572864
            } else if (changed and 0x380000 == 0) {
                dirty = dirty or (if (restartComposer.changed(iconSize)) 1048576 else 524288)
            }
            // Mask 0x2db6db keeps bit 0 and the low and high bit of each of the seven fields, and
            // 599186 is 2 in every field with bit 0 clear. A defaulted field (6) and an unchanged
            // one (2) both read 2 here, while a changed one (4) reads 0. So one changed argument,
            // or a call with bit 0 set, stops the skip.
            if (dirty and 0x2db6db == 599186 && restartComposer.skipping) {
                restartComposer.skipToGroupEnd()
            } else {
                // Defaults are applied only on this path. When the group is skipped, the null and
                // zero arguments stay as passed, and those are the values the restart lambda
                // captures.
                if (defaultMask and 0x4 != 0) {
                    border = Modifier
                }
                if (defaultMask and 0x8 != 0) {
                    // The color is stored as the bits of Color.value reinterpreted as a Long, the
                    // same packing used for contentColor below.
                    containerColor = Color.Black.copy(alpha = 0.3f).value.toLong()
                }
                if (defaultMask and 0x10 != 0) {
                    contentColor = Color.White.value.toLong()
                }
                if (defaultMask and 0x20 != 0) {
                    borderWidth = 0.0f
                }
                if (defaultMask and 0x40 != 0) {
                    iconSize = 6.0f
                }
                // Bit 0 and the bits above 21 are dropped.
                ChipView.render(
                        items,
                        item,
                        border,
                        containerColor,
                        contentColor,
                        borderWidth,
                        iconSize,
                        restartComposer,
                        dirty and 0x3ffffe,
                        0
                )
            }
            // A restart lambda is registered only when endRestartGroup returns a non-null scope.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                val finalBorder = border
                val finalContainerColor = containerColor
                val finalContentColor = contentColor
                val finalBorderWidth = borderWidth
                val finalIconSize = iconSize
                // The restart call ORs 1 into changed. Bit 0 lies inside the skip mask, so this
                // call never takes the skip branch and always renders again.
                scope.updateScope { updatedComposer, _ ->
                    DrawChip(
                            items,
                            item,
                            finalBorder,
                            finalContainerColor,
                            finalContentColor,
                            finalBorderWidth,
                            finalIconSize,
                            updatedComposer,
                            changed or 1,
                            defaultMask
                    )
                }
            }
        }
    }

    /**
     * Each getter returns the value stored at construction. For objects built through the public
     * constructor, the first four were read from chipColor's getters at that moment, so later
     * changes to chipColor do not show here.
     */
    override fun containerColor(): Long {
        return containerColor
    }

    override fun contentColor(): Long {
        return contentColor
    }

    override fun iconColor(): Long {
        return iconColor
    }

    override fun borderWidth(): Float {
        return borderWidth
    }

    open fun disabledContainerColor(): Long {
        return disabledContainerColor
    }
}
