/*
 * Lists the actions a submission history entry can record, from submitting and grading to
 * assignment edits.
 */
package submission.model

enum class SubmissionAction {
    mark_as_done,
    mark_review_submission_content,
    mark_graded_submission,
    add_submission_content,
    create_assignment,
    saved_grade,
    publish_grade,
    submitted,
    resubmitted,
    published,
    edited_assignment,
    update_assignment
}
