/*
 * Names three submission kinds: Submit, Resubmit and MarkAsDone.
 */
package app.submitassignment

enum class SubmissionType {
    Submit, Resubmit, MarkAsDone
}
