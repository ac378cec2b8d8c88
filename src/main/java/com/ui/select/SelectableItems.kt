package com.ui.select

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// The items a field offers and which of them are selected, held in Compose state so that a field
// redraws when they change.
class SelectableItems<T : SelectableItem>(items: List<T>) {
    var items: List<T> by mutableStateOf(items)

    /**
     * Keeps the order of selection, and select keeps it free of duplicates.
     */
    private val selected = mutableStateListOf<T>()

    /**
     * Returns the state list itself, so a read during composition recomposes when it changes.
     */
    fun selectedItems(): List<T> = selected

    fun select(item: T) {
        // Membership goes by equals, so two equal data class items count as one.
        if (item !in selected) {
            selected.add(item)
        }
    }

    fun deselect(item: T) {
        // An item that is not selected leaves the list as it is.
        selected.remove(item)
    }
}
