/*
 * Reacts to each navigation destination change in the main activity. It shows the bottom
 * navigation only for destinations whose ids are in allFragmentIds. It asks the main view model to
 * hide the menu on the login screen and to show it on every other screen, and it pops the top
 * fragment when settings is reached.
 */
package app.main.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.binding.MenuBindingBase;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.southeastky.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        int unsetValue = MainActivity.unsetValue;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        ((MenuBindingBase) mainActivity.getBinding()).bottomNavigation.setVisibility(mainActivity.allFragmentIds.contains(Integer.valueOf(navDestination.getId())) ? 0 : 8);
        if (navDestination.getId() == R.id.loginFragment) {
            mainActivity.getMainViewModel().handleAction(MainActivityViewModel.Action.HideMenu.INSTANCE);
        } else {
            mainActivity.getMainViewModel().handleAction(MainActivityViewModel.Action.ShowMenu.INSTANCE);
        }
        if (navDestination.getId() == R.id.settingsFragment) {
            mainActivity.popTopFragment();
        }
    }
}
