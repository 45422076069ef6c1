package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object KeyboardUtils {
    /** Shows the place at [latitude], [longitude] in the maps app. */
    fun showPopup(context: Context, latitude: String?, longitude: String?) {
        // When no app can show a geo URI, the error is only printed and nothing opens.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
