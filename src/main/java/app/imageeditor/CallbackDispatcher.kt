/*
 * Routes several unrelated callbacks through one object: each method casts target to the type it
 * needs, and type picks the branch inside a(). Menu clicks open a filter dialog or flip a loading
 * pair on an EventsFragment. c() forwards a task's outcome to a completion target.
 * onActivityResult handles a picked or captured photo in ImageEditorActivity, and a() either sends
 * a gzip-compressed JSON POST and turns the outcome into a status result or walks a cursor of
 * messages. A target that does not match the method or type fails at the cast with
 * ClassCastException.
 */
package app.imageeditor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.system.ErrnoException
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import app.events.ui.ClearSelectionLambda
import app.events.ui.EventSelectedLambda
import app.factories.IdentifiedName
import app.filters.dialog.FilterDialog
import com.branelor.image_editor.ImageEditorActivity
import com.branelor.media.events.ui.EventsFragment
import com.branelor.southeastky.R
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kh.s_2
import sh.v_2

// Shared callback object; the target and type decide which work is done
class CallbackDispatcher(val target: Any, val type: Int) :
    ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener, v_2.b_2, aj.a_2 {

    /**
     * Assumes target is an EventsFragment. Returns true for every item id, including ids not
     * matched below, so no click is passed on.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as EventsFragment
        fragment.run {
            when (item.itemId) {
                R.id.events_filter -> {
                    // The value from selectedEventLive.d() is taken before the dialog is built;
                    // when it is null, the dialog gets -1 as selected_filter_id.
                    val selectedFilter = viewModel.selectedEventLive.d()
                    FilterDialog().apply {
                        onFilterSelected = EventSelectedLambda(fragment)
                        onDismiss = ClearSelectionLambda(fragment)
                        arguments = Bundle().apply {
                            // Maps each event to an IdentifiedName of its id and name through the
                            // view model's factory. A null list gives an empty array, so the
                            // dialog always receives a filters argument.
                            putSerializable("filters",
                                (fragment.viewModel.eventList.d()?.map {
                                    fragment.viewModel.identifiedNameFactory.create(
                                        it.id, it.name
                                    )
                                }?.toTypedArray() ?: arrayOf<IdentifiedName>()) as Serializable)
                            putLong("selected_filter_id", selectedFilter?.id ?: -1L)
                        }
                    }.show(
                        A(),
                        FilterDialog::class.java.simpleName
                    )
                }
                R.id.menu_calendar -> {
                    // Inverts the first member of the current pair and sets the second to true,
                    // e.g. (false, false) becomes (true, true). If loadingStateLive.d() gives
                    // null, null is passed to l.
                    viewModel.loadingState.l(
                        viewModel.loadingStateLive.d()?.let {
                            Pair(!it.first, true)
                        }
                    )
                }
            }
        }
        return true // Event was consumed
    }

    /**
     * Assumes target is aj.h_2. When task.m() is true, task.i() goes to b. Otherwise task.h() goes
     * to a, and the !! throws NullPointerException if h() is null. Always returns null.
     */
    override fun c(task: aj.g_2): Any? {
        val completionSource = target as aj.h_2
        if (task.m()) {
            completionSource.b(task.i())
        } else {
            val exception = task.h()
            completionSource.a(exception!!)
        }
        return null
    }

    /**
     * Assumes target is ImageEditorActivity and p0 is an ActivityResult. Result codes other than
     * OK and CANCELED are ignored.
     */
    override fun onActivityResult(p0: Any?) {
        val fragment = target as ImageEditorActivity
        val result = p0 as ActivityResult
        fragment.run {
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let { data ->
                        val isCamera: Boolean = data.data?.let {
                            // Counts as a camera capture when the intent has no data URI, or has
                            // one and its action is ACTION_IMAGE_CAPTURE. For example, a gallery
                            // pick with a content URI and no action gives false.
                            MediaStore.ACTION_IMAGE_CAPTURE == data.action
                        } ?: true
                        val imageUri =
                            if (isCamera) {
                                // For a capture the image is already in photoFile, so it is
                                // rotated from its EXIF data and exposed through the FileProvider
                                // authority instead of an intent URI.
                                rotateImageByExif(photoFile.absolutePath)
                                FileProvider.getUriForFile(this, fileProviderAuthority, photoFile)
                            } else data.data

                        var shouldProceed = true
                        // Opening and closing a stream probes whether the URI can be read. Only a
                        // FileNotFoundException caused by ErrnoException sets shouldProceed to
                        // false; any other failure leaves it true.
                        try {
                            contentResolver.openInputStream(imageUri!!).apply {
                                this?.close()
                            }
                        } catch (e: FileNotFoundException) {
                            // An errno cause means the file can't be read without the storage permission
                            if (e.cause is ErrnoException) {
                                shouldProceed = false
                            }
                        } catch (e: Exception) {
                        }

                        // The permission is requested, with request code 0, only when it is not
                        // granted and the probe failed. cropImageUri is set to the URI before the
                        // request.
                        if (checkSelfPermission(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED && !shouldProceed
                        ) {
                            imageUri?.let {
                                cropImageUri = it
                            }
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                0
                            )
                        }

                        // When the probe failed, nothing is copied or shown here.
                        if (shouldProceed) {
                            if (imageUri != null) {
                                // Copy the picked image into a local file
                                val inputPfd = contentResolver.openFileDescriptor(imageUri, "r")
                                // use closes the ParcelFileDescriptor after the copy, and the
                                // nested use blocks close the input and output streams.
                                inputPfd.use {
                                val fd: FileDescriptor? = inputPfd?.fileDescriptor
                                val input = FileInputStream(fd)
                                // The copy is named photo, then the current time in milliseconds,
                                // then .jpg. Afterwards photoFile points at the copy, while the
                                // crop view still loads the original URI.
                                val outputMediaFile = createImageFile("photo" + System.currentTimeMillis() + ".jpg")
                                val output = FileOutputStream(outputMediaFile.absolutePath)
                                // Copies in 4096-byte chunks. read returns -1 at end of stream,
                                // which ends the loop, and only the len bytes actually read are
                                // written.
                                val buffer = ByteArray(1024 * 4)
                                var len: Int
                                input.use { output.use {
                                while (input.read(buffer).also { len = it } != -1) {
                                    output.write(buffer, 0, len)
                                }
                                } }
                                photoFile = outputMediaFile
                                }
                            }
                            binding.cropImageView.setImageUriAsync(imageUri)
                        }
                    } ?: kotlin.run {
                        photoFile.absolutePath
                        // With no result intent, the crop view loads photoFile directly as a file
                        // URI.
                        binding.cropImageView.setImageUriAsync(Uri.fromFile(photoFile))
                    }
                    // Runs after either branch on whichever file photoFile now points at. It is
                    // skipped when that file is missing or empty.
                    if (photoFile.exists() && photoFile.length() > 0) {
                        photoFile.absolutePath.let {
                            rotateImageByExif(it)
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // A null image list counts as empty. The activity closes with RESULT_CANCELED
                    // only when it holds no images; otherwise cancelling leaves it open.
                    val images = viewModel.imagesLiveData.d() ?: arrayListOf()
                    if (images.isEmpty()) {
                        fragment.setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                }
            }
        }
    }

    override fun a(p0: Any?): Any? {
        // Type 2 sends an upload request; every other type value takes the cursor branch.
        when (type) {
            2 -> {
                val transport = target as jh.b_2
                val uploadLogRequest = p0 as jh.b_2.a_2
                v.d_2.e(
                    "CctTransportBackend",
                    "Making request to: %s",
                    uploadLogRequest.a
                )
                val request = uploadLogRequest.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, and the read timeout comes from
                // transport.g. Redirects are not followed, so the 3xx codes below can be returned
                // with their Location.
                request.setConnectTimeout(30000)
                request.setReadTimeout(transport.g)
                request.setDoOutput(true)
                request.setInstanceFollowRedirects(false)
                request.setRequestMethod("POST")
                request.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.2")
                )
                // The body is sent as gzip-compressed JSON, and a gzip response is accepted and
                // decoded further down.
                request.setRequestProperty("Content-Encoding", "gzip")
                request.setRequestProperty("Content-Type", "application/json")
                request.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is added only when c is non-null.
                uploadLogRequest.c?.let {
                    request.setRequestProperty("X-Goog-Api-Key", it)
                }
                try {
                    // Closing the GZIPOutputStream through use writes the gzip trailer before the
                    // outer use closes the connection's output stream.
                    request.outputStream.use { outputStream ->
                        val gzipOS = GZIPOutputStream(outputStream)
                        gzipOS.use { os ->
                            (transport.a as pl.d_2).a(
                                uploadLogRequest.b,
                                BufferedWriter(OutputStreamWriter(os))
                            )
                        }
                    }
                } catch (e2: ConnectException) {
                    // ConnectException and UnknownHostException are both IOException subclasses,
                    // so they must be caught before the IOException clause. Otherwise a failed
                    // connection would come back as 400 instead of 500.
                    v.d_2.h(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e2
                    )
                    return jh.b_2.b_3(500, null, 0L)
                } catch (e2: UnknownHostException) {
                    v.d_2.h(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e2
                    )
                    return jh.b_2.b_3(500, null, 0L)
                } catch (e: EncodingException) {
                    v.d_2.h(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return jh.b_2.b_3(400, null, 0L)
                } catch (e2: IOException) {
                    v.d_2.h(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e2
                    )
                    return jh.b_2.b_3(400, null, 0L)
                }
                // Reading responseCode completes the exchange. The headers that follow are only
                // logged.
                val responseCode = request.responseCode
                v.d_2.l(
                    "CctTransportBackend",
                    "Status Code: $responseCode"
                )
                v.d_2.l(
                    "CctTransportBackend",
                    "Content-Type: " + request.getHeaderField("Content-Type")
                )
                v.d_2.l(
                    "CctTransportBackend",
                    "Content-Encoding: " + request.getHeaderField("Content-Encoding")
                )
                // 301, 302 and 307 return the Location header as a URL without reading a body. For
                // example, a 302 yields (302, that URL, 0).
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val redirectUrl = request.getHeaderField("Location")
                    return jh.b_2.b_3(responseCode, URL(redirectUrl), 0L)
                }
                // Any other non-200 code, such as 404 or 503, is returned with no URL and 0.
                if (responseCode != 200) {
                    return jh.b_2.b_3(responseCode, null, 0L)
                }
                // The body is decompressed only when Content-Encoding is exactly gzip, then parsed
                // by s_2.a. The a field of the resulting kh.m_2 becomes the third value of the
                // result.
                request.inputStream.use { inputStream ->
                    val maybeUnzippedInputStream =
                        if ("gzip" == request.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    maybeUnzippedInputStream.use { stream ->
                        val response = s_2.a(
                            BufferedReader(
                                InputStreamReader(stream)
                            )
                        )
                        return jh.b_2.b_3(
                            responseCode,
                            null,
                            (response as kh.m_2).a
                        )
                    }
                }
            }
            else -> {
                // Assumes target is v_2 and p0 is a Cursor positioned before its first row. Each
                // row's column 0 int and column 1 string are passed to g with MESSAGE_TOO_OLD. An
                // empty cursor makes no calls.
                val fragment = target as v_2
                val messagesToVisit = p0 as Cursor
                while (messagesToVisit.moveToNext()) {
                    val campaignId = messagesToVisit.getInt(0)
                    val attributesJson = messagesToVisit.getString(1)
                    fragment.g(
                        campaignId,
                        ph.c_2.a_2.MESSAGE_TOO_OLD,
                        attributesJson
                    )
                }
            }
        }
        // Reached only by the cursor branch, because every path through the type 2 branch that
        // completes normally has already returned.
        return null
    }
}
