package app.assessment.submit

/** The assignments module: its provision (the assignments API) is made by di2.AssignmentsApiProvider. */
class AssignmentsModule
