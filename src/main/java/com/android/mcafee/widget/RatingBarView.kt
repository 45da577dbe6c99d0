/*
 * Builds a horizontal row of star image views from XML attributes and lets the user pick a rating
 * by tapping a star. The init block reads the size, count, both drawables and the indicator flag,
 * then creates one child per star, each wired to onStarClicked. Tapping the star at zero-based
 * child index n sets the rating to n + 1, repaints through setStar, and reports the value to the
 * listener when one is set. setRating uses the same repaint. setStar casts children by index, so
 * it relies on the children being exactly the stars, in order.
 */
package com.android.mcafee.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.content.res.TypedArray
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.framework.R
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class RatingBarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var ratingListener: OnRatingListener? = null

    private var emptyStarDrawable: Drawable? = null
    private var filledStarDrawable: Drawable? = null
    /**
     * This is a pixel value as returned by getDimension; it defaults to 20 px when the attribute
     * is missing.
     */
    private var starSize = 0f
    private var starCount = 0

    /**
     * When true, taps are ignored and only setRating changes which stars are filled.
     */
    private var indicatorOnly = false

    init {
        orientation = HORIZONTAL
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView)
        var index = 0
        starSize = ta.getDimension(
            R.styleable.RatingBarView_starImageSize,
            20f
        )
        starCount = ta.getInteger(
            R.styleable.RatingBarView_starCount,
            5
        )
        emptyStarDrawable = ta.getDrawable(
            R.styleable.RatingBarView_starEmpty
        )
        filledStarDrawable = ta.getDrawable(
            R.styleable.RatingBarView_starFill
        )
        indicatorOnly = ta.getBoolean(
            R.styleable.RatingBarView_android_isIndicator,
            false
        )
        // Every star is created before ta.recycle, because createStarView reads the margin
        // attributes from this same TypedArray.
        while (index < starCount) {
            val starImageView: View = createStarView(context, ta)
            starImageView.setOnClickListener { star -> onStarClicked(this, star) }
            addView(starImageView)
            index++
        }
        ta.recycle()
    }

    private fun onStarClicked(ratingView: RatingBarView, star: View) {
        if (!ratingView.indicatorOnly) {
            // indexOfChild is zero-based, so tapping the third star gives a rating of 3.
            val position: Int = ratingView.indexOfChild(star) + 1
            ratingView.setRating(position)
            if (ratingView.ratingListener != null) {
                ratingView.ratingListener?.onRating(position)
            }
        }
    }

    private fun createStarView(context: Context, ta: TypedArray): ImageView {
        val starImageView = ImageView(context)
        val lp: MarginLayoutParams = LayoutParams(
            starSize.roundToInt(),
            starSize.roundToInt()
        )
        // Margins are read as plain integers and scaled as dp. With a density of 2.0, a value of 4
        // becomes (2.0 * 4 + 0.5).toInt() = 8 px, where the +0.5 rounds to the nearest pixel.
        var leftMargin = ta.getInteger(R.styleable.RatingBarView_starMarginLeft, 0)
        var rightMargin = ta.getInteger(R.styleable.RatingBarView_starMarginRight, 0)
        val density: Float = resources.displayMetrics.density
        leftMargin = (density * leftMargin + 0.5f).toInt()
        rightMargin = (density * rightMargin + 0.5f).toInt()
        lp.setMargins(leftMargin, 0, rightMargin, 0)
        starImageView.layoutParams = lp
        starImageView.setImageDrawable(emptyStarDrawable)
        return starImageView
    }

    /**
     * count is clamped into 0..starCount, so with 5 stars, setStar(7) fills all five and
     * setStar(-1) empties all of them. Indices below count get the filled drawable and the rest
     * get the empty one, so every star is repainted on each call.
     */
    private fun setStar(count: Int) {
        var count = count

        if (count > starCount) {
            count = starCount
        }
        if (count < 0) {
            count = 0
        }
        var index = 0
        while (index < count) {
            val starImageView: ImageView = getChildAt(index) as ImageView
            starImageView.setImageDrawable(filledStarDrawable)
            index += 1
        }
        index = starCount - 1
        while (index >= count) {
            val starImageView: ImageView = getChildAt(index) as ImageView
            starImageView.setImageDrawable(emptyStarDrawable)
            index -= 1
        }
    }

    fun setOnRatingListener(listener: OnRatingListener?) {
        ratingListener = listener
    }

    fun setRating(count: Int) {
        setStar(count)
    }

    interface OnRatingListener {
        fun onRating(ratingScore: Int)
    }

}
