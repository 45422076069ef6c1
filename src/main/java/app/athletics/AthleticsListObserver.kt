/*
 * Passes each received list of identified names to the fragment's view model to narrow its stored
 * groups.
 */
package app.athletics

import com.branelor.media.athletics.ui.AthleticsFragment
import app.factories.IdentifiedName

class AthleticsListObserver(private val athleticsFragment: AthleticsFragment) :
    Function1<List<IdentifiedName>, Unit> {

    override fun invoke(items: List<IdentifiedName>) {
        athleticsFragment.viewModel.updateFilteredItems(items)
    }
}
