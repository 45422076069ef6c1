/*
 * Holds one content entry as nullable read-only properties: text, feedback, version, two
 * timestamps and a list of AttachmentDTO items. The value overrides cover all seven properties, so
 * two entries count as equal only when their attachment lists match element by element.
 */
package app.dto

import json.FieldName

class ContentDTO {

	@FieldName("id")
	val id: String? = null

	@FieldName("content")
	val content: String? = null

	@FieldName("feedback")
	val feedback: String? = null

	/**
	 * The version is a string, so values are compared as text.
	 */
	@FieldName("version")
	val version: String? = null

	@FieldName("createdAt")
	val createdAt: String? = null

	@FieldName("turnedAt")
	val turnedAt: String? = null

	/**
	 * Declared as a read-only List, while AssignmentDTO uses ArrayList. List equality still
	 * compares elements in order whatever the implementation.
	 */
	@FieldName("attachments")
	val attachments: List<AttachmentDTO>? = null

	override fun toString(): String {
		return buildString {
			append("ContentDTO(")
			append("id=").append(id).append(", ")
			append("content=").append(content).append(", ")
			append("feedback=").append(feedback).append(", ")
			append("version=").append(version).append(", ")
			append("createdAt=").append(createdAt).append(", ")
			append("turnedAt=").append(turnedAt).append(", ")
			append("attachments=").append(attachments)
			append(")")
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ContentDTO) return false

		if (id != other.id) return false
		if (content != other.content) return false
		if (feedback != other.feedback) return false
		if (version != other.version) return false
		if (createdAt != other.createdAt) return false
		if (turnedAt != other.turnedAt) return false
		// Delegates to AttachmentDTO.equals for each element. A null list equals only another null
		// list, and an empty list is not equal to null.
		return attachments == other.attachments
	}

	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (content?.hashCode() ?: 0)
		result = 31 * result + (feedback?.hashCode() ?: 0)
		result = 31 * result + (version?.hashCode() ?: 0)
		result = 31 * result + (createdAt?.hashCode() ?: 0)
		result = 31 * result + (turnedAt?.hashCode() ?: 0)
		// A null list adds 0, and an empty list adds the hash of an empty list. The two can still
		// differ in equality even if their hashes happen to match.
		result = 31 * result + (attachments?.hashCode() ?: 0)
		return result
	}
}
