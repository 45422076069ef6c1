/*
 * Declares checking and requesting one runtime permission, the request going through a fragment.
 */
package app.permissions

import android.content.Context
import androidx.fragment.app.Fragment

interface PermissionHandler {
    fun requestPermission(fragment: Fragment, requestCode: Int, permission: String)
    fun hasPermission(context: Context, permission: String): Boolean

}
