package com.branelor.media.athletics.ui

/** The section a detail screen was opened from. */
enum class EntryPoint {
    /**
     * Sent by name in navigation arguments; renaming a constant breaks restoring saved arguments.
     */
    ATHLETICS
}
