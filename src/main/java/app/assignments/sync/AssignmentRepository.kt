/*
 * Holds the assignments api and attachment mapper that AssignmentConverter reads.
 */
package app.assignments.sync

import app.assignments.api.AssignmentsApi
import assignment.AttachmentMapper

class AssignmentRepository(
    val api: AssignmentsApi,
    val mapper: AttachmentMapper
)
