/*
 * Callback that clears the dining view model's selected menu by selecting a null id.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment

class DiningClearLambda constructor(private val fragment: DiningFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.selectMenu(null)
    }
}
