/*
 * Models classroom stream entries that Gson reads from JSON. A sealed base holds the fields every
 * entry shares, and three subclasses add announcement, assessment and assignment fields. Two
 * nested submission classes are not stream items themselves; the assessment and assignment types
 * hold them singly or in lists. Every field is nullable with a null default, so keys missing from
 * the JSON leave nulls rather than failing. Nothing here picks the subtype from the JSON, so the
 * concrete class to parse into must be named.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName

/**
 * The shared fields are body vals set to null outside any constructor, so Gson fills them by
 * reflection. They take no part in the subclasses' data-class equals, hashCode, copy or toString.
 */
sealed class StreamItem {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("termId")
    val termId: String? = null

    @SerializedName("classId")
    val classId: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("links")
    val links: List<String>? = null

    @SerializedName("districtId")
    val districtId: String? = null

    /**
     * Timestamps stay raw strings, with no parsing or format check here.
     */
    @SerializedName("createdAt")
    val createdAt: String? = null

    @SerializedName("scheduledAt")
    val scheduledAt: String? = null

    @SerializedName("updatedAt")
    val updatedAt: String? = null

    @SerializedName("deletedAt")
    val deletedAt: String? = null

    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null


    data class Announcement(
        @SerializedName("body")
        val body: String? = null,
    ): StreamItem() {
        /**
         * Prints only body, under the StreamAnnouncementDTO label, so id and the other inherited
         * fields never appear in this output.
         */
        override fun toString(): String = "StreamAnnouncementDTO(body=$body)"
    }

    /**
     * Counts and points arrive as strings, so callers must convert them; submissions is a list,
     * while submission holds one entry.
     */
    data class Assessment(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("dueDate")
        val dueDate: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("instructions")
        val instructions: String? = null,
        @SerializedName("questionCount")
        val questionCount: String? = null,
        @SerializedName("totalPoints")
        val totalPoints: String? = null,
        @SerializedName("submissions")
        val submissions: List<AssessmentSubmission>? = null,
        @SerializedName("submission")
        val submission: AssessmentSubmission? = null
    ): StreamItem() {
        override fun toString(): String =
            "StreamAssessmentDTO(name=$name, dueOn=$dueDate, status=$status, instructions=$instructions, " +
                "questionCount=$questionCount, totalPoints=$totalPoints, submissions=$submissions, " +
                "submission=$submission)"
    }

    /**
     * Nested in StreamItem but not a subclass of it, so it carries none of the shared fields.
     */
    data class AssessmentSubmission(
        @SerializedName("grade")
        val grade: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("turnedInAt")
        val turnedInAt: String? = null,
        @SerializedName("gradedAt")
        val gradedAt: String? = null,
    ) {
        override fun toString(): String =
            "StreamAssessmentSubmissionDTO(grade=$grade, status=$status, submittedOn=$turnedInAt, gradedOn=$gradedAt)"
    }

    data class Assignment(
        @SerializedName("dueDate")
        val dueDate: String? = null,
        @SerializedName("fileRequired")
        val fileRequired: Boolean? = null,
        @SerializedName("instructions")
        val instructions: String? = null,
        @SerializedName("maxPoints")
        val maxPoints: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("submissions")
        val submissions: List<Submission>? = null,
        @SerializedName("submission")
        val submission: Submission? = null,
    ) : StreamItem() {
        override fun toString(): String =
            "StreamAssignmentDTO(dueDate=$dueDate, fileRequired=$fileRequired, instructions=$instructions, " +
                "maxPoints=$maxPoints, title=$title, submissions=$submissions, submission=$submission)"
    }

    data class Submission(
        @SerializedName("arn")
        val arn: String? = null,
        @SerializedName("reviewed")
        val reviewed: Boolean? = null,
        @SerializedName("turnedIn")
        val turnedIn: Boolean? = null,
        @SerializedName("grade")
        val grade: String? = null,
        @SerializedName("status")
        val status: String? = null,
    ) {
        override fun toString(): String =
            "StreamAssignmentSubmissionDTO(arn=$arn, reviewed=$reviewed, turnedIn=$turnedIn, grade=$grade, status=$status)"
    }
}
