/*
 * Checks three colour paths. The first is ChipDefaults.create, whose bit mask swaps the given
 * arguments for defaults drawn from the theme. The second is the scheme that
 * LocalizedStrings.chipColorScheme builds from material3 outlined text-field colours. The third is
 * ChipColors, which mixes a ChipColorValues with values of its own. The first two are composable,
 * so they run inside the compose rule, write their results into maps captured by the content
 * lambda, and are asserted once the rule is idle.
 */
package com.ui.select

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ColorsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * value is the packed ULong of the colour, so toLong keeps every bit and Color(raw.toULong())
     * gives the same colour back.
     */
    private fun Color.raw() = value.toLong()

    /**
     * The arguments follow ChipStyle's order: shape, container, border width, icon size, label
     * padding, nine label, icon and border colours, then the mask.
     */
    private fun create(mask: Int) = @androidx.compose.runtime.Composable {
        ChipDefaults.create(
                RectangleShape, Color.Red.raw(), 2f, 3f, 4f, Color.Blue.raw(), Color.Green.raw(), Color.Cyan.raw(),
                Color.Magenta.raw(), Color.Yellow.raw(), Color.Gray.raw(), Color.Black.raw(), Color.White.raw(),
                Color.DarkGray.raw(), mask
        )
    }

    @Test
    fun createReplacesEachMaskedArgumentInBitOrder() {
        val styles = mutableMapOf<Int, ChipStyle>()
        lateinit var theme: androidx.compose.material3.ColorScheme
        rule.setContent {
            MaterialTheme {
                theme = MaterialTheme.colorScheme
                // Bit i replaces argument i, counting from the shape at bit 0. 0 keeps every
                // argument and 0x3fff sets all fourteen bits. 0x40 is the selected label, 0x80 the
                // disabled label, and 0x3000 the selected and disabled borders.
                for (mask in listOf(0, 0x3fff, 0x40, 0x80, 0x3000)) {
                    // Each style is built in this composition, where MaterialTheme supplies the
                    // colour scheme that the defaults come from.
                    styles[mask] = create(mask)()
                }
            }
        }
        // Lets composition finish, so styles and theme are filled before they are read.
        rule.waitForIdle()
        val given = styles.getValue(0)
        assertEquals(RectangleShape, given.shape)
        assertEquals(listOf(Color.Red, Color.Blue, Color.Green, Color.Cyan, Color.Magenta, Color.Yellow, Color.Gray,
                Color.Black, Color.White, Color.DarkGray).map { it.raw() },
                listOf(given.containerColor, given.labelColor, given.selectedLabelColor, given.disabledLabelColor,
                        given.leadingIconColor, given.selectedLeadingIconColor, given.disabledLeadingIconColor,
                        given.border, given.selectedBorder, given.disabledBorder))
        assertEquals(listOf(2f, 3f, 4f), listOf(given.borderWidth, given.iconSize, given.labelPadding))

        val defaults = styles.getValue(0x3fff)
        assertEquals(listOf(1f, 1f, 1f), listOf(defaults.borderWidth, defaults.iconSize, defaults.labelPadding))
        assertEquals(theme.surface.raw(), defaults.containerColor)
        // 0x20 and 0x40 together: the selected label takes the default label colour.
        assertEquals(theme.onSurface.raw(), defaults.selectedLabelColor)
        // A disabled default is its base colour at alpha 0.38: onSurface for the label and primary
        // for the leading icon.
        assertEquals(theme.onSurface.copy(alpha = 0.38f).raw(), defaults.disabledLabelColor)
        assertEquals(theme.primary.raw(), defaults.selectedLeadingIconColor)
        assertEquals(theme.primary.copy(alpha = 0.38f).raw(), defaults.disabledLeadingIconColor)
        assertEquals(listOf(Color.Transparent.raw(), Color.Transparent.raw()), listOf(defaults.selectedBorder, defaults.disabledBorder))

        // 0x40 alone: the caller's label colour; 0x80 derives from it; 0x1000 and 0x2000 copy the
        // caller's border.
        assertEquals(Color.Blue.raw(), styles.getValue(0x40).selectedLabelColor)
        // With 0x80 set alone, the disabled label is derived from the caller's label colour, Blue,
        // at alpha 0.38.
        assertEquals(Color.Blue.copy(alpha = 0.38f).raw(), styles.getValue(0x80).disabledLabelColor)
        assertEquals(listOf(Color.Black.raw(), Color.Black.raw()),
                styles.getValue(0x3000).let { listOf(it.selectedBorder, it.disabledBorder) })
    }

    /**
     * A disabled field gets the disabled colour even with isError set. An enabled field with an
     * error gets the error colour. Otherwise the unfocused colour applies until a press.
     */
    @Test
    fun schemePicksDisabledOverErrorOverPressed() {
        val colors = @androidx.compose.runtime.Composable {
            OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Red, unfocusedContainerColor = Color.Green,
                    disabledContainerColor = Color.Blue, errorContainerColor = Color.Yellow,
                    focusedBorderColor = Color.Cyan, unfocusedBorderColor = Color.Magenta,
                    disabledBorderColor = Color.Gray, errorBorderColor = Color.Black,
                    cursorColor = Color.White, errorCursorColor = Color.DarkGray
            )
        }
        // One source is shared by every call, so the single press below reaches all of them.
        val source = MutableInteractionSource()
        val seen = mutableMapOf<String, Color>()
        rule.setContent {
            val scheme = LocalizedStrings.chipColorScheme(colors())
            seen["container disabled"] = scheme.containerColor(false, true, source).value
            seen["container error"] = scheme.containerColor(true, true, source).value
            seen["container"] = scheme.containerColor(true, false, source).value
            seen["indicator disabled"] = scheme.indicatorColor(false, true, source).value
            seen["indicator error"] = scheme.indicatorColor(true, true, source).value
            seen["indicator"] = scheme.indicatorColor(true, false, source).value
            // The cursor colour changes with isError alone.
            seen["cursor"] = scheme.enabledColorState(false).value
            seen["cursor error"] = scheme.enabledColorState(true).value
        }
        rule.runOnIdle {
            assertEquals(
                    mapOf("container disabled" to Color.Blue, "container error" to Color.Yellow, "container" to Color.Green,
                            "indicator disabled" to Color.Gray, "indicator error" to Color.Black, "indicator" to Color.Magenta,
                            "cursor" to Color.White, "cursor error" to Color.DarkGray),
                    seen
            )
            // After the press, the enabled, non-error container and indicator move to the focused
            // colours, Red and Cyan. The disabled and error cases keep theirs because those states
            // are checked first.
            source.tryEmit(PressInteraction.Press(Offset.Zero))
        }
        // Waits for the recomposition the press causes, which rewrites the entries in seen.
        rule.waitForIdle()
        assertEquals(Color.Red, seen["container"])
        assertEquals(Color.Cyan, seen["indicator"])
        assertEquals(Color.Blue, seen["container disabled"])
        assertEquals(Color.Yellow, seen["container error"])
    }

    /**
     * ChipColors returns the given values for container, content, icon and border width, and its
     * sixth argument for the disabled container; 10, 20, 30 and 40f come back from none of the
     * getters checked.
     */
    @Test
    fun chipColorsTakeAllButTheDisabledContainerFromTheGivenColours() {
        val given = object : ChipColorValues {
            override fun containerColor() = 1L
            override fun contentColor() = 2L
            override fun iconColor() = 3L
            override fun borderWidth() = 4f
        }
        val colors = ChipColors(given, 10L, 20L, 30L, 40f, 50L, 0)
        assertEquals(listOf(1L, 2L, 3L, 50L), listOf(colors.containerColor(), colors.contentColor(), colors.iconColor(), colors.disabledContainerColor()))
        assertEquals(4f, colors.borderWidth())
    }
}
