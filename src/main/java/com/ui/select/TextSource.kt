package com.ui.select

// The type of SelectableTextField's two sources; nothing reads a member.
interface TextSource
