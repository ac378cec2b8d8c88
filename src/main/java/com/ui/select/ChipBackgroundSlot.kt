package com.ui.select

import androidx.compose.runtime.Composer
import com.ui.select.SelectableItem
import com.ui.select.SelectableItems

internal class ChipBackgroundSlot(private val items: SelectableItems<SelectableItem>) : Function3<SelectableItem, Composer, Int, Unit> {
    override fun invoke(item: SelectableItem, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        // 0x5b == 18 holds only when item's field reads 2, and bits 0 and 3 are clear.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Same call as ChipBorderSlot: mask 124 defaults every styling argument, and item's
            // bits move from 0xe to DrawChip's 0x70 field.
            ChipColors.DrawChip(
                    items,
                    item,
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    dirty shl 0x3 and 0x70,
                    124
            )
        }
    }
}
