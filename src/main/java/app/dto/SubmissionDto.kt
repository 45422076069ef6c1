/*
 * Gson model of a student's submission for an assignment. It carries ids, review and turn-in
 * flags, grades, timestamps, nested content, the student's name, a status and a comment. Every
 * field is nullable, so any of them may be missing.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Grades and timestamps stay raw strings, and no parsing is done here.
 */
data class SubmissionDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("studentId")
    val studentId: String? = null,
    @SerializedName("assignmentId")
    val assignmentId: String? = null,
    @SerializedName("reviewed")
    val reviewed: Boolean? = null,
    @SerializedName("turnedIn")
    val turnedIn: Boolean? = null,
    @SerializedName("grade")
    val grade: String? = null,
    @SerializedName("draftGrade")
    val draftGrade: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updateAt")
    val updatedAt: String? = null,
    @SerializedName("turnedInAt")
    val turnedInAt: String? = null,
    @SerializedName("reviewedAt")
    val reviewedAt: String? = null,
    @SerializedName("content")
    val content: ContentDTO? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
)
