/*
 * Reacts to MainActivity LiveData changes, with kind picking the role. Kind 0 ignores the value
 * and adds a MenuFragment. Any other kind takes the value as a NavigationTarget; when the access
 * state's data passes the j_2.C check, it passes the rooms graph to y if the current graph id
 * differs and then opens the destination matching the target's subclass, and otherwise it clicks
 * the action button.
 */
package app.main.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.southeastky.R;

import databinding.MainActivityBinding;
import menu.MenuFragment;
import app.di3.Resource;

public final class NavigationObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public NavigationObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0: {
                int i = MainActivity.unsetValue;
                MainActivity this$0 = (MainActivity) activity;
                gn.k_2.e(this$0, "this$0");
                this$0.addFragmentIfAbsent(new MenuFragment());
                return;
            }
            default: {
                int i2 = MainActivity.unsetValue;
                final MainActivity this$02 = (MainActivity) activity;

                // A value of another type throws ClassCastException here; null passes the cast,
                // fails every instanceof test below and, when access passes, ends at the streams
                // fragment.
                final NavigationTarget navigationTarget = (NavigationTarget) p0;

                gn.k_2.e(this$02, "this$0");
                Resource<Boolean> d = this$02.getMainViewModel().accessState.d();
                // A null Resource and a Resource with null data both reach C as null.
                boolean isFullDay = androidx.lifecycle.j_2.C(d == null ? null : d.getData());
                if (isFullDay) {
                    if (this$02.getNavController().i().A != R.navigation.rooms_navigation_graph) {
                        this$02.getNavController().y(R.navigation.rooms_navigation_graph);
                    }
                    // Each class-bound target removes its class and clears the search before
                    // navigating, differing only in destination: streams graph, classwork list
                    // graph or messages graph.
                    if (navigationTarget instanceof NavigationTarget.ClassNavigationTarget) {
                        this$02.getMainViewModel().removeClass(navigationTarget.getClassId());
                        this$02.getMainViewModel().clearSearch();
                        this$02.navigateTo(R.id.streams_nav_graph);
                        return;
                    }
                    if (navigationTarget instanceof NavigationTarget.ClassDetailTarget) {
                        this$02.getMainViewModel().removeClass(navigationTarget.getClassId());
                        this$02.getMainViewModel().clearSearch();
                        this$02.navigateTo(R.id.classwork_list_nav_graph);
                        return;
                    }

                    if (navigationTarget instanceof NavigationTarget.ThreadNavigationTarget) {
                        this$02.getMainViewModel().removeClass(navigationTarget.getClassId());
                        this$02.getMainViewModel().clearSearch();
                        e1.k_2 navController = this$02.getNavController();
                        Bundle bundle2 = new Bundle();
                        NavigationTarget.ThreadNavigationTarget threadTarget = (NavigationTarget.ThreadNavigationTarget) navigationTarget;
                        // Only the thread target carries an argument, its thread id under the
                        // chatThreadId key.
                        bundle2.putString("chatThreadId", threadTarget.threadId);
                        navController.m(R.id.messages_nav_graph, bundle2, null, null);
                        return;
                    }

                    // Any other target skips removeClass and clearSearch and goes straight to the
                    // streams fragment.
                    this$02.navigateTo(R.id.streams_fragment);
                    return;
                }
                // Without access the view's own click handling takes over
                ((MainActivityBinding) this$02.getBinding()).actionButton.performClick();
                return;
            }
        }
    }
}
