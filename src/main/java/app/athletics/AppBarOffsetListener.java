/*
 * Watches the app bar's scroll offset. Once the bar has scrolled through its whole range, it posts
 * a pair of two false flags to the fragment's view model.
 */
package app.athletics;

import com.branelor.media.athletics.ui.AthleticsFragment;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AthleticsFragment fragment;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        AthleticsFragment fragment = this.fragment;
        int INITIAL_INDEX = AthleticsFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Fully collapsed app bar
        if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
            // The offset runs from zero down to minus the scroll range, so its absolute value
            // equals the range only when the bar is fully collapsed.
            Boolean bool = Boolean.FALSE;
            fragment.getViewModel().mutableFlags.setValue(new Pair<>(bool, bool));
        }
    }

    public AppBarOffsetListener(AthleticsFragment athleticsFragment) {
        this.fragment = athleticsFragment;
    }
}
