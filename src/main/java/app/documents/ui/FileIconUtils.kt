package app.documents.ui

import android.widget.ImageView
import com.branelor.southeastky.R
import java.util.Locale

/**
 * Utility object that provides functionality to map file extensions to appropriate icons.
 */
object FileIconUtils {
    // File extension categories
    @JvmField val VIDEO_EXTENSIONS = listOf(
        "mp4", "m4p", "m4v", "m4a", "m4b", "mov", "f4v", "3gp", "ogg", "wmv",
        "webm", "flv", "avi", "mkv", "yuv", "amv", "mpg", "mpeg", "m4v", "svi",
        "3g2", "mxf", "roq", "nsv"
    )

    /**
     * Not consulted by setFileIcon, so audio extensions such as "mp3" get the generic icon.
     */
    @JvmField val AUDIO_EXTENSIONS = listOf(
        "aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb", "dvf", "flac",
        "mmf", "mp3", "mpc", "nsf", "raw", "sln", "tta", "voc", "vox", "wav",
        "wma", "wv", "8svx"
    )

    @JvmField val DOCUMENT_EXTENSIONS = listOf("doc", "docx")
    @JvmField val IMAGE_EXTENSIONS = listOf("jpeg", "png", "jpg", "gif")
    val PRESENTATION_EXTENSIONS = listOf("ppt", "pptx")
    val SPREADSHEET_EXTENSIONS = listOf("xls", "xlsx")
    val LINK_EXTENSIONS = listOf("link", "html")
    /**
     * Only the parts are used for icons; this combined list is not read here.
     */
    @JvmField val OFFICE_EXTENSIONS = PRESENTATION_EXTENSIONS + SPREADSHEET_EXTENSIONS
    /**
     * Not consulted by setFileIcon, so "csv" gets the generic icon.
     */
    @JvmField val VIEWER_EXTENSIONS = listOf("csv")

    /**
     * Sets the appropriate file icon on an ImageView based on the file extension.
     *
     * @param view The ImageView to set the icon on
     * @param extension The file extension to determine which icon to use
     */
    @JvmStatic
    fun setFileIcon(view: ImageView?, extension: String?) {
        // A null extension leaves the view's current image unchanged.
        if (extension == null) return

        // Matching is case-insensitive, so "PDF" and "Jpg" match, and the first matching branch
        // wins.
        val icon = when (extension.lowercase(Locale.getDefault())) {
            "pdf" -> R.drawable.ic_pdf
            "gdrive" -> R.drawable.ic_gdrive_color
            in LINK_EXTENSIONS -> R.drawable.ic_attachment
            in DOCUMENT_EXTENSIONS -> R.drawable.ic_doc
            in SPREADSHEET_EXTENSIONS -> R.drawable.ic_xls
            in IMAGE_EXTENSIONS -> R.drawable.ic_image
            in PRESENTATION_EXTENSIONS -> R.drawable.ic_generic_file
            in VIDEO_EXTENSIONS -> R.drawable.ic_media_file
            else -> R.drawable.ic_generic_file
        }

        // A null view makes this a no-op.
        view?.setImageResource(icon)
    }
}
