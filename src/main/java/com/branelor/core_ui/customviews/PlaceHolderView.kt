package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A grey block that stands where a list row's content will show while the list loads. */
class PlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
