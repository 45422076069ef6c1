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
import app.handlers.ClickHandler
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

    private val newsDetailsViewModel: NewsDetailsDialogFragmentArgs by navArgs()
    private lateinit var binding: NewsDialogBindingBase
    private lateinit var newsArticle: NewsUI

    private lateinit var imagesToGallery:Array<String>
    private lateinit var fab:FloatingActionButton

    fun openGallery(currentIndex:Int){
        val navController = findNavController()
        val args = GalleryActivity.newArgs(R.id.action_newsDetailsFragment_to_Gallery, imagesToGallery,currentIndex)
        navController.navigate(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GALLERY_ACTIVITY_REQUEST_CODE) fab.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = newsDetailsViewModel.newsArticle
        imagesToGallery = newsArticle.gallery_images.toTypedArray()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view =
            View.inflate(context, R.layout.news_detail_dialog_fragment, null).run {
                binding = DataBindingUtil.bind<NewsDialogBindingBase>(this)!!
                dialog.setContentView(this)
                this
            }
        BottomSheetBehavior.from(view.parent as View)
        dialog.setOnShowListener(NewsDetailsDialogShowListener(this))
        binding.apply {
            news = newsArticle
            accountImageArticle.setOnClickListener(ClickHandler(this@NewsDetailsDialogFragment, 3))

            if (!newsArticle.content.isNullOrEmpty()) {
                news_details_web_fragment.settings.javaScriptEnabled = true
                news_details_web_fragment.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        val args = WebViewFragment.createArgs(url, "")
                        this@NewsDetailsDialogFragment.findNavController().navigate(
                            R.id.webview_fragment_nav_graph,
                            args,
                            null,
                            null
                        )
                        return true
                    }
                }


                // cuts "#" and the alpha byte off "#aarrggbb", leaving "rrggbb"
                val hexColor = ("#" + Integer.toHexString(requireContext().getThemeAttrColor(
                    R.attr.colorPrimary
                ))).substring(3)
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
                val encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
                news_details_web_fragment.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                news_details_web_fragment.visibility = View.VISIBLE
            } else {
                news_details_web_fragment.visibility = View.GONE
            }
            news_details_web_fragment.setOnTouchListener(NewsImageTouchListener(this@NewsDetailsDialogFragment))
            Glide.with(this@NewsDetailsDialogFragment).load(newsArticle.author_avatar)
                .apply(RequestOptions.circleCropTransform()).into(accountImageView)
        }
        if (newsArticle.cover_image != null && !newsArticle.cover_image.isNullOrBlank()) {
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
                .into(binding.accountImageArticle)
        } else {
            binding.newsAttachmentContainer.setBackgroundResource(R.drawable.news_detail_background)
            binding.accountImageArticle.visibility = View.GONE
        }
        return dialog

    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg
    }

    companion object {
        private const val GALLERY_ACTIVITY_REQUEST_CODE = 111
    }
}
