/*
 * Holds one assignment record as nullable read-only properties, each tagged with a @FieldName key
 * equal to its own name, with nested teacher, attachment, statistics and submission objects. No
 * constructor or setter is declared, so any non-null value must come from code that writes the
 * backing fields directly. The equals, hashCode and toString overrides each walk all 22 properties
 * in the same order, the two private ones included. A property added or removed has to be changed
 * in all three.
 */
package app.dto

import json.FieldName

class AssignmentDTO {

	@FieldName("id")
	val id: String? = null

	@FieldName("classId")
	val classId: String? = null

	@FieldName("teacher")
	val teacher: TeacherDTO? = null

	@FieldName("districtId")
	val districtId: String? = null

	@FieldName("title")
	val title: String? = null

	@FieldName("instructions")
	val instructions: String? = null

	/**
	 * Student ids kept as strings, in the order received.
	 */
	@FieldName("studentsIds")
	val studentsIds: ArrayList<String>? = null

	@FieldName("attachments")
	val attachments: ArrayList<AttachmentDTO>? = null

	@FieldName("links")
	val links: ArrayList<String>? = null

	@FieldName("state")
	val state: String? = null

	/**
	 * The point limit is kept as text, so it is compared and hashed as a string and not as a
	 * number.
	 */
	@FieldName("maxPoints")
	val maxPoints: String? = null

	@FieldName("assignmentType")
	val assignmentType: String? = null

	@FieldName("assignMode")
	val assignMode: String? = null

	@FieldName("dueDate")
	val dueDate: String? = null

	@FieldName("scheduledAt")
	val scheduledAt: String? = null

	@FieldName("createdAt")
	val createdAt: String? = null

	@FieldName("updatedAt")
	val updatedAt: String? = null

	@FieldName("statistics")
	val statistics: StatisticsDTO? = null

	@FieldName("fileRequired")
	val fileRequired: Boolean? = null

	/**
	 * Private with no getter, yet it still takes part in equality, hashing and the printed form.
	 */
	@FieldName("attachmentIds")
	private val attachmentIds: ArrayList<String>? = null

	@FieldName("submission")
	val submission: SubmissionDTO? = null

	/**
	 * Private like attachmentIds, and it counts toward equality the same way.
	 */
	@FieldName("termId")
	private val termId: String? = null

	/**
	 * Compares property by property and returns false at the first difference. Nested DTOs are
	 * compared with their own equals. Lists are compared element by element in order, so the same
	 * ids in a different order make two assignments unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssignmentDTO) return false

		if (id != other.id) return false
		if (classId != other.classId) return false
		if (teacher != other.teacher) return false
		if (districtId != other.districtId) return false
		if (title != other.title) return false
		if (instructions != other.instructions) return false
		if (studentsIds != other.studentsIds) return false
		if (attachments != other.attachments) return false
		if (links != other.links) return false
		if (state != other.state) return false
		if (maxPoints != other.maxPoints) return false
		if (assignmentType != other.assignmentType) return false
		if (assignMode != other.assignMode) return false
		if (dueDate != other.dueDate) return false
		if (scheduledAt != other.scheduledAt) return false
		if (createdAt != other.createdAt) return false
		if (updatedAt != other.updatedAt) return false
		if (statistics != other.statistics) return false
		if (fileRequired != other.fileRequired) return false
		if (attachmentIds != other.attachmentIds) return false
		if (submission != other.submission) return false
		if (termId != other.termId) return false

		return true
	}

	/**
	 * Uses the usual 31-multiplier fold, with a null property counting as 0. It covers exactly the
	 * properties equals checks, which keeps equal objects hashing alike.
	 */
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (classId?.hashCode() ?: 0)
		result = 31 * result + (teacher?.hashCode() ?: 0)
		result = 31 * result + (districtId?.hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (instructions?.hashCode() ?: 0)
		result = 31 * result + (studentsIds?.hashCode() ?: 0)
		result = 31 * result + (attachments?.hashCode() ?: 0)
		result = 31 * result + (links?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + (maxPoints?.hashCode() ?: 0)
		result = 31 * result + (assignmentType?.hashCode() ?: 0)
		result = 31 * result + (assignMode?.hashCode() ?: 0)
		result = 31 * result + (dueDate?.hashCode() ?: 0)
		result = 31 * result + (scheduledAt?.hashCode() ?: 0)
		result = 31 * result + (createdAt?.hashCode() ?: 0)
		result = 31 * result + (updatedAt?.hashCode() ?: 0)
		result = 31 * result + (statistics?.hashCode() ?: 0)
		result = 31 * result + (fileRequired?.hashCode() ?: 0)
		result = 31 * result + (attachmentIds?.hashCode() ?: 0)
		result = 31 * result + (submission?.hashCode() ?: 0)
		result = 31 * result + (termId?.hashCode() ?: 0)
		return result
	}

	/**
	 * Null properties print as the text null. Nested objects print through their own toString, so
	 * the whole tree appears on one line.
	 */
	override fun toString(): String {
		return buildString {
			append("AssignmentDTO(")
			append("id=").append(id).append(", ")
			append("classId=").append(classId).append(", ")
			append("teacher=").append(teacher).append(", ")
			append("districtId=").append(districtId).append(", ")
			append("title=").append(title).append(", ")
			append("instructions=").append(instructions).append(", ")
			append("studentsIds=").append(studentsIds).append(", ")
			append("attachments=").append(attachments).append(", ")
			append("links=").append(links).append(", ")
			append("state=").append(state).append(", ")
			append("maxPoints=").append(maxPoints).append(", ")
			append("assignmentType=").append(assignmentType).append(", ")
			append("assignMode=").append(assignMode).append(", ")
			append("dueDate=").append(dueDate).append(", ")
			append("scheduledAt=").append(scheduledAt).append(", ")
			append("createdAt=").append(createdAt).append(", ")
			append("updatedAt=").append(updatedAt).append(", ")
			append("statistics=").append(statistics).append(", ")
			append("fileRequired=").append(fileRequired).append(", ")
			append("attachmentIds=").append(attachmentIds).append(", ")
			append("submission=").append(submission).append(", ")
			append("termId=").append(termId)
			append(")")
		}
	}



}
