/*
 * Data binding adapters that turn layout attribute values into view changes: visibility from
 * nullable booleans, bold or selected text styling, Glide loading of avatars and upload
 * thumbnails, swipe-to-refresh callbacks and animated text changes. Each is a @JvmStatic function
 * on a singleton object, so generated binding code can call it statically. The functions after the
 * adapters forward their arguments unchanged to an adapter. No state is kept between calls; each
 * call acts only on the view passed in. Avatar loading builds an initials drawable and hands it to
 * Glide as the placeholder shown while the image loads.
 */
package app.ui.binding3

import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.j_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import app.avatar.AvatarDrawable
import app.handlers.TransitionSettings
import app.handlers.px
import app.handlers.resolveColor
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

object ViewBindings {

    @BindingAdapter("hiddenWhenTrue")
    @JvmStatic
    fun setHiddenWhenTrue(view: View, shouldHide: Boolean?) {
        // A null value hides the view as well: null?.not() is null, so the elvis yields false;
        // true gives false and false gives true.
        view.isVisible = shouldHide?.not() ?: false
    }


    @BindingAdapter("boldStyle")
    @JvmStatic
    fun setBoldStyle(view: TextView, selected: Boolean) {
        // With a null typeface the style is applied to the platform default family, so the bold or
        // normal look does not keep a custom font.
        view.setTypeface(
            null,
            if (selected) Typeface.BOLD else Typeface.NORMAL
        )
    }

