/*
 * Drives a photo attachment from the attachments sheet through the image editor and back, with
 * native graphics so bitmaps hold real pixels. The sheet's photo button starts the editor, the
 * editor's folder choice starts a content picker, the crop shrinks the image, save returns it, and
 * the sheet uploads it. Robolectric records started activities instead of running them, so each
 * result is delivered by hand with receiveResult against the exact intent that was recorded. The
 * main looper is idled after each hop so that posted work runs before the next assertion.
 */
package com.branelor.image_editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.attachments3.AttachmentsBottomSheetDialog
import app.imageeditor.ChooseInputPhotoDialog
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorActivityTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, draining the main looper and sleeping 20 ms on each pass so that
     * work finishing on other threads gets its posted callbacks run. The condition is checked once
     * more after the loop, so a late success still passes and a miss fails with "timed out".
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Decodes the whole file and returns width to height, so a 40x30 PNG gives 40 to 30.
     */
    private fun File.size(): Pair<Int, Int> = readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height }

    @Test
    fun aChosenPhotoIsCroppedSavedAndUploadedAsTheSheetsAttachment() {
        signIn()
        // setup() carries the bare activity through create, start and resume, so its fragment
        // manager can take the sheet.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The sheet starts with no attachments, and its limits are 2 images and 5 other files.
        AttachmentsBottomSheetDialog.newInstance(
            host.supportFragmentManager, ArrayList(), sectionName = "assignments", onSuccess = {}, imagesLimit = 2, otherLimit = 5
        )
        // Runs the sheet's pending commit; single() then fails if there is not exactly one sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().single()

        // The sheet's photo button opens the editor, which asks where the photo comes from.
        sheet.binding.buttonFifth.performClick()
        // The recorded launch's intent builds the editor and is later the key that returns the
        // editor's result to the sheet.
        val editorRequest = shadowOf(host).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, editorRequest.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        editor.supportFragmentManager.fragments.filterIsInstance<ChooseInputPhotoDialog>().single()
            .binding.tvChooseFromFolder.performClick()

        // The device's picker hands back a 40x30 PNG.
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Writes a real blank PNG into the editor's files directory so a file Uri can point at it.
        val png = File(editor.filesDir, "trip.png")
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40 to 30, editor.viewModel.images.value!!.single().imageFile!!.size())

        // Cropped to its left half and saved: the editor hands the cropped photo back.
        editor.binding.cropImageView.cropRect = Rect(0, 0, 20, 30)
        // Cropping finishes asynchronously, so the wait polls until the saved file decodes as
        // 20x30.
        editor.binding.toolbar.menu.performIdentifierAction(R.id.crop_menu, 0)
        idleUntil { editor.viewModel.images.value!!.single().imageFile!!.size() == 20 to 30 }
        editor.binding.saveButton.performClick()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // The sheet uploads it: the stand-in keeps a 20x30 image.
        shadowOf(host).receiveResult(editorRequest.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // The upload is done once the sheet lists one attachment; that attachment's id keys the
        // raw bytes that the server kept.
        idleUntil { sheet.viewModel.attachments.value?.size == 1 }
        val uploaded = server.attachments.files[sheet.viewModel.attachments.value!!.single().id]!!
        val image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        assertEquals(20 to 30, image.width to image.height)
    }
}
