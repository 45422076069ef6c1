package com.branelor.app.submit_assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shown while the assignment's submission is being sent: the progress indicator. */
class SubmitAssignmentDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.progress_indicator_dialog, container, false)
}
