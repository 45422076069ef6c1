/*
 * Shows one news article in a bottom sheet dialog. onCreate reads the article from the navigation
 * arguments and builds the gallery image array. onCreateDialog then inflates and binds the layout,
 * renders the HTML content in a WebView with an injected style block, and loads the author avatar
 * and cover image with Glide. Link taps inside the WebView go to a separate web view destination.
 * openGallery passes imagesToGallery and an index to the gallery, so it depends on onCreate having
 * run first.
 */
package com.branelor.media.news.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding3.NewsDialogBindingBase
import db.NewsCoverClickListener
import app.handlers.getThemeAttrColor
import db.NewsDetailsDialogFragmentArgs
import db.NewsDetailsDialogShowListener
import db.NewsImageTouchListener
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.gallery.GalleryActivity
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsDetailsDialogFragment : BottomSheetDialogFragment() {

    /**
     * navArgs parses the fragment's arguments lazily on first access, which happens in onCreate.
     */
    private val newsDetailsViewModel: NewsDetailsDialogFragmentArgs by navArgs()
    lateinit var binding: NewsDialogBindingBase
    lateinit var newsArticle: NewsUI

    /**
     * Assigned in onCreate. Calling openGallery before then throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var imagesToGallery:Array<String>
    lateinit var fab:FloatingActionButton

    fun openGallery(currentIndex:Int){
        val navController = findNavController()
        val args = GalleryActivity.newArgs(R.id.action_newsDetailsFragment_to_Gallery, imagesToGallery,currentIndex)
        navController.navigate(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result carrying the gallery request code re-enables fab. Results with any other
        // request code leave it unchanged.
        if (requestCode == GALLERY_ACTIVITY_REQUEST_CODE) fab.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = newsDetailsViewModel.newsArticle
        // toTypedArray copies the list, so the gallery gets the images as they were at creation.
        imagesToGallery = newsArticle.gallery_images.toTypedArray()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view =
            View.inflate(context, R.layout.news_detail_dialog_fragment, null).run {
                // bind returns null when the view is not a data binding layout, and !! turns that
                // into an immediate crash.
                binding = DataBindingUtil.bind<NewsDialogBindingBase>(this)!!
                dialog.setContentView(this)
                this
            }
        BottomSheetBehavior.from(view.parent as View)
        dialog.setOnShowListener(NewsDetailsDialogShowListener(this))
        binding.apply {
            setNews(newsArticle)
            coverImage.setOnClickListener(NewsCoverClickListener(this@NewsDetailsDialogFragment))

            // The WebView is configured, loaded and shown only when there is content. Otherwise it
            // stays hidden and nothing is loaded.
            if (!newsArticle.content.isNullOrEmpty()) {
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    // Returning true cancels the WebView's own navigation, so every tapped link
                    // opens in the web view destination instead of replacing the article.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        val args = WebViewFragment.createArguments(url, "")
                        this@NewsDetailsDialogFragment.findNavController().navigate(
                            R.id.webview_fragment_nav_graph,
                            args,
                            null,
                            null
                        )
                        return true
                    }
                }


                // cuts the alpha byte off "#aarrggbb", leaving "#rrggbb"
                val hexColor = "#" + ("#" + Integer.toHexString(requireContext().getThemeAttrColor(
                    R.attr.colorPrimary
                ))).substring(3)
                // The style block is placed before the content so links take the theme colour and
                // images, iframes and tables stay within the sheet's width. For example,
                // colorPrimary 0xFF6200EE becomes "#ff6200ee" and is trimmed to "#6200ee".
                val header = "<style> a { color: $hexColor !important; overflow-wrap: break-word;} iframe {display: inline; height: auto; width: 100%; } body { display: block; margin: 0px; } img{max-width:100%; height:auto !important; width:auto !important;} table { \n" +
                        "  width: 95%; \n" +
                        "  height: fit-content; \n" +
                        "  table-layout: fixed; \n" +
                        "  overflow-y: scroll; \n" +
                        "  border-collapse: collapse; \n" +
                        "  border: 1px solid #000; \n" +
                        "  word-wrap: break-word;\n" +
                        "} \n" +
                        "tr, td, th { \n" +
                        "  border: 1px solid #000;\n" +
                        "  padding: 15px 20px; \n" +
                        "  vertical-align: top; \n" +
                        "}" +
                        " </style>"
                val html = "$header${newsArticle.content}"
                // Base64 stops characters such as # and % in the HTML from being read as URL
                // syntax by loadData. Kotlin's toByteArray encodes as UTF-8, which matches the
                // declared charset.
                val encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
                webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                webView.visibility = View.VISIBLE
            } else {
                webView.visibility = View.GONE
            }
            // This listener is set whether or not the WebView is visible.
            webView.setOnTouchListener(NewsImageTouchListener(this@NewsDetailsDialogFragment))
            // The avatar is loaded even when the content is empty. circleCropTransform clips it to
            // a circle.
            Glide.with(this@NewsDetailsDialogFragment).load(newsArticle.author_avatar)
                .apply(RequestOptions.circleCropTransform()).into(authorAvatar)
        }
        // A null or blank cover URL hides the cover view and gives the layout a background
        // drawable instead.
        if (newsArticle.cover_image != null && !newsArticle.cover_image.isNullOrBlank()) {
            // The radius is 14 dp converted to pixels, so a density of 3.0 gives 42 px on the
            // top-left and top-right corners.
            Glide.with(view.context)
                .load(newsArticle.cover_image)
                // rounds only the top corners
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        view.resources.displayMetrics.density * 14,
                        view.resources.displayMetrics.density * 14,
                        0f,
                        0f
                    )
                )
                .into(binding.coverImage)
        } else {
            binding.layout.setBackgroundResource(R.drawable.news_detail_background)
            binding.coverImage.visibility = View.GONE
        }
        return dialog

    }

    /**
     * The base class reads this style when it creates the dialog.
     */
    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg
    }

    companion object {
        /**
         * onActivityResult matches against this code to re-enable fab.
         */
        private const val GALLERY_ACTIVITY_REQUEST_CODE = 111
        const val DEFAULT_VALUE = 0
    }
}
