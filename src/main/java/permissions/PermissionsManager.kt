package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Checks and asks for the runtime permissions a screen needs (e.g. placing a call). */
class PermissionsManager {

    /**
     * Only checks and never prompts.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(fragment: Fragment, requestCode: Int, permission: String) {
        // The answer arrives in the fragment's onRequestPermissionsResult with this requestCode.
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }
}
