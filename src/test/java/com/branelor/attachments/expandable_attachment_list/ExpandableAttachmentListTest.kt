/*
 * Builds an ExpandableAttachmentList directly with three attachments and checks its collapsed and
 * expanded states. Collapsed, the adapter holds only the first attachment and the title counts the
 * rest. Expanded, the adapter holds all three and the title is gone.
 */
package com.branelor.attachments.expandable_attachment_list

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandableAttachmentListTest {

    @Test
    fun showsTheFirstAttachmentWithACountOfTheRestUntilExpanded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = ExpandableAttachmentList(activity, null)
        // Ids run a0 to a2 from mapIndexed, and each URL ends with its file name.
        val files = listOf("syllabus.pdf" to "application/pdf", "map.png" to "image/png", "rubric.docx" to "docx")
            .mapIndexed { i, (name, type) -> AttachmentUI("a$i", name, "https://files.example/$name", type) }
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        val title = list.findViewById<TextView>(R.id.title_view)

        list.setAttachments(files)
        assertEquals(1, recycler.adapter!!.itemCount)
        // With 3 files and 1 shown, the title reads 3 − 1 = 2 more.
        assertEquals("+2 more", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        list.toggleExpanded()
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals(View.GONE, title.visibility)
    }
}
