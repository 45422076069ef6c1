package events

import com.google.android.material.appbar.AppBarLayout
import com.branelor.media.events.ui.EventsFragment

/** Hides the calendar once the events app bar is fully collapsed. */
class AppBarOffsetListener(private val fragment: EventsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 down to -totalScrollRange. Its absolute value equals the
        // range only when the bar is fully collapsed.
        if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
            fragment.viewModel.loadingState.value = false to false
        }
    }
}
