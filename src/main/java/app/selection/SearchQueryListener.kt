package app.selection

import androidx.appcompat.widget.SearchView
import app.factories.IdentifiedName

class SearchQueryListener(private val dialog: SelectionDialogFragment<IdentifiedName>) :
    SearchView.OnQueryTextListener {
    private lateinit var list: List<IdentifiedName>

    override fun onQueryTextChange(newText: String?): Boolean {
        dialog.adapter.submitList(list)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        dialog.adapter.submitList(list)
        return false
    }


}
