package com.branelor.auth.login.ui

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the program's main screen (the launcher activity) once the user is signed in. */
fun Fragment.navigateMainActivity() {
    // Clearing the task removes the login screens, so Back cannot return to them. The activity is
    // named by string, so a wrong name fails only at run time.
    val intent = Intent().setClassName(requireContext(), "com.branelor.app.main.activity.MainActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}
