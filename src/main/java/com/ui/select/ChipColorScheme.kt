package com.ui.select

import b.c.a.a.o
import b.c.a.a.p
import b.c.a.bg
import b.c.b.b.r
import b.c.d.ni
import b.c.e.bW
import b.c.e.n
import b.c.e.x
import com.ui.select.ChipFieldColors

class ChipColorScheme internal constructor(private val colors: ni) : ChipFieldColors {
    fun containerColor(
            enabled: Boolean,
            selected: Boolean,
            interactionSource: r,
            composer: n,
            changed: Int,
    ): bW<b.c.f.f.n> {
        composer.a(-1597641393)
        // interactionSource is the third argument, so its change bits sit at 7-9; shr 6 and 0xe
        // moves them to 1-3.
        val isPressed = b.c.b.b.h.a(interactionSource, composer, changed shr 6 and 0xe)
        // Order sets priority: disabled wins over selected, and selected over pressed.
        val containerColor = when {
            !enabled -> colors.c()
            selected -> colors.d()
            isPressed.b() as Boolean -> colors.a()
            else -> colors.b()
        }
        val containerState = x.a(b.c.f.f.n.m(containerColor), composer, 0)
        composer.g()
        return containerState
    }

    fun enabledColorState(skipped: Boolean, composer: n): bW<b.c.f.f.n> {
        composer.a(-956923799)
        // The same x.a path serves both cases; only the color picked by skipped changes.
        val contentState = x.a(
                b.c.f.f.n.m(
                    if (skipped) {
                        colors.j()
                    } else {
                        colors.i()
                    }
                ), composer, 0
        )
        composer.g()
        return contentState
    }

    override fun indicatorColor(
            enabled: Boolean,
            selected: Boolean,
            interactionSource: r,
            composer: n,
            changed: Int,
    ): bW<b.c.f.f.n> {
        composer.a(-465100690)
        val isPressed = b.c.b.b.h.a(interactionSource, composer, changed shr 6 and 0xe)
        // Same priority as containerColor: disabled, then selected, then pressed.
        val indicatorColor = when {
            !enabled -> colors.g()
            selected -> colors.h()
            isPressed.b() as Boolean -> colors.e()
            else -> colors.f()
        }
        // Unlike containerColor, this color goes through bg.a with a spec from p.a rather than
        // x.a.
        val indicatorState = bg.a(indicatorColor, p.a(150, 0, null, 6) as o, null, null, composer, 48, 12)
        composer.g()
        return indicatorState
    }
}
