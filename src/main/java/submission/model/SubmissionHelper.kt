/*
 * Declares an empty helper class with no members or behaviour.
 */
package submission.model

class SubmissionHelper
