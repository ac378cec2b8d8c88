package e.a.a.a

// The type of SelectableTextField's two sources; nothing reads a member.
interface a
