/*
 * Downloads one file passed in through navigation arguments and shows its details while the
 * download runs. On view creation it registers a receiver for ACTION_DOWNLOAD_COMPLETE and
 * enqueues a DownloadManager request into the public Downloads folder, keeping the returned id.
 * The id is saved in instance state, so a recreated dialog waits on the same download instead of
 * enqueuing another. Any completion broadcast closes the dialog, but a success toast appears only
 * for this download.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.databinding6.DownloadDialogBinding
import app.documents.ui.DownloadFileDialogArgs
import com.branelor.southeastky.R

class DownloadFileDialog : DialogFragment() {
    /**
     * Despite its name, this holds the navigation arguments, and its file supplies the URL, name
     * and extension.
     */
    private val viewModel: DownloadFileDialogArgs by navArgs()
    private lateinit var binding: DownloadDialogBinding

    lateinit var downloadManager: DownloadManager
    private lateinit var downloadReceiver: BroadcastReceiver

    @JvmField
    var downloadId = -1L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownloadDialogBinding.inflate(inflater)
        binding.file = viewModel.file
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        requireActivity().unregisterReceiver(downloadReceiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_DOWNLOAD_ID, downloadId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val file = viewModel.file
        binding.cancelButton.setOnClickListener { dismiss() }
        downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra yields -1.
                val downloadId = intent?.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1
                ) ?: -1
                if (this@DownloadFileDialog.downloadId == downloadId) {
                    val cursor =
                        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                    // The toast needs a matching row whose status is successful. Failed downloads
                    // close the dialog silently.
                    if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        Toast.makeText(
                            requireContext(),
                            R.string.success_file_download,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // This sits outside the id check, so a completion broadcast for any download
                // closes the dialog.
                dialog?.dismiss()
            }
        }

        requireContext().registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // Only spaces are encoded, so "my notes.pdf" becomes "my%20notes.pdf" and other characters
        // pass through as they are.
        val request = DownloadManager.Request(Uri.parse(viewModel.file.url.replace(" ", "%20")))
            .setAllowedOverRoaming(true)
            .setVisibleInDownloadsUi(true)
            .setTitle(String.format("%s.%s", file.fileName, file.fileExtension)).setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, String.format("%s.%s", file.fileName, file.fileExtension)
            )

        // A restored id replaces the default, and the current value stays if the key is absent.
        savedInstanceState?.let { downloadId = it.getLong(KEY_DOWNLOAD_ID, downloadId) }
        // Enqueues only when no id exists, so a rotation does not start a second download.
        if (downloadId == -1L) {
            downloadId = downloadManager.enqueue(
                request
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not close it, and the dialog closes through the
            // cancel button or a completion broadcast.
            setCancelable(false)
            val window = this.window
            if (window != null) {
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = layoutParams
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Bundle key under which onSaveInstanceState stores downloadId and onViewCreated reads it
         * back.
         */
        private const val KEY_DOWNLOAD_ID = "download_id"
    }
}
