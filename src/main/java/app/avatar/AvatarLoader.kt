package app.avatar

import a0.a_2
import android.graphics.Color
import android.widget.ImageView
import b0.f_2
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import java.util.Locale
import ri.z9_2
import sf.j_2
import sl.g_2
import app.handlers.DateFormatter
import app.ui.binding3.m0_2
import z7.q_2

object AvatarLoader : g_2, m0_2 {

    @JvmStatic
    fun loadAvatar(view: ImageView, avatarUrl: String?, firstName: String?, lastName: String?) {
        val context = view.context
        val textDrawable = q_2.a_2()
            .let { builder ->
                builder.g = DateFormatter.toPixels(24)
                builder.f = a_2.d_2.a(context, R.color.colorPrimary)
                f_2.a(context, R.font.roboto_light)?.also {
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
            !it.contains(context.resources.getString(R.string.avatar_default_small)) &&
                    !it.contains(context.resources.getString(R.string.avatar_default))
        } ?: ""
        Glide.with(context)
            .load(url)
            .A(j_2())
            .t(textDrawable)
            .into(view)
    }

    override fun a(): Any {
        return z9_2.u.a().q().toInt()
    }
}