    @BindingAdapter("selectedStyle")
    @JvmStatic
    fun setSelectedStyle(view: TextView, selected: Boolean) {
        if (selected) {
            val typedValue = TypedValue()
            // The theme attribute is resolved with references followed, and its data is passed to
            // setTextAppearance as the style to apply.
            view.context.theme.resolveAttribute(
                R.attr.textAppearanceHeadline4,
                typedValue,
                true
            )
            view.setTextAppearance(typedValue.data)
            val unwrappedDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_selected_menu)
            // The icon goes on the start side (left in left-to-right layouts), sized to its
            // intrinsic bounds.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                unwrappedDrawable,
                null,
                null,
                null
            )
        } else {
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(
                R.attr.textAppearanceSubtitle1,
                typedValue,
                true
            )
            view.setTextAppearance(typedValue.data)
            // Clearing all four compound drawables removes an icon left by an earlier selected
            // binding on the same view.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // Set after setTextAppearance, because that call can apply the style's own text color;
        // both branches end with white text.
        view.setTextColor(
            ContextCompat.getColor(view.context, android.R.color.white)
        )
    }


    @BindingAdapter("visibilityFromBoolean")
    @JvmStatic
    fun setVisibilityFromBoolean(view: View, isVisible: Boolean?) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space; the view
        // shows only when j_2.C(isVisible) is true.
        view.visibility = if (j_2.C(isVisible).not()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("avatarLink", "avatarName", "showText", "backgroundColor", "textColor")
    @JvmStatic
    fun loadAvatar(
        view: ImageView,
        avatarLink: String?,
        avatarName: String?,
        showText: Boolean?,
        @ColorRes backgroundColor: Int?,
        @ColorRes textColor: Int?
    ) {
        // Color resource ids are turned into colors; when an id is null, the theme's
        // colorOnPrimary or the platform colorPrimary attribute is used instead.
        val textColorInt = textColor?.let(view.context::getColor) ?: view.context.resolveColor(R.attr.colorOnPrimary)
        val backgroundColorInt = backgroundColor?.let(view.context::getColor) ?: view.context.resolveColor(android.R.attr.colorPrimary)

        // The request is only started by into() at the end, after the placeholder is attached.
        val glideRequestBuilder = Glide.with(view.context)
            .load(avatarLink)
            .transform(CircleCrop())
            .apply(RequestOptions.circleCropTransform())

        val avatarBuilder = AvatarDrawable.Builder().apply {
            this.textColor = textColorInt
            // Border thickness is set only when j_2.C(showText) is true. For the initials below,
            // "ada lovelace king" splits into three words, take(2) keeps two, giving "A" and "l",
            // so "AL"; a null or empty name splits to one empty word, so reduce always has an
            // element and the result is "".
            if (j_2.C(showText)) this.borderThickness = 4
            // first letters of up to two words of the name
            this.initials = (avatarName.orEmpty()).split(' ').take(2).map { it.firstOrNull()?.toString().orEmpty() }.reduce { comb, second -> "$comb$second" }.uppercase(Locale.getDefault())
            this.shape = OvalShape()
            this.backgroundColor = backgroundColorInt

        }.build()
        // The avatar drawable is always built but used as the placeholder only for a non-empty
        // name; otherwise no placeholder is set.
        glideRequestBuilder.placeholder(if (avatarName.isNullOrEmpty().not()) avatarBuilder else null).into(view)
    }



    @BindingAdapter("upload_image", "showVideoIcon")
    @JvmStatic
    fun loadUploadIcon(view: ImageView, link:String? , showVideoIcon:Boolean) {

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        val cornerRadius = 8.px

        // The upload-file icon is the placeholder only when showVideoIcon is true.
        Glide.with(view.context)
            .load(link)
            .transform(CenterCrop(),
                RoundedCorners(cornerRadius)
            )
            .placeholder(
            if (showVideoIcon) ContextCompat.getDrawable(view.context, R.drawable.ic_upload_file) else null
        ).into(view)
    }

    @BindingAdapter("onRefresh")
    @JvmStatic
    fun setOnRefresh(view: SwipeRefreshLayout, function: () -> Unit) {
        view.setOnRefreshListener {
            // The spinner is stopped before function() runs, so it vanishes at once however long
            // the refresh work takes.
            view.isRefreshing = false
            function()
        }
    }

    @BindingAdapter("textWithTransition")
    @JvmStatic
    fun setTextWithTransition(view: TextView?, newText: String?) {
        view?.let {
            // The transition starts on the root view, so layout changes in the whole hierarchy
            // during the next frame are animated, not only this text.
            val scene = it.rootView as ViewGroup
            TransitionManager.beginDelayedTransition(scene, TransitionSettings().apply { mode = 2 })
            // The text changes after beginDelayedTransition so that the new text is captured as
            // the transition's end state.
            it.text = newText
        }
    }
    // The binding classes call the adapters above under these names as well.
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean?) = setVisibilityFromBoolean(view, isVisible)

    @JvmStatic
    fun visibility(view: View, isVisible: Boolean?) = setVisibilityFromBoolean(view, isVisible)

    @JvmStatic
    fun bindVisibility(view: View, isVisible: Boolean?) = setVisibilityFromBoolean(view, isVisible)

    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean?) = setVisibilityFromBoolean(view, isVisible)

    @JvmStatic
    fun loadImage(view: ImageView, avatarLink: String?, avatarName: String?, showText: Boolean?, @ColorRes backgroundColor: Int?, @ColorRes textColor: Int?) =
        loadAvatar(view, avatarLink, avatarName, showText, backgroundColor, textColor)

    @JvmStatic
    fun setImage(view: ImageView, avatarLink: String?, avatarName: String?, showText: Boolean?, @ColorRes backgroundColor: Int?, @ColorRes textColor: Int?) =
        loadAvatar(view, avatarLink, avatarName, showText, backgroundColor, textColor)

    /**
     * Overload by parameter list: three arguments reach the upload-image loader, six reach the
     * avatar loader.
     */
    @JvmStatic
    fun loadImage(view: ImageView, link: String?, showVideoIcon: Boolean) = loadUploadIcon(view, link, showVideoIcon)

    @JvmStatic
    fun setOnRefreshListener(view: SwipeRefreshLayout, function: () -> Unit) = setOnRefresh(view, function)
}
