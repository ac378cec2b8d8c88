package com.ui.select

// An item that a field offers; its text is its toString().
interface SelectableItem
