/*
 * Shared base for document list items: an id and three Boolean flags, all mutable.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
abstract class DocumentUI(var id : Long = 0L, var childFile : Boolean = false, var parentFolder : Boolean = false, var rootDirectory : Boolean = false)
