/*
 * A no-argument callback that passes a default-constructed Language to updateLanguage on the
 * fragment's view model.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import app.factories.Language
import kotlin.jvm.internal.Lambda

class ResetSettingsAction(
    private val fragment: SettingsFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit = with(SettingsFragment) {
        fragment.viewModel.updateLanguage(
            Language()
        )
    }
}
