package com.ui.select

import b.c.e.n
import com.ui.select.ChipItem

internal object ChipSlotLeading : Function3<ChipItem, n, Int, Unit> {
    /**
     * item is never read; only the skip check runs, so nothing is drawn.
     */
    override fun invoke(item: ChipItem, composer: n, changed: Int) {
        if (changed and 0x51 == 0x10 && composer.c()) {
            composer.l()
        }
    }
}
