/*
 * Reacts to a LiveData change on MainActivity in one of two ways picked by kind, and ignores the
 * emitted value in both. Kind 0 adds a ClassSectionMenuFragment through addFragmentIfAbsent; any
 * other kind reads the device's Android ID and starts a job that hands it to the main view model.
 */
package app.main.activity;

import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.class_section_menu.ClassSectionMenuFragment;

public final class ClassMenuObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public ClassMenuObserver(MainActivity activity, int kind) {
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
                this$0.addFragmentIfAbsent(new ClassSectionMenuFragment());
                return;
            }
            default: {
                int i2 = MainActivity.unsetValue;
                MainActivity this$02 = (MainActivity) activity;
                gn.k_2.e(this$02, "this$0");
                String androidId = Settings.Secure.getString(this$02.getContentResolver(), "android_id");
                // Settings.Secure.getString can return null, and in that case no job is started at
                // all.
                if (androidId == null) return;
                MainViewModel mainViewModel = this$02.getMainViewModel();
                // Sends the device id from the view model's coroutine scope
                po.g_2.c(c.d_2.r(mainViewModel), null, 0, new UpdatePhoneUuidJob(mainViewModel, androidId, null), 3, null);
                return;
            }
        }
    }
}
