/*
 * Names the stages an assignment submission can be shown in.
 */
package app.submitassignment

enum class SubmissionStatus {
    TurnIn, TurnedIn, Reviewed, Graded, ResubmissionRequired, Overdue
}
