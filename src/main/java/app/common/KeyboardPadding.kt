package app.common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

/** Keeps the list [recyclerViewId] above the keyboard: its bottom padding follows the keyboard's height. */
fun View.bindAndSetRecyclerViewPaddingForKeyboard(recyclerViewId: Int, clipToPadding: Boolean) {
    // The id must name a RecyclerView inside this view. A missing view fails on the next line.
    val recyclerView = findViewById<RecyclerView>(recyclerViewId)
    // With false, items can scroll through the bottom padding instead of being cut at it.
    recyclerView.clipToPadding = clipToPadding
    // Set on this view, not on the list. It replaces any insets listener this view already had.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        recyclerView.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        // Returned unconsumed, so child views still receive the insets.
        insets
    }
    // Applies the padding right away instead of waiting for the next insets change.
    ViewCompat.requestApplyInsets(this)
}
