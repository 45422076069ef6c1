/*
 * A file entry made of five strings, built on DocumentUI and also Serializable.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentsFileUI(
    val url: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val fileExtension: String = "",
    val name: String = ""
) : DocumentUI() ,  Serializable {
    /**
     * This is declared in the body, so the data class's equals, hashCode and copy ignore it, as
     * they do the inherited id.
     */
    var icon: Int = 0
}
