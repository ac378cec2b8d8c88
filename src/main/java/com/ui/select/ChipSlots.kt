package com.ui.select

import b.c.e.d.v

object ChipSlots {
    init {
        // the lambda for the empty slot is created but not kept
        v.a(604805030, false, ChipSlotEmpty)
    }

    /**
     * Initializers run in source order, so the init block's call always comes before these two.
     */
    @JvmStatic
    val leadingSlot: Function3<*, *, *, *> = v.a(-1549068744, false, ChipSlotLeading) as Function3<*, *, *, *>

    @JvmStatic
    val trailingSlot: Function3<*, *, *, *> = v.a(-605727355, false, ChipSlotTrailing) as Function3<*, *, *, *>
}
