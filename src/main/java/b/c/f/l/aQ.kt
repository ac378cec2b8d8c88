package b.c.f.l

// The chip colours that ChipColors implements and its public constructor reads from.
interface aQ {
    // The container colour, as a raw Color value.
    fun c(): Long

    // The content colour, as a raw Color value.
    fun b(): Long

    // The icon colour, as a raw Color value.
    fun a(): Long

    // The border width, in dp.
    fun d(): Float
}
