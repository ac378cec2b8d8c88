/*
 * Emits nothing for its item. When bit 4 is set, bits 0 and 6 are clear and the composer is
 * skipping, it calls skipToGroupEnd, and otherwise it simply returns.
 */
package com.ui.select

import androidx.compose.runtime.Composer
import com.ui.select.SelectableItem

internal object ChipSlotLeading : Function3<SelectableItem, Composer, Int, Unit> {
    override fun invoke(item: SelectableItem, composer: Composer, changed: Int) {
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
