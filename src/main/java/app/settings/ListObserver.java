/*
 * Casts each emitted value to a List and otherwise ignores it; a value of any other type throws
 * ClassCastException.
 */
package app.settings;

import androidx.lifecycle.Observer;

import com.branelor.media.settings.ui.SettingsFragment;

import java.util.List;

public final class ListObserver implements Observer {
    public static final ListObserver instance = new ListObserver();

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        int none = SettingsFragment.NONE;
    }
}
