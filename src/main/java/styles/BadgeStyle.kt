package styles

/** How a badge shows its count: PRIMARY hides an empty badge, SECONDARY always shows it. */
enum class BadgeStyle {
    /**
     * Declared order fixes the ordinals: PRIMARY 0, SECONDARY 1.
     */
    PRIMARY,
    SECONDARY
}
