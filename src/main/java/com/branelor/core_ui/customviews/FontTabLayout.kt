package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The tab row of the organization pages: a material TabLayout whose tabs callers add and select. */
class FontTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
