/*
 * A no-argument callback for SettingsFragment that passes its view model's preferences, the key
 * configure_settings_seen and true to f1_2.b.
 */
package app.settings

import androidx.lifecycle.f1_2
import com.branelor.media.settings.ui.SettingsFragment
import kotlin.jvm.internal.Lambda

class ConfigureSeenAction(
    private val fragment: SettingsFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit = with(SettingsFragment) {
        f1_2.b(fragment.viewModel.sharedPreferencesManager.prefs, "configure_settings_seen", true)
    }
}
