/*
 * Loads a user's avatar into an ImageView with Glide, cropped to a circle, and uses a drawable of
 * the user's initials as the placeholder until an image arrives. When the URL is null or points at
 * a default avatar, no image is requested and the initials drawable stands in instead.
 */
package app.avatar

import androidx.core.content.ContextCompat
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import java.util.Locale
import ri.z9_2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import app.handlers.DateFormatter
import app.ui.binding3.m0_2
import z7.q_2

object AvatarLoader : HeartBeatConsumer, m0_2 {

    @JvmStatic
    fun loadAvatar(view: ImageView, avatarUrl: String?, firstName: String?, lastName: String?) {
        val context = view.context
        // The initials are the first letters of the first and last names, each empty if that name
        // is null or empty, uppercased in the default locale: "ada" and "lovelace" give "AL", and
        // null with "lovelace" gives "L".
        val textDrawable = q_2.a_2()
            .let { builder ->
                builder.g = DateFormatter.toPixels(24)
                builder.f = ContextCompat.getColor(context, R.color.colorPrimary)
                ResourcesCompat.getFont(context, R.font.roboto_light)?.also {
                    builder.d = it
                }
                "${firstName?.firstOrNull() ?: ""}${lastName?.firstOrNull() ?: ""}"
                    .uppercase(Locale.getDefault())
                    .let { letter ->
                        builder.a(letter, Color.TRANSPARENT)
                    }
            }
        // Default avatar images are replaced by the initials drawable
        val url = avatarUrl?.takeIf {
            // A URL that contains either default avatar resource string becomes empty, as does a
            // null one.
            !it.contains(context.resources.getString(R.string.avatar_default_small)) &&
                    !it.contains(context.resources.getString(R.string.avatar_default))
        } ?: ""
        Glide.with(context)
            .load(url)
            .transform(CircleCrop())
            .placeholder(textDrawable)
            .into(view)
    }

    override fun a(): Any {
        return z9_2.u.a().q().toInt()
    }
}
