/*
 * Callback that passes a chosen menu id to the dining view model, which selects the filter with
 * that id.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment

class DiningSelectionLambda constructor(private val fragment: DiningFragment) :
    Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        fragment.viewModel.selectMenu(p1)
    }
}
