/*
 * Bundles the API client and DTO mapper that the fetch and submit classes share.
 */
package assessments2

import assessments.AssessmentApi

open class AssessmentsRepository(
    val api: AssessmentApi,
    val mapper: AssessmentMapper
)
