/*
 * Hides a shimmer placeholder and reveals the message box once a Glide image request ends, whether
 * it loaded or failed. Both callbacks run the same step half a second later on the main thread,
 * then call onLoadFinish.
 */
package com.cytevik.cytevik.utils

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

class DataClassSetPiccasoClosure internal constructor(private val shimmerLayout: ShimmerFrameLayout,
                           private val boxMessageID: View,
private val  onLoadFinish:()->Unit
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Posted to the main looper so the view changes run on the UI thread. The 500 ms delay
        // keeps the shimmer showing briefly after the request ends.
        Handler(Looper.getMainLooper()).postDelayed({
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            boxMessageID.visibility = View.VISIBLE
            onLoadFinish()
        }, 500) // Delay in milliseconds
        // Returning false lets Glide go on and apply the image, or its error handling, to the
        // target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Handler(Looper.getMainLooper()).postDelayed({
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            boxMessageID.visibility = View.VISIBLE
            onLoadFinish()
        }, 500) // Delay in milliseconds
        return false
    }
}
