/*
 * Filters the dialog's list on every query change or submit. It keeps the items whose name
 * contains the trimmed query, ignoring case.
 */
package app.selection

import androidx.appcompat.widget.SearchView
import app.factories.IdentifiedName

class SearchQueryListener(private val dialog: SelectionDialogFragment<IdentifiedName>) :
    SearchView.OnQueryTextListener {
    /**
     * The full list is read once from the "items" argument, so each query filters every item
     * rather than the previous result. A null or blank query keeps them all.
     */
    @Suppress("UNCHECKED_CAST")
    private val list: List<IdentifiedName> =
        (dialog.requireArguments().getSerializable("items") as Array<IdentifiedName>).asList()

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only the items whose name holds the query stay listed
        dialog.adapter.submitList(list.filter { it.name.contains(newText.orEmpty().trim(), ignoreCase = true) })
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        dialog.adapter.submitList(list.filter { it.name.contains(query.orEmpty().trim(), ignoreCase = true) })
        return false
    }


}
