package assessment.dto

import em.b_2

data class Submission(
    @b_2("status") val status: String? = null,
) {
    override fun toString(): String {
        return "SubmissionDTO(status=$status)"
    }
}
