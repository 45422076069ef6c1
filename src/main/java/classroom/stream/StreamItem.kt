package classroom.stream

sealed class StreamItem {
    @em.b_2("id")
    val id: String? = null

    @em.b_2("termId")
    val termId: String? = null

    @em.b_2("classId")
    val classId: String? = null

    @em.b_2("state")
    val state: String? = null

    @em.b_2("links")
    val links: List<String>? = null

    @em.b_2("districtId")
    val districtId: String? = null

    @em.b_2("createdAt")
    val createdAt: String? = null

    @em.b_2("scheduledAt")
    val scheduledAt: String? = null

    @em.b_2("updatedAt")
    val updatedAt: String? = null

    @em.b_2("deletedAt")
    val deletedAt: String? = null

    @em.b_2("attachments")
    val attachments: List<AttachmentDTO>? = null


    data class Announcement(
        @em.b_2("body")
        val body: String? = null,
    ): StreamItem() {
        override fun toString(): String = "StreamAnnouncementDTO(body=$body)"
    }

    data class Assessment(
        @em.b_2("name")
        val name: String? = null,
        @em.b_2("dueDate")
        val dueDate: String? = null,
        @em.b_2("status")
        val status: String? = null,
        @em.b_2("instructions")
        val instructions: String? = null,
        @em.b_2("questionCount")
        val questionCount: String? = null,
        @em.b_2("totalPoints")
        val totalPoints: String? = null,
        @em.b_2("submissions")
        val submissions: List<AssessmentSubmission>? = null,
        @em.b_2("submission")
        val submission: AssessmentSubmission? = null
    ): StreamItem() {
        override fun toString(): String =
            "StreamAssessmentDTO(name=$name, dueOn=$dueDate, status=$status, instructions=$instructions, " +
                "questionCount=$questionCount, totalPoints=$totalPoints, submissions=$submissions, " +
                "submission=$submission)"
    }

    data class AssessmentSubmission(
        @em.b_2("grade")
        val grade: String? = null,
        @em.b_2("status")
        val status: String? = null,
        @em.b_2("turnedInAt")
        val turnedInAt: String? = null,
        @em.b_2("gradedAt")
        val gradedAt: String? = null,
    ) {
        override fun toString(): String =
            "StreamAssessmentSubmissionDTO(grade=$grade, status=$status, submittedOn=$turnedInAt, gradedOn=$gradedAt)"
    }

    data class Assignment(
        @em.b_2("dueDate")
        val dueDate: String? = null,
        @em.b_2("fileRequired")
        val fileRequired: Boolean? = null,
        @em.b_2("instructions")
        val instructions: String? = null,
        @em.b_2("maxPoints")
        val maxPoints: String? = null,
        @em.b_2("title")
        val title: String? = null,
        @em.b_2("submissions")
        val submissions: List<Submission>? = null,
        @em.b_2("submission")
        val submission: Submission? = null,
    ) : StreamItem() {
        override fun toString(): String =
            "StreamAssignmentDTO(dueDate=$dueDate, fileRequired=$fileRequired, instructions=$instructions, " +
                "maxPoints=$maxPoints, title=$title, submissions=$submissions, submission=$submission)"
    }

    data class Submission(
        @em.b_2("arn")
        val arn: String? = null,
        @em.b_2("reviewed")
        val reviewed: Boolean? = null,
        @em.b_2("turnedIn")
        val turnedIn: Boolean? = null,
        @em.b_2("grade")
        val grade: String? = null,
        @em.b_2("status")
        val status: String? = null,
    ) {
        override fun toString(): String =
            "StreamAssignmentSubmissionDTO(arn=$arn, reviewed=$reviewed, turnedIn=$turnedIn, grade=$grade, status=$status)"
    }
}
