package com.ui.select

// The chip colours that ChipColors implements and its public constructor reads from.
interface ChipColorValues {
    // The container colour, as a raw Color value.
    fun containerColor(): Long

    // The content colour, as a raw Color value.
    fun contentColor(): Long

    // The icon colour, as a raw Color value.
    fun iconColor(): Long

    // The border width, in dp.
    fun borderWidth(): Float
}
