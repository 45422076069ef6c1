package app.handlers

import androidx.lifecycle.MutableLiveData

/**
 * Shared state of the document viewer screens: whether they are shown on their own or
 * embedded in a class, and whether the back button may leave the viewer.
 */
class ViewerFragment : BaseViewModel() {

    val viewMode = MutableLiveData(ViewMode.STANDALONE)

    val backPressAllowed = MutableLiveData(true)

    /**
     * A null value counts as allowed; only an explicit false blocks the back press.
     */
    fun allowBackPress(): Boolean = backPressAllowed.value != false

    enum class ViewMode { STANDALONE, EMBEDDED }

    /** Whether the screen's toolbar is shown. */
    @JvmField
    val toolbarVisible = MutableLiveData(true)
}

/**
 * A null mode counts as not embedded.
 */
fun ViewerFragment.ViewMode?.isEmbedded(): Boolean = this == ViewerFragment.ViewMode.EMBEDDED
