package assessment.dto

import em.b_2

data class SubmissionResponse(
    @b_2("assessmentSubmission") val submission: Submission? = null,
    @b_2("answers") val answers: List<SubmissionAnswer>? = null
){
    override fun toString(): String {
        return "SubmissionResponseDTO(submission=$submission, answers=$answers)"
    }
}
