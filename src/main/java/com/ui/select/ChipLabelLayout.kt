package com.ui.select

import b.c.b.b.r
import b.c.b.b.s
import b.c.d.iF
import b.c.d.ni
import b.c.e.n
import b.c.f.f.ap

internal class ChipLabelLayout(
        private val selected: Boolean,
        private val enabled: Boolean,
        private val shape: s,
        private val colors: ni,
        private val modifier: ap,
) : Function2<n, Int, Unit> {
    override fun invoke(composer: n, changed: Int) {
        // Skips only when bit 1 is set with bits 0 and 3 clear; any other value of changed
        // redraws.
        if (changed and 0x0b == 2 && composer.c()) {
            composer.l()
        } else {
            iF.a.a(
                    selected,
                    enabled,
                    shape as r,
                    colors,
                    modifier,
                    0.0f,
                    0.0f,
                    composer,
                    12582912,
                    96
            )
        }
    }
}
