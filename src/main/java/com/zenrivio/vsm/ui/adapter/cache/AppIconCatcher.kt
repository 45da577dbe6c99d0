/*
 * Shows app icons in ImageViews from an in-memory LRU cache, and loads missing icons on one
 * background coroutine. The caller calls set for each view. A cache hit is applied at once. A miss
 * shows the system default activity icon, tags the view with the package name and pushes it onto a
 * deque. The coroutine takes views from the tail of that deque, fetches the icon, caches it and
 * posts it to the view on the main thread. After destroy, the loop ends and the queue and cache
 * are emptied.
 */
package com.zenrivio.vsm.ui.adapter.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.widget.ImageView
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.utils.Utils
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

class AppIconCatcher(private val mContext: Context) {
    @Volatile
    private var isDestroyed: Boolean = false
    private val pendingViews: BlockingDeque<ImageView> = LinkedBlockingDeque()
    private val memoryCache: LruCache<String, Drawable> =
        object : LruCache<String, Drawable>(calculateMemoryCacheSize(mContext)) {
            // The cache is measured in bytes. A bitmap counts its byte count, and any other
            // drawable counts width × height × 4, floored at 1 so a negative intrinsic size still
            // counts; a 48×48 non-bitmap drawable counts 9216.
            override fun sizeOf(key: String, value: Drawable): Int =
                if (value is BitmapDrawable && value.bitmap != null) value.bitmap.byteCount
                else maxOf(1, value.intrinsicWidth * value.intrinsicHeight * 4)
        }

    private val defaultIcon: Drawable = mContext.packageManager.defaultActivityIcon

    private val loadJob = GlobalScope.launch(Dispatchers.IO) {
        while (!isDestroyed) {
            val imgView = try {
                // takeLast serves the newest request first. runInterruptible lets cancel()
                // interrupt the blocking take, which surfaces as CancellationException and yields
                // null, so the loop rechecks isDestroyed.
                runInterruptible { pendingViews.takeLast() }
            } catch (e: CancellationException) {
                null
            }
            if (imgView != null) {
                // The tag is read when the view is dequeued, so a view rebound to another package
                // before its turn gets the latest package's icon.
                val packageName = imgView.getTag(R.id.tvPackageName)
                if (packageName is String) {
                    val drawable = memoryCache[packageName]
                        ?: Utils().getAppIcon(mContext, packageName).also {
                            memoryCache.put(packageName, it)
                        }
                    GlobalScope.launch(Dispatchers.Main) {
                        imgView.setImageDrawable(drawable)
                    }
                }
            }
        }
        // Reached only once destroy has set the flag.
        pendingViews.clear()
        memoryCache.evictAll()
    }

    fun destroy() {
        // The flag is set before cancelling so the loop exits after the interrupted take instead
        // of blocking again.
        isDestroyed = true
        loadJob.cancel()
    }

    private fun queueView(packageName: String, imgView: ImageView) {
        imgView.setTag(R.id.tvPackageName, packageName)
        pendingViews.add(imgView)
    }

    fun set(packageName: String, view: ImageView): Drawable? {
        val icon = memoryCache[packageName]
        return if (icon != null) {
            view.setImageDrawable(icon)
            icon
        } else {
            view.setImageDrawable(defaultIcon)
            queueView(packageName, view)
            null
        }
    }

    companion object {
        /**
         * With a memoryClass of 256, this gives 268435456 / 7 = 38347922 bytes.
         */
        fun calculateMemoryCacheSize(context: Context): Int {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
            val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            // Target ~14% of the available heap.
            return (memoryClass * 1048576L / 7).toInt()
        }
    }

}
