/*
 * Pairs the submission API with the helper that both submit classes read.
 */
package submitassignment

import assignment.remote.SubmitAssignmentApi
import submission.model.SubmissionHelper

class SubmitAssignmentGateway(
    val api: SubmitAssignmentApi,
    val mapper: SubmissionHelper
)
