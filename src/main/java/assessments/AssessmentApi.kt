package assessments

import assessment.dto.QuestionList
import assessment.dto.Results
import assessment.dto.SubmissionResponse
import assessment.dto.SubmitAnswers
import ar.a_2
import ar.f_2
import ar.o_2
import ar.s_2
import yq.y

interface AssessmentApi {

    @f_2("v1/assessments/{assessment_id}/questions")
    suspend fun getQuestions(@s_2("assessment_id") assessmentId: String): y<QuestionList>

    @f_2("v1/assessments/{assessment_id}/student_submission")
    suspend fun getStudentSubmission(@s_2("assessment_id") assessmentId: String): y<SubmissionResponse>

    @o_2("v1/assessments/{assessment_id}/answers")
    suspend fun submitAnswers(
        @s_2("assessment_id") assessmentId: String,
        @a_2 submitAnswers: SubmitAnswers
    ): y<Any?>

    @f_2("v1/assessments/{assessment_id}/student_results")
    suspend fun getStudentResults(@s_2("assessment_id") assessmentId: String): y<Results>
}
