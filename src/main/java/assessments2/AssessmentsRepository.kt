package assessments2

import assessments.AssessmentApi

class AssessmentsRepository(
    val api: AssessmentApi,
    val mapper: AssessmentMapper
)
