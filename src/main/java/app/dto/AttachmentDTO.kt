/*
 * Describes one attachment through six properties that outside code can read but not assign.
 * Equality, hashing and the printed form all cover the same six properties in declaration order.
 */
package app.dto

import json.FieldName

class AttachmentDTO {

	@FieldName("id")
	var id: String? = null
		private set

	@FieldName("fileName")
	var fileName: String? = null
		private set

	@FieldName("url")
	var url: String? = null
		private set

	@FieldName("mimeType")
	var mimeType: String? = null
		private set

	@FieldName("altText")
	var altText: String? = null
		private set

	/**
	 * Unlike the other properties this one is non-null and starts as false, so a record without a
	 * value reads as unflagged.
	 */
	@FieldName("isFlagged")
	var isFlagged: Boolean  = false
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AttachmentDTO) return false

		if (id != other.id) return false
		if (fileName != other.fileName) return false
		if (url != other.url) return false
		if (mimeType != other.mimeType) return false
		if (altText != other.altText) return false
		// Two attachments are equal only when all five strings match and the flag is the same.
		return isFlagged == other.isFlagged
	}

	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (fileName?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (mimeType?.hashCode() ?: 0)
		result = 31 * result + (altText?.hashCode() ?: 0)
		// The flag adds 1 when true and 0 when false.
		result = 31 * result + (if (isFlagged) 1 else 0)
		return result
	}

	override fun toString(): String {
		return buildString {
			append("AttachmentDTO(")
			append("id=").append(id).append(", ")
			append("fileName=").append(fileName).append(", ")
			append("url=").append(url).append(", ")
			append("mimeType=").append(mimeType).append(", ")
			append("altText=").append(altText).append(", ")
			append("isFlagged=").append(isFlagged)
			append(")")
		}
	}
}
