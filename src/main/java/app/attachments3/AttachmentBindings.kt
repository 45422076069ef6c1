/*
 * Data-binding adapters that put attachments into list and icon views. bindAttachments hands the
 * attachment list to an ExpandableAttachmentList. bindAttachmentIcon picks a picture by file type:
 * image attachments load as rounded thumbnails through Glide, and every other type gets a fixed
 * drawable plus padding.
 */
package app.attachments3

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.attachment.ui.AttachmentUI
import app.attachment.ui.FileType
import app.utils.KeyboardUtils

// File extensions treated as video
val videoExtensions: List<String> = listOf(
    "mp4", "m4p", "m4v", "m4a", "m4b", "mov", "f4v", "3gp",
    "ogg", "wmv", "webm", "flv", "avi", "mkv", "yuv", "amv", "mpg", "mpeg", "m4v", "svi", "3g2", "mxf", "roq",
    "nsv"
)

// File extensions treated as audio
val audioExtensions: List<String> = listOf(
    "aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb",
    "dvf", "flac", "mmf", "mp3", "mpc", "nsf", "raw", "sln", "tta", "voc", "vox", "wav", "wma", "wv", "8svx"
)

@BindingAdapter("attachments")
fun bindAttachments(view: ExpandableAttachmentList, attachments: List<AttachmentUI>?) {
    // The binding passes null until the assignment has loaded
    view.setAttachments(attachments.orEmpty())
}

@BindingAdapter("attachmentIcon")
fun bindAttachmentIcon(view: ImageView, attachment: AttachmentUI?) {
    // With a null attachment or file type, the view is left as it was and no padding is set.
    attachment ?: return
    attachment.fileType ?: return

    when (attachment.fileType) {
        FileType.LINK -> {
            // Which of the two link drawables appears depends only on this check of the URL
            // returned by parseUrl.
            if (androidx.lifecycle.j_2.C(KeyboardUtils.parseUrl(attachment.url))) {
                view.setImageResource(R.drawable.ic_google_drive_color)
            } else {
                view.setImageResource(R.drawable.ic_link_attachments)
            }
        }
        FileType.IMAGE -> {
            // The placeholder and the error drawable are the same, so a thumbnail that is loading
            // and one that failed look alike; the centre crop runs before the 4dp corner rounding.
            Glide.with(view.context)
                .load(attachment.url)
                .placeholder(R.drawable.ic_image)
                .transform(
                    CenterCrop(),
                    RoundedCorners(KeyboardUtils.dpToPx(4))
                )
                .error(R.drawable.ic_image)
                .into(view)
        }
        FileType.PDF -> view.setImageResource(R.drawable.ic_pdf)
        FileType.DOC -> view.setImageResource(R.drawable.ic_doc)
        FileType.PRESENTATION -> view.setImageResource(R.drawable.ic_ppt)
        FileType.SPREADSHEET -> view.setImageResource(R.drawable.ic_xls)
        else -> view.setImageResource(R.drawable.ic_generic_file)
    }

    // Padding is set on every call, zero for images, so a reused view that showed an 8dp-padded
    // icon does not keep that padding around a thumbnail.
    val padding = if (attachment.fileType != FileType.IMAGE) KeyboardUtils.dpToPx(8) else 0
    view.setPadding(padding, padding, padding, padding)
}
