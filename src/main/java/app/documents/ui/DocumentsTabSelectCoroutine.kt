/*
 * Waits 20 ms, then selects the last tab of the fragment's tab layout when there are two or more
 * tabs and that tab is not already selected.
 */
package app.documents.ui

import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.delay

class DocumentsTabSelectCoroutine(
    private val fragment: DocumentsFragment,
) {

    suspend operator fun invoke() {
        delay(20L)
        // Example: with three tabs, getTabAt(2) is the one selected.
        if (fragment.binding().tabLayout.tabCount - 1 > 0) {
            val mediaTab = fragment.binding().tabLayout.getTabAt(fragment.binding().tabLayout.tabCount - 1)
            if (mediaTab != null && !mediaTab.isSelected) {
                mediaTab.select()
            }
        }
    }
}
