/*
 * Loads a remote image into an ImageView through Glide, showing a drawable while it loads and if
 * it fails.
 */
package com.zenrivio.parental.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R

object GlideUtil {
    fun loadImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        @DrawableRes placeholder: Int = R.drawable.ic_apps_icon
    ) {
        try {
            // The view is made visible first, so a hidden view still shows the placeholder when
            // the load fails.
            imageView.visibility = View.VISIBLE
            val glideUrl = GlideUrl(imageUrl)
            Glide.with(context)
                .load(glideUrl)
                .error(placeholder)
                .placeholder(placeholder)
                .skipMemoryCache(false)
                .into(imageView)
        } catch (e: Exception) {
            // Exceptions raised while building the request are only logged and are not rethrown.
            McLog.d("GlideUtil", "Exception ${e.message}")
        }
    }
}
