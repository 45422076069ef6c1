/*
 * Logs each received device id at debug level under the tag DEVICE ID; a null value is logged as
 * the text null.
 */
package app.settings;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.branelor.media.settings.ui.SettingsFragment;

public final class DeviceIdObserver implements Observer {
    public static final DeviceIdObserver instance = new DeviceIdObserver();

    @Override
    public final void onChanged(Object t) {
        Long deviceId = (Long) t;
        int none = SettingsFragment.NONE;
        Log.d("DEVICE ID", String.valueOf(deviceId));
    }
}
