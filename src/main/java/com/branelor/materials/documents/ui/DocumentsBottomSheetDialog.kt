/*
 * Shows a bottom sheet with send, download and copy-link buttons for a document passed in
 * navigation arguments. onAttach injects the permission helper, onCreateView binds the file into
 * the layout, and onViewCreated attaches numbered click handlers. When a permission request with
 * code 155 returns with a grant, the sheet navigates to the download screen with the file and
 * share_file set to false.
 */
package com.branelor.materials.documents.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.ViewClickListener
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.HasAndroidInjector
import app.databinding6.DocumentFileBindingBase as DocumentFileBinding
import app.documents.ui.ClickHandler
import app.handlers.ScreenHandler
import app.documents.ui.DocumentsBottomSheetDialogArgs
import java.io.Serializable
import javax.inject.Inject
import app.permissions.PermissionManager

class DocumentsBottomSheetDialog : BottomSheetDialogFragment(), ScreenHandler {
    @Inject
    lateinit var permissionsManager: PermissionManager
    /**
     * Holds the navigation arguments; only file is read from them, both for the layout and for the
     * download screen.
     */
    val viewModel: DocumentsBottomSheetDialogArgs by navArgs()
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DocumentFileBinding

    // The application's injector hands the sheet its permissions helper
    override fun onAttach(context: Context) {
        (requireActivity().application as HasAndroidInjector).androidInjector().inject(this)
        // Injection happens before super.onAttach, so permissionsManager is set before any later
        // lifecycle callback.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DocumentFileBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.file = viewModel.file
        this.binding = binding
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Continues if any entry is granted, not all: results [DENIED, GRANTED] still navigate,
        // while an empty array, which is what an interrupted request returns, does nothing.
        if (grantResults.isNotEmpty() && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            when (requestCode) {
                // Only request code 155 is acted on; any other code is ignored even when granted.
                155 -> with(findNavController()) {
                    val file = viewModel.file
                    navigate(
                        R.id.action_documentsShareFragment_to_downloadFileFragment,
                        Bundle().also {
                            // The file goes in as Parcelable when possible, otherwise as Serializable
                            if (Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
                                it.putParcelable("file", file as Parcelable)
                            } else {
                                // Reached only when DocumentsFileUI is not Parcelable; if it is
                                // not Serializable either, navigation stops with this exception.
                                if (!Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
                                    throw UnsupportedOperationException(
                                        DocumentsFileUI::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                it.putSerializable("file", file as Serializable)
                            }
                            // On this path share_file is always false, and it is stored under its
                            // own key next to "file".
                            it.putBoolean("share_file", false)
                        }
                    )
                }
            }
        }
    }

    /**
     * Each handler gets this sheet and a number: 0 for send, 1 for download and 4 for copy link.
     * Send and download use ClickHandler classes from different packages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            sendButton.setOnClickListener(ClickHandler(this@DocumentsBottomSheetDialog, 0))
            downloadButton.setOnClickListener(app.handlers.ClickHandler(this@DocumentsBottomSheetDialog, 1))
            copyLinkButton.setOnClickListener(ViewClickListener(this@DocumentsBottomSheetDialog, 4))
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
