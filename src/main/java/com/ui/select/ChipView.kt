package com.ui.select

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ChipView {
    // Draws item as a chip: the leading slot, its text in contentColor on containerColor, the
    // trailing slot, and a remove mark of iconSize whose click deselects item from items. Colours
    // are raw Color values, borderWidth and iconSize dp values.
    @JvmStatic
    fun <T : SelectableItem> render(
            items: SelectableItems<T>,
            item: T,
            border: Modifier?,
            containerColor: Long,
            contentColor: Long,
            borderWidth: Float,
            iconSize: Float,
            composer: Composer,
            changed: Int,
            defaultMask: Int
    ) {
        // The lambda below is its own restart scope, and DrawChip restarts this call with the same
        // arguments, so render opens no group of its own.
        val content = Color(contentColor.toULong())
        // 50 is a percentage, so the chip's two ends are half circles.
        val shape = RoundedCornerShape(50)
        // The key is a fixed number so that this group matches itself from one recomposition to
        // the next.
        composableLambda(composer, 1618206229, true, @Composable {
            // border is the starting modifier and must not be null; the !! throws on null.
            Row(
                    border!!.background(Color(containerColor.toULong()), shape)
                            .border(Dp(borderWidth), content, shape)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                (ChipSlots.leadingSlot as ComposableLambda).invoke(item, currentComposer, 0)
                // The chip's text is the item's toString(), the text rule of SelectableItem.
                Text(item.toString(), color = content)
                (ChipSlots.trailingSlot as ComposableLambda).invoke(item, currentComposer, 0)
                // The remove mark: SelectableTextFieldTest finds it by the "Remove" description.
                // Deselecting changes state, so the chip is gone on the next composition.
                Box(
                        Modifier.size(Dp(iconSize))
                                .background(content, CircleShape)
                                .semantics { contentDescription = "Remove" }
                                .clickable { items.deselect(item) }
                )
            }
        }).invoke(composer, 0)
    }
}
