package com.ui.select

import b.c.d.gN
import b.c.e.n
import b.c.f.f.ap
import com.ui.select.ChipStyle
import org.hsqldb.w

object ChipDefaults {
    @JvmField
    var flags: Int = 0

    // Each set bit of defaultMask replaces the matching argument with its default value.
    @JvmStatic
    fun create(
            shape: ap?,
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
            composer: n,
            defaultMask: Int
    ): w {
        // Every path out of this method reaches composer.g() after this call; an early return
        // between them would skip it.
        composer.a(-2103546872)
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
        // Defaults apply in bit order, and later ones read earlier results: selected and disabled
        // colors use labelColor, leadingIconColor and border after their own defaults. With 0x20
        // and 0x40 both set, selectedLabelColor gets the default labelColor; with only 0x40, it
        // gets the caller's.
        if (defaultMask and 0x1 != 0) {
            shape = gN.c(composer, gN.b).b() as ap
        }
        if (defaultMask and 0x2 != 0) {
            containerColor = gN.a(composer, gN.b).a()
        }
        if (defaultMask and 0x4 != 0) {
            borderWidth = b.c.f.s.f.c(1.0f)
        }
        if (defaultMask and 0x8 != 0) {
            iconSize = b.c.f.s.f.c(1.0f)
        }
        if (defaultMask and 0x10 != 0) {
            labelPadding = b.c.f.s.f.c(1.0f)
        }
        if (defaultMask and 0x20 != 0) {
            labelColor = gN.a(composer, gN.b).A()
        }
        if (defaultMask and 0x40 != 0) {
            selectedLabelColor = labelColor
        }
        if (defaultMask and 0x80 != 0) {
            // Derived from labelColor as it stands after the 0x20 step, so a caller-given
            // labelColor carries into the disabled color.
            disabledLabelColor = b.c.f.f.n.a(labelColor, 0.38f, 0.0f, 0.0f, 0.0f, 14)
        }
        if (defaultMask and 0x100 != 0) {
            leadingIconColor = gN.a(composer, gN.b).q()
        }
        if (defaultMask and 0x200 != 0) {
            selectedLeadingIconColor = leadingIconColor
        }
        if (defaultMask and 0x400 != 0) {
            disabledLeadingIconColor = b.c.f.f.n.a(leadingIconColor, 0.38f, 0.0f, 0.0f, 0.0f, 14)
        }
        if (defaultMask and 0x800 != 0) {
            border = b.c.f.f.n.j()
        }
        if (defaultMask and 0x1000 != 0) {
            // Copies border after the 0x800 step, so both follow whichever border won there.
            selectedBorder = border
        }
        if (defaultMask and 0x2000 != 0) {
            disabledBorder = border
        }
        val style = ChipStyle(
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
        composer.g()
        return style as w
    }
}
