package db

import android.database.Cursor
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.branelor.media.news.ui.NewsFragment
import com.branelor.southeastky.R
import app.filters.dialog.FilterDialog
import app.factories.IdentifiedName
import ph.c_2
import sh.v_2

class NewsFragmentMenuListener(val owner: Any)
    : Toolbar.OnMenuItemClickListener, v_2.b_2
{
    override fun a(p1: Any?): Any? {
        val newsFragment = owner as v_2
        val cursor = p1 as Cursor
        while (cursor.moveToNext()) {
            val index = cursor.getInt(0)
            val errorMessage = cursor.getString(1)
            newsFragment.g(index, c_2.a_2.MAX_RETRIES_REACHED, errorMessage)
        }
        return null
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val newsFragment = owner as NewsFragment
        if (item.itemId == R.id.news_menu_filter) {
            val selectedFilter = newsFragment
                .getNewsViewModel().selectedFilter.value
            val selectedId = selectedFilter?.id ?: -1L
            val fm = newsFragment.A()
            val filterArray = newsFragment
                .getNewsViewModel()
                .filterList
                .value
                ?.map {
                    IdentifiedName(it.id, it.name)
                }
                ?.toTypedArray() ?: emptyArray<IdentifiedName>()

            val filterDialog = FilterDialog()
            filterDialog.onFilterSelected =
                NewsFragmentFilterSelectListener(
                    newsFragment
                )
            filterDialog.onDismiss =
                NewsFragmentFilterClearListener(
                    newsFragment
                )
            val bundle = Bundle()
            bundle.putSerializable("filters", filterArray)
            bundle.putLong("selected_filter_id", selectedId)
            filterDialog.n0(bundle)
            filterDialog.z0(fm, FilterDialog::class.java.simpleName)
        }

        return true
    }
}
