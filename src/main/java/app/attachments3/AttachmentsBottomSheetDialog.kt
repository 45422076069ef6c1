/*
 * Presents a bottom sheet from which the user attaches images, documents, videos or links, uploads
 * the chosen file through AttachmentsViewModel and reports the result back to the caller. The
 * caller builds it with newInstance, which stores the listener callbacks on the instance and puts
 * the limits and existing lists into the arguments Bundle. onViewCreated copies those arguments
 * into the view model and registers observers that reshape the buttons. Picker activities answer
 * through onActivityResult, which checks each returned Uri for type and size, opens a stream on
 * the IO dispatcher and hands it to the view model on the main thread. dismiss then forwards the
 * view model's selected attachment and new link to the listeners.
 */
package app.attachments3

import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat.getColorStateList
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.attachment.ui.FileType
import app.handlers.BaseBottomSheetDialog
import app.handlers.showSnackbar
import app.handlers.uploadPath
import app.imageeditor.ImageEdit
import app.ui.binding2.ActivityBindingBase
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.southeastky.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AttachmentsBottomSheetDialog : BaseBottomSheetDialog<ActivityBindingBase>() {

    /**
     * Created lazily from viewModelFactory through the viewModels delegate, so it is scoped to
     * this fragment and is kept across configuration changes.
     */
    val viewModel: AttachmentsViewModel by viewModels { viewModelFactory }

    fun Uri.getFileName(): String {
        val cursor = requireContext().contentResolver.query(this, null, null, null, null)
        val fileName =
            cursor?.use {
                val nameIndex =
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                cursor.getString(nameIndex)
            }
        val stubFileName = this.path?.let { File(it).name }
        return fileName ?: stubFileName ?: ""
    }

    /**
     * Runs two checks in order, file type first and then size. The first failing check shows an
     * error snackbar on the dialog window and returns false; true means both checks passed.
     */
    fun Uri.isValidAttachment(): Boolean {
        // Opened before the type check so that its length can be read later; a null descriptor is
        // handled as too large.
        val assetFileDescriptor = requireContext().contentResolver.openAssetFileDescriptor(this, "r")
        // Maps the resolver's MIME type to an extension, for example "application/pdf" to "pdf".
        // If the resolver reports a type the map does not know, the result is "". Only when the
        // resolver reports no type at all is the extension taken from the Uri string.
        val extension = requireContext().contentResolver.getType(this)?.let { mimeType ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        } ?: MimeTypeMap.getFileExtensionFromUrl(this.toString())
        // Accepts the file only if some FileType lists the extension and FileType.fromMimeType,
        // given that same extension string, returns neither LINK nor UNDEFINED.
        if (run {
                FileType.values().any { fileType ->
                    fileType.extensions.any {
                        it == extension && FileType.fromMimeType(it) != FileType.LINK &&
                            FileType.fromMimeType(it) != FileType.UNDEFINED
                    }
                }
            } == false
        ) {
            // Anchored to the dialog's decor view so the snackbar appears over the sheet; nothing
            // is shown when there is no dialog or window.
            dialog?.window?.decorView?.let { parentView ->
                parentView.showSnackbar(
                    R.string.file_type_not_supported,
                    isError = true
                )
            }
            return false
        }

        // Attachments are limited to 200 MB
        if (assetFileDescriptor == null || assetFileDescriptor.length > 200000000L) {
            // Reached for a null descriptor or, for example, a 250,000,000-byte file; a file of
            // exactly 200,000,000 bytes still passes because the comparison is strict.
            dialog?.window?.decorView?.let { parentView ->
                parentView.showSnackbar(R.string.file_too_large, isError = true)
            }
            return false
        }

        return true
    }

    /**
     * Dispatches picker results by request code. Any result other than RESULT_OK, including the
     * user backing out, is ignored, and request codes not listed here have no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1234 -> {
                    // The editor returns its ImageEdit list under "images". Only the first entry
                    // is validated and uploaded, even when several come back, and a missing or
                    // empty list shows a generic error.
                    val images = data?.getParcelableArrayListExtra<ImageEdit>("images")
                    if (images?.isNotEmpty() == true) {
                        images.firstOrNull()?.let { image ->
                            if (image.uri.isValidAttachment()) {
                                // Keeps the user from dismissing the sheet while the stream opens
                                // and the upload starts; a rejected file sets it back to
                                // cancelable instead.
                                isCancelable = false
                                with(lifecycleScope) {
                                    // Opening the stream and resolving the name can block on the
                                    // provider, so they run on IO. The nested launch returns to
                                    // Main for the view-model call; both run in lifecycleScope and
                                    // are cancelled with the fragment's lifecycle.
                                    launch(Dispatchers.IO) {
                                        val inputStream =
                                            requireActivity().contentResolver.openInputStream(image.uri)
                                        val filename =
                                            image.uri.run { if (scheme == ContentResolver.SCHEME_FILE) lastPathSegment ?: "" else getFileName() }
                                        launch(Dispatchers.Main) {
                                            viewModel.uploadAttachment(
                                                inputStream,
                                                uploadPath(),
                                                image,
                                                filename
                                            )
                                        }
                                    }
                                }
                            } else {
                                isCancelable = true
                            }
                        }
                    } else {
                        binding.root.showSnackbar(R.string.error_message, isError = true)
                    }
                }

                3344 -> {
                    data?.let { dataIntent ->
                        dataIntent.data?.let { documentUri ->
                            val documentName = documentUri.getFileName()
                            if (documentUri.isValidAttachment()) {
                                isCancelable = false
                                with(lifecycleScope) {
                                    launch(Dispatchers.IO) {
                                        val inputStream =
                                            requireActivity().contentResolver.openInputStream(
                                                documentUri
                                            )
                                        launch(Dispatchers.Main) {
                                            viewModel.uploadAttachment(
                                                inputStream,
                                                uploadPath(),
                                                Document(documentName, documentUri),
                                                documentName
                                            )
                                        }
                                    }
                                }
                            } else {
                                isCancelable = true
                            }
                        }
                    }
                }

                // Follows the same flow as the document branch, except that the name is resolved
                // on the main thread inside the inner launch.
                4321 -> {
                    data?.let { dataIntent ->
                        dataIntent.data?.let { videoUri ->
                            if (videoUri.isValidAttachment()) {
                                isCancelable = false
                                with(lifecycleScope) {
                                    launch(Dispatchers.IO) {
                                        val inputStream =
                                            requireActivity().contentResolver.openInputStream(
                                                videoUri
                                            )
                                        launch(Dispatchers.Main) {
                                            val videoAttachment =
                                                VideoAttachment(videoUri.getFileName(), videoUri)
                                            viewModel.uploadAttachment(
                                                inputStream,
                                                uploadPath(),
                                                videoAttachment,
                                                videoUri.getFileName()
                                            )
                                        }
                                    }
                                }
                            } else {
                                isCancelable = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's context rather than the supplied inflater; attaching the
        // view model lets the layout read it directly.
        binding = ActivityBindingBase.inflate(LayoutInflater.from(requireContext()))
        binding.viewModel = viewModel

        binding.buttonFirst.setOnClickListener { dismiss() }
        binding.buttonFifth.setOnClickListener { selectImage() }

        // Both link dialogs are shown through childFragmentManager, which ties them to this sheet,
        // and each gets a handler built from this fragment as its onUrlSelected.
        binding.buttonSixth.setOnClickListener { GoogleDriveLinkDialog().also { it.onUrlSelected = UrlOpenHandler(this) }.show(childFragmentManager, null) }
        binding.buttonSecond.setOnClickListener { dismiss() }

        binding.buttonFourth.setOnClickListener { InsertLinkDialog().also { it.onUrlSelected = UrlLoadHandler(this) }.show(childFragmentManager, null) }

        binding.buttonThird.setOnClickListener { selectDocument() }
        // The linkLimitReached observer below also sets buttonFourth's visibility, so whichever of
        // the two LiveData values emits last decides it.
        viewModel.hasLinks.observe(viewLifecycleOwner) { hasLink ->
            if (hasLink) {
                binding.buttonFourth.isVisible = false
            } else {
                binding.buttonFourth.isVisible = true
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read here, so requireArguments throws if the fragment has no Bundle.
        // Absent keys fall back to 0 for the limits and false for the flags.
        viewModel.imageCount = requireArguments().getInt("imagesLimit")
        viewModel.otherCount = requireArguments().getInt("documentsLimit")
        // Seeds the view model before the observers below are registered, so their first callback
        // already reflects the caller's existing attachments.
        requireArguments().getParcelableArrayList<Attachment>("attachmentsList")?.let { allFiles ->
            viewModel.attachments.value = allFiles
            viewModel.updateSelectionState(allFiles)
        }
        requireArguments().getString("sectionName")?.let { sectionName ->
            viewModel.uploadTarget.value = sectionName
        }

        requireArguments().getParcelableArrayList<LinkAttachment>("linksList")?.let { links ->
            viewModel.linksList.value = links
            viewModel.updateLinkLimit(links)
        }
        viewModel.hideLinks.value = requireArguments().getBoolean("hideLinks")
        viewModel.hideLinks.value = requireArguments().getBoolean("hideLinks")
        viewModel.showVideo.value = requireArguments().getBoolean("showVideo")

        viewModel.linkLimitReached.observe(viewLifecycleOwner) { isReached ->
            binding.buttonFourth.isVisible = !isReached
        }

        // When all images are selected, buttonFirst switches to the "max selected" text, icon,
        // style and tint, and buttonFifth, line2 and buttonSixth are hidden; false restores all of
        // these.
        viewModel.allImagesSelected.observe(viewLifecycleOwner) { isSelected ->
            when (isSelected) {
                true -> {
                    binding.buttonFirst.updateIfChanged(
                        newTextRes = R.string.attachments_images_max_selected,
                        newImage = R.drawable.ic_image_outline_12,
                        newTextAppearance = R.style.TextAppearance_Cheerleader_ButtonText,
                        newBackgroundTintList = getColorStateList(
                            requireContext(),
                            R.color.semi_transparent
                        )
                    )
                    binding.buttonFifth.isVisible = false
                    binding.line2.isVisible = false
                    binding.buttonSixth.isVisible = false
                }

                false -> {
                    binding.buttonFirst.updateIfChanged(
                        newTextRes = R.string.attachments_images,
                        newImage = R.drawable.ic_image_outline,
                        newTextAppearance = R.style.TextAppearance_Cheerleader_NormalText,
                        newBackgroundTintList = getColorStateList(
                            requireContext(),
                            R.color.secondary_background_color
                        )
                    )
                    binding.buttonFifth.isVisible = true
                    binding.line2.isVisible = true
                    binding.buttonSixth.isVisible = true
                }
            }
        }
        // Mirrors the image observer for buttonThird; the "max selected" state also hides
        // titleView and line1.
        viewModel.allOtherSelected.observe(viewLifecycleOwner) { isSelected ->
            when (isSelected) {
                true -> {
                    binding.buttonThird.updateIfChanged(
                        newTextRes = R.string.attachments_other_max_selected,
                        newImage = R.drawable.ic_documents_outline_24,
                        newTextAppearance = R.style.TextAppearance_Cheerleader_ButtonText,
                        newBackgroundTintList = getColorStateList(
                            requireContext(),
                            R.color.semi_transparent
                        )
                    )
                    binding.titleView.isVisible = false
                    binding.line1.isVisible = false
                }

                false -> {
                    binding.buttonThird.updateIfChanged(
                        newTextRes = R.string.attachments_other,
                        newImage = R.drawable.ic_documents_outline_24,
                        newTextAppearance = R.style.TextAppearance_Cheerleader_NormalText,
                        newBackgroundTintList = getColorStateList(
                            requireContext(),
                            R.color.secondary_background_color
                        )
                    )
                    binding.titleView.isVisible = true
                    binding.line1.isVisible = true
                }
            }
        }

        // Only a true value changes the title, so a later false leaves the max-reached text in
        // place.
        viewModel.maxReached.observe(viewLifecycleOwner) { reached ->
            if (reached) binding.titleView.setText(R.string.attachment_max_reached)
        }

        // Errors and successes both appear as snackbars on this fragment's view, flagged to show
        // above the bottom sheet.
        viewModel.errorRes.observe(viewLifecycleOwner) { resInt ->
            view.let { setupRoot ->
                setupRoot.showSnackbar(
                    resInt,
                    isError = true, isAboveBottomSheetDialog = true
                )
            }
        }

        viewModel.successRes.observe(viewLifecycleOwner) { resInt ->
            view.let { setupRoot ->
                setupRoot.showSnackbar(
                    resInt, isAboveBottomSheetDialog = true
                )
            }
        }
        // Once an upload is reported, the sheet becomes cancelable again, undoing the isCancelable
        // = false set when a valid file was picked.
        viewModel.uploading.observe(viewLifecycleOwner) { isUploading ->
            if (isUploading) isCancelable = true
        }
    }

    /**
     * The listeners fire after super.dismiss, and null view-model values are skipped. The
     * isInitialized checks are needed because only newInstance assigns these lateinit properties,
     * and they are not restored when the system recreates the fragment; without the checks,
     * dismiss would throw.
     */
    override fun dismiss() {
        super.dismiss()
        if (this::attachmentListener.isInitialized) viewModel.selectedAttachment.value?.let(attachmentListener)
        if (this::linkListener.isInitialized) viewModel.newLink.value?.let(linkListener)
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBindingBase

    /** Opens the image editor, which hands back the edited images (request 1234). */
    fun selectImage() {
        // The editor is addressed by class name within this app's package, so the call throws
        // ActivityNotFoundException if no such activity is declared.
        startActivityForResult(Intent().setClassName(requireContext(), "com.branelor.image_editor.ImageEditorActivity"), 1234)
    }

    /** Opens the device's document picker (request 3344). */
    private fun selectDocument() {
        // Lets the user pick any openable file; filtering by type happens afterwards in
        // isValidAttachment.
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), 3344)
    }

    /**
     * Both listeners are set only by newInstance and are invoked only from dismiss.
     */
    lateinit var attachmentListener: (Attachment) -> Unit
    lateinit var linkListener: (LinkAttachment) -> Unit

    companion object {

        /**
         * Creates and shows the sheet. The listeners go on the instance, and everything else goes
         * into the arguments so onViewCreated can read it. Both limits default to 0, and
         * otherLimit is stored under "documentsLimit", which onViewCreated reads into otherCount.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            attachmentsList: ArrayList<Attachment> = ArrayList(),
            linksList: ArrayList<LinkAttachment> = ArrayList(),
            sectionName: String,
            onSuccess: (Attachment) -> Unit,
            linkListener: (LinkAttachment) -> Unit = {},
            hideLinks: Boolean = false,
            showVideo: Boolean = false,
            imagesLimit: Int = 0,
            otherLimit: Int = 0
        ) {
            val attachmentFragment = AttachmentsBottomSheetDialog()
            attachmentFragment.attachmentListener = onSuccess
            attachmentFragment.linkListener = linkListener
            attachmentFragment.arguments =
                Bundle().apply {
                    putParcelableArrayList("attachmentsList", attachmentsList)
                    putParcelableArrayList("linksList", linksList)
                    putString("sectionName", sectionName)
                    putBoolean("hideLinks", hideLinks)
                    putBoolean("showVideo", showVideo)
                    putInt("imagesLimit", imagesLimit)
                    putInt("documentsLimit", otherLimit)
                }

            // The caller gets no reference to the fragment, so results come back only through the
            // two listeners.
            attachmentFragment.show(fragmentManager, "javaClass")
        }
    }
}
