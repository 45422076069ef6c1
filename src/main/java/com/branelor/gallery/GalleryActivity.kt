/*
 * Shows a swipeable pager of images whose list and starting position come from the launching
 * intent's extras. The parsed args feed a GalleryAdapter backed by a Glide request manager. A
 * page-change callback rewrites a "current of total" counter, and the close button finishes the
 * activity. The companion wraps the same three values into NavDirections for callers.
 */
package com.branelor.gallery

import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import app.binding.gallery.GalleryActivityBinding
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import gallery.GalleryActivityArgs
import app.gallery.GalleryAdapter
import app.gallery.GalleryArgs
import app.glide.AppGlideRequestManager

class GalleryActivity : BaseActivity<GalleryActivityBinding>() {

    // Arguments are read from the launching intent's extras
    val args: GalleryActivityArgs by NavArgsLazy(GalleryActivityArgs::class) {
        // When the intent exists but has no extras this throws at once; when the intent is null,
        // let yields null and the next line throws instead.
        val extras = intent?.let {
            it.extras ?: throw IllegalStateException("Activity $this has null extras in $it")
        }
        extras ?: throw IllegalStateException("Activity $this has a null Intent")
    }

    override fun getLayoutId(): Int {
        return R.layout.gallery_activity
    }

    override fun setupViews() {
        // Set up the ViewPager with the gallery adapter.
        binding.viewPager.apply {
            adapter = GalleryAdapter(args.images, Glide.with(this@GalleryActivity) as AppGlideRequestManager)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position is zero-based, so with five images the second page shows 2 of 5.
                binding.counterText.text =
                    getString(R.string.counter_images, position + 1, args.images.size)
            }
        })

        // The callback is registered before this jump so the jump's selection reaches it; false
        // skips the scroll animation.
        binding.viewPager.setCurrentItem(args.position, false)

        binding.closeButton.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun newArgs(
            client_id: Int,
            images: Array<String>,
            position: Int
        ): NavDirections =
            GalleryArgs(client_id, images, position)
        const val INITIAL_PAGE = 0
    }
}
