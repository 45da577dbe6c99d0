package com.android.mcafee.widget.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of a ViewPager2, the current page's dot in the selected colour.
 */
abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val dots = ArrayList<ImageView>()
    private var viewPager: ViewPager2? = null
    var dotsColor: Int = Color.LTGRAY
    var selectedDotColor: Int = Color.DKGRAY

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds the view of one dot to this row and to dots.
     */
    protected abstract fun addDot(index: Int)

    fun setViewPager2(viewPager2: ViewPager2) {
        viewPager = viewPager2
        refreshDots()
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshDots()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                refreshDots()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                refreshDots()
            }
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshDotsColors()
            }
        })
    }

    fun refreshDots() {
        removeAllViews()
        dots.clear()
        repeat(viewPager?.adapter?.itemCount ?: 0) { addDot(it) }
        refreshDotsColors()
    }

    fun refreshDotsColors() {
        val current = viewPager?.currentItem ?: 0
        dots.forEachIndexed { index, dot ->
            (dot.background as? GradientDrawable)?.setColor(if (index == current) selectedDotColor else dotsColor)
        }
    }
}
