/*
 * Pairs a video's file name with its optional Uri. uploadAttachment chooses the video path by this
 * type.
 */
package app.attachments3

import android.net.Uri

data class VideoAttachment(
    val fileName: String,
    val uri: Uri?
) {
    constructor() : this("", null)
}
