package app.dto

import em.b_2

data class SubmissionDTO(
    @b_2("id")
    val id: String? = null,
    @b_2("classId")
    val classId: String? = null,
    @b_2("studentId")
    val studentId: String? = null,
    @b_2("assignmentId")
    val assignmentId: String? = null,
    @b_2("reviewed")
    val reviewed: Boolean? = null,
    @b_2("turnedIn")
    val turnedIn: Boolean? = null,
    @b_2("grade")
    val grade: String? = null,
    @b_2("draftGrade")
    val draftGrade: String? = null,
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("updateAt")
    val updatedAt: String? = null,
    @b_2("turnedInAt")
    val turnedInAt: String? = null,
    @b_2("reviewedAt")
    val reviewedAt: String? = null,
    @b_2("content")
    val content: ContentDTO? = null,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("comment")
    val comment: String? = null,
)
