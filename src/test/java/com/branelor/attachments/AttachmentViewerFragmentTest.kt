/*
 * Hosts AttachmentViewerFragment in a bare activity with a PDF and a PNG served by the test
 * server, starting at position 0. A document is expected to load through the docs viewer with its
 * URL encoded as the url parameter. The floating button moves to the next attachment, which is
 * rendered as inline HTML with an img tag.
 */
package com.branelor.attachments

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.attachment.ui.AttachmentUI
import app.ui.binding2.WebViewBinding
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachmentViewerFragmentTest : StandInTest() {

    @Test
    fun showsADocumentThroughTheDocsViewerAndStepsToAnImage() {
        val pdf = AttachmentUI("a1", "syllabus.pdf", server.url() + "uploads/a1", "application/pdf")
        val image = AttachmentUI("a2", "field-trip.png", server.url() + "uploads/a2", "image/png")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AttachmentViewerFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray(AttachmentViewerFragment.ARGUMENT_ATTACHMENT_LIST, arrayOf(pdf, image))
                putInt(AttachmentViewerFragment.ARGUMENT_ATTACHMENT_POSITION, 0)
            }
        }
        // commitNow attaches the fragment synchronously. Idling the main looper then runs posted
        // view work before the binding is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.requireBinding() as WebViewBinding

        assertEquals("syllabus.pdf", binding.toolbar.title)
        // Uri.encode escapes the attachment URL so that it stays a single query value.
        assertEquals("https://docs.google.com/viewerng/viewer?url=" + Uri.encode(pdf.url), shadowOf(binding.webView).lastLoadedUrl)

        binding.floatingButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("field-trip.png", binding.toolbar.title)
        // An image is not loaded by URL: its HTML data must contain an img tag pointing at the
        // image URL.
        assertTrue(shadowOf(binding.webView).lastLoadData.data.contains("<img src=\"${image.url}\""))
    }
}
