/*
 * Drives AttachmentsBottomSheetDialog inside a Robolectric activity. open shows the sheet through
 * newInstance and returns it from the fragment manager. The tests then press its buttons and read
 * its view model. They cover uploading and then deleting a picked document, checking a typed link
 * in InsertLinkDialog, and hiding image choices once the image limit is met.
 */
package app.attachments3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.di3.Resource
import backend.StandInTest
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AttachmentsBottomSheetDialogTest : StandInTest() {

    /**
     * JUnit makes a new test instance for each test, so the lazy delegate gives each test a fresh
     * activity, built the first time a sheet is opened.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun open(
        attachments: ArrayList<Attachment> = ArrayList(),
        imagesLimit: Int = 0,
        onSuccess: (Attachment) -> Unit = {}
    ): AttachmentsBottomSheetDialog {
        AttachmentsBottomSheetDialog.newInstance(
            activity.supportFragmentManager, attachments, sectionName = "assignments", onSuccess = onSuccess,
            imagesLimit = imagesLimit, otherLimit = 5
        )
        // Idling lets any pending fragment transaction run before the sheet is looked up. single()
        // fails unless exactly one sheet is present.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().single()
    }

    /**
     * Works like a plain wait, but asserts the condition at the end, so a timeout fails with a
     * clear message instead of a later null error.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun aPickedDocumentIsUploadedListedAndThenDeleted() {
        signIn()
        val added = mutableListOf<Attachment>()
        val sheet = open { added += it }
        val bytes = "%PDF-1.4 reading list".toByteArray()
        val document = File(activity.filesDir, "reading.pdf").apply { writeBytes(bytes) }

        // The third button starts the document picker. Robolectric records the started intent, and
        // feeding a file Uri back as its result makes the sheet upload that file.
        sheet.binding.buttonThird.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
        idleUntil { sheet.viewModel.attachments.value?.size == 1 }

        val attachment = sheet.viewModel.attachments.value!!.single()
        assertEquals("reading.pdf", attachment.fileName)
        // The bytes the server stored match the bytes written to the file, so the upload sent the
        // content unchanged.
        assertArrayEquals(bytes, server.attachments.files[attachment.id])
        // Dismissing the sheet and idling the looper is what delivers the new attachment to
        // onSuccess, exactly once.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(attachment), added)

        // Deletion goes through the repository rather than the sheet. first() takes the first
        // emitted state, which must already be a success.
        val deleted = runBlocking { app.appComponent.attachmentsRepository().deleteAttachment("assignments", listOf(attachment.id)).first() }
        assertTrue(deleted is Resource.ResourceSuccess)
        assertNull(server.attachments.attachment(attachment.id))
    }

    @Test
    fun aLinkIsAddedOnlyOnceItIsAWebAddress() {
        val sheet = open()
        sheet.binding.buttonFourth.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val linkDialog = sheet.childFragmentManager.fragments.filterIsInstance<InsertLinkDialog>().single()
        val input = linkDialog.requireView().findViewById<EditText>(R.id.link_text_input)
        val add = linkDialog.requireView().findViewById<Button>(R.id.add_link_button)

        // Plain words keep the add button disabled while a web address enables it, so the dialog
        // checks the text as it changes. Adding stores the link as the view model's newLink.
        input.setText("class reading list")
        assertFalse(add.isEnabled)
        input.setText("https://library.example.org/reading")
        assertTrue(add.isEnabled)
        add.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://library.example.org/reading", sheet.viewModel.newLink.value?.url)
    }

    @Test
    fun noMoreImagesCanBeChosenOnceTheLimitIsReached() {
        // With one image already attached and imagesLimit set to 1, the limit is met at once. The
        // view model flags all images as selected, the fifth button is hidden and the first button
        // shows the limit message.
        val image = Attachment(id = "a1", fileName = "trip.png", mime_type = "image/png", isFlagged = false)
        val sheet = open(arrayListOf(image), imagesLimit = 1)

        assertEquals(true, sheet.viewModel.allImagesSelected.value)
        assertEquals(View.GONE, sheet.binding.buttonFifth.visibility)
        assertEquals(activity.getString(R.string.attachments_images_max_selected), sheet.binding.buttonFirst.text.toString())
    }
}
