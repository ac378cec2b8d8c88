package com.ui.select

import androidx.compose.runtime.internal.composableLambdaInstance

object ChipSlots {
    init {
        // the lambda for the empty slot is created but not kept
        composableLambdaInstance(604805030, false, ChipSlotEmpty)
    }

    /**
     * Initializers run in source order, so the init block's call always comes before these two.
     */
    @JvmStatic
    val leadingSlot: Function3<*, *, *, *> = composableLambdaInstance(-1549068744, false, ChipSlotLeading)

    @JvmStatic
    val trailingSlot: Function3<*, *, *, *> = composableLambdaInstance(-605727355, false, ChipSlotTrailing)
}
