/*
 * A one-argument callback that casts its input to a list of IdentifiedName and stores it through
 * setMySchools.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import kotlin.jvm.internal.Lambda

class SaveSelectionHandler(
    private val fragment: SettingsFragment,
) : Lambda<Unit>(1),
    (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val organizations = o as List<app.factories.IdentifiedName>
        fragment.viewModel.setMySchools(organizations)
    }
}
