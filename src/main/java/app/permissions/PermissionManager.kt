/*
 * Single shared implementation of PermissionHandler and PermissionProvider; a one-permission
 * request is wrapped into an array and sent through the fragment's own permission request.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.flags.FlagSource
import app.ui.binding3.PermissionProvider

object PermissionManager : PermissionHandler, PermissionProvider {

    /**
     * Recomputed from FlagSource on every read rather than stored.
     */
    override val value: Any?
        get() = FlagSource.instance.get().value()

    /**
     * Pairs the read and write external storage permissions.
     */
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun requestPermission(fragment: Fragment, requestCode: Int, permission: String) {
        requestPermissions(
            fragment,
            requestCode,
            arrayOf(permission)
        )
    }

    /**
     * checkSelfPermission yields either granted or denied, so anything other than denied counts as
     * granted.
     */
    override fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_DENIED
    }

    // Throws IllegalStateException when the fragment is not attached to an activity
    fun requestPermissions(fragment: Fragment, requestCode: Int, permissions: Array<String>) {
        fragment.requestPermissions(permissions, requestCode)
    }
}
