/*
 * A Glide target that shows a loaded drawable as the icon of the first toolbar menu item of a
 * HomeFragment.
 */
package app.home.feed

import android.graphics.drawable.Drawable

import com.branelor.app.home.ui.HomeFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HomeMenuIconTarget(val homeFragment: HomeFragment) :
    CustomTarget<Drawable>() {
    /**
     * A cleared request changes nothing, so the last icon stays.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        with(homeFragment) {
            // The toolbar menu needs at least one item.
            binding.toolbar.menu.getItem(0).icon = resource
        }
    }
}
