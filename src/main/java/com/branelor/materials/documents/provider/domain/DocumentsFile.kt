/*
 * Maps a document's JSON url, name, size and extension onto strings that default to empty, as a
 * FileNode.
 */
package com.branelor.materials.documents.provider.domain

import androidx.annotation.Keep
import json.FieldName
import app.documents.models.FileNode

@Keep
data class DocumentsFile(
    @FieldName("url")
    val url: String = "",
    @FieldName("file_name")
    val fileName: String = "",
    @FieldName("file_size")
    val fileSize: String = "",
    @FieldName("file_extension")
    val fileExtension: String = ""
) : FileNode() {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it.
     */
    var icon: Int = 0
}
