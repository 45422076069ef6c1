package submitassignment

import api.SubmitAssignmentApi
import submission.model.SubmissionHelper

class SubmitAssignmentGateway(
    val api: SubmitAssignmentApi,
    val mapper: SubmissionHelper
)
