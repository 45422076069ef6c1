/*
 * Maps a document owner's JSON arn, avatar, email and name fields onto strings that each default
 * to null.
 */
package com.branelor.materials.documents.provider.repository.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class DocumentOwnerDTO(
    @FieldName("arn")
    val arn: String? = null,
    @FieldName("avatar")
    val avatar: String? = null,
    @FieldName("email")
    val email: String? = null,
    @FieldName("name")
    val name: String? = null
)
