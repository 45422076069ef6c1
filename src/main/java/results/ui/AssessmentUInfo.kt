package results.ui

/**
 * All values are ready-made display strings, with no numbers to compute from.
 */
data class AssessmentUi(
    @JvmField val title: String,
    @JvmField val points: String,
    @JvmField val maxPoints: String,
    @JvmField val questionCount: String
) {
    /** Where the results screen's back arrow leads. */
    enum class BackNavigation {
        /**
         * This is the only destination defined.
         */
        QUIT_ASSESSMENT
    }
}
