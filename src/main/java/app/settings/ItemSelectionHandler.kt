/*
 * A one-argument callback that casts its input to IdentifiedName and selects that organization by
 * its id; null or any other type makes the cast throw.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import app.factories.IdentifiedName
import kotlin.jvm.internal.Lambda

class ItemSelectionHandler(
    private val fragment: SettingsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val organizationThumbnail = o as IdentifiedName
        fragment.viewModel.organizationRepository.selectOrganization(
            organizationThumbnail.id
        )
    }
}
