/*
 * A Parcelable attachment record whose text fields default to empty and whose flag must be given;
 * @Keep stops code shrinking from removing it.
 */
package com.branelor.attachments.provider.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Attachment(
    val id: String = "",
    val presigned_url: String = "",
    val public_url: String = "",
    val fileName: String = "",
    val mime_type: String = "",
    val alt_text: String = "",
    val isFlagged: Boolean,
) : Parcelable
