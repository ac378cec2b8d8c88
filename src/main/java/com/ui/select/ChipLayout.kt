package com.ui.select

import b.c.b.b.r
import b.c.b.b.s
import b.c.d.iF
import b.c.d.ni
import b.c.e.d.v
import b.c.e.n
import b.c.f.f.ap
import b.c.f.r.c.F
import b.c.f.r.c.N
import com.ui.select.ChipGroup

internal class ChipLayout(
        private val chip: ChipGroup<*>,
        private val chipState: F,
        private val enabled: Boolean,
        private val shape: s,
        private val selected: Boolean,
        private val leadingIcon: Function2<n, Int, Unit>?,
        private val trailingIcon: Function2<n, Int, Unit>?,
        private val label: Function2<n, Int, Unit>?,
        private val avatar: Function2<n, Int, Unit>?,
        private val colors: ni,
        private val clickable: Boolean,
        private val modifier: ap,
) : Function3<Function2<n, Int, Unit>, n, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Function2<n, Int, Unit>, composer: n, changed: Int) {
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.c(content)) 4 else 2)
        }
        // Skips only when content's field reads 2, with bits 0 and 3 clear; any other value
        // redraws.
        if (dirty and 0x5b == 18 && composer.c()) {
            composer.l()
        } else {
            // The first argument is "" only when no item is selected and chipState.b() is empty
            // text; chipState.b() must be a CharSequence or the cast throws.
            iF.a.a(
                    if (chip.selectedItems().isEmpty() && (chipState.b() as CharSequence).length == 0) "" else " ",
                    content,
                    !enabled,
                    false,
                    N.a(),
                    shape as r,
                    selected,
                    leadingIcon,
                    trailingIcon,
                    label,
                    avatar,
                    null,
                    null,
                    null,
                    colors,
                    null,
                    v.a(
                            composer,
                            -1921408630,
                            true,
                            ChipLabelLayout(clickable, selected, shape, colors, modifier)
                    ) as Function2<n, Int, Unit>,
                    composer,
                    0x6c00 or (dirty shl 0x3 and 0x70),
                    14155776,
                    47104
            )
        }
    }
}
