/*
 * Registers the app-wide Glide module, which triggers generation of the GlideApp API.
 */
package com.branelor.core_ui.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
