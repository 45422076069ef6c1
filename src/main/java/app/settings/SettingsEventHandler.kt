/*
 * A one-argument callback that casts its input to Language and passes it to updateLanguage; null
 * or another type makes the cast throw.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import app.factories.Language
import kotlin.jvm.internal.Lambda

class SettingsEventHandler(
    private val fragment: SettingsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val language = o as Language
        fragment.viewModel.updateLanguage(language)
    }
}
