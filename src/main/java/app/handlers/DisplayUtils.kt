package app.handlers

/** Screen-size helpers of the lists. */
object DisplayUtils {

    /** [dp] in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = DateFormatter.toPixels(dp)
}
