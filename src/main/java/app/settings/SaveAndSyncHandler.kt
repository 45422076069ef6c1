/*
 * A one-argument callback that casts its input to a list of Notification and hands it to
 * updatePushGroups.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import kotlin.jvm.internal.Lambda

class SaveAndSyncHandler(
    private val fragment: SettingsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val groups = o as List<app.factories.Notification>
        fragment.viewModel.updatePushGroups(groups)
    }
}
