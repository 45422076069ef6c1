/*
 * Handles two LiveData streams for MainActivity, chosen by kind. Kind 0 runs once a non-null
 * Boolean arrives: it copies the launching intent's notification extras into the main view model,
 * then uses the launch, user and access states together with those extras to pick which of
 * initMedia, checkDeviceUUID, parseSearchContent and clearAllClasses to call. Any other kind shows
 * the emitted Integer as a message on the activity binding's x view.
 */
package app.main.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.branelor.app.main.activity.MainActivity;

import databinding.MainActivityBinding;
import app.di3.Resource;
import ui.BaseActivity;
import ui.ViewExtensions;

public final class NotificationObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public NotificationObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0: {
                int i = MainActivity.unsetValue;
                MainActivity this$0 = (MainActivity) activity;
                Boolean bool = (Boolean) p0;
                gn.k_2.e(this$0, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    MainViewModel mainViewModel = this$0.getMainViewModel();
                    // Missing extras become 0 and empty strings, so the length checks below never
                    // see null.
                    long longExtra = this$0.getIntent().getLongExtra("open_notifications_section", 0L);
                    String stringExtra = this$0.getIntent().getStringExtra("content");
                    if (stringExtra == null) stringExtra = "";
                    String stringExtra2 = this$0.getIntent().getStringExtra("content_type");
                    if (stringExtra2 == null) stringExtra2 = "";
                    mainViewModel.openNotificationsSection = longExtra;
                    mainViewModel.searchContent = stringExtra;
                    mainViewModel.searchContentType = stringExtra2;
                    MainViewModel vM = this$0.getMainViewModel();
                    boolean booleanValue = vM.launchState.getValue().booleanValue();
                    boolean isEmpty = vM.searchContentType.length() == 0;
                    boolean isEmpty2 = vM.searchContent.length() == 0;
                    // The short path in the else branch runs only when launchState is true and
                    // both search fields are empty, for example a plain launch with no content
                    // extras; any content extra or a false launchState goes through the checks
                    // instead.
                    if (!booleanValue || !isEmpty || !isEmpty2) {
                        boolean hms = vM.userState.getValue().booleanValue();
                        Boolean bool3 = null;
                        // With a user and passing access, both t checks on type and content must
                        // pass for parseSearchContent; failing either clears all classes, and
                        // neither branch starts media.
                        if (hms) {
                            Resource<Boolean> r1 = vM.accessState.d();
                            if (androidx.lifecycle.j_2.C(r1 != null ? r1.getData() : null)) {
                                boolean hasType = androidx.lifecycle.j_2.t(vM.searchContentType);
                                if (hasType) {
                                    boolean hasContent = androidx.lifecycle.j_2.t(vM.searchContent);
                                    if (hasContent) {
                                        vM.parseSearchContent();
                                        return;
                                    }
                                }
                                vM.clearAllClasses();
                                return;
                            }
                        }
                        // Reached when there is no user or access fails; the states are read again
                        // here, and a user without access gets initMedia(false) plus a search
                        // parse.
                        if (vM.userState.getValue().booleanValue()) {
                            Resource<Boolean> r2 = vM.accessState.d();
                            boolean isActive = androidx.lifecycle.j_2.C(r2 == null ? bool3 : r2.getData());
                            if (!isActive) {
                                vM.initMedia(false);
                                vM.checkDeviceUUID();
                                vM.parseSearchContent();
                                return;
                            }
                        }
                        // With no user, media starts with true and the device UUID is checked, but
                        // the search content is not parsed.
                        vM.initMedia(true);
                        vM.checkDeviceUUID();
                    } else {
                        vM.initMedia(true);
                        vM.checkDeviceUUID();
                        return;
                    }
                }
                return;
            }
            default: {
                int i2 = MainActivity.unsetValue;
                BaseActivity this$02 = activity;
                // The value is cast straight to Integer, so an emission of any other type throws
                // ClassCastException.
                final Integer i3 = (Integer) p0;
                gn.k_2.e(this$02, "this$0");
                View view = ((MainActivityBinding) this$02.getBinding()).x;
                gn.k_2.d(view, "binding.root");
                gn.k_2.d(i3, "it");
                ViewExtensions.showMessage(view, i3, true, false, null, 12);
                return;
            }
        }
    }
}
