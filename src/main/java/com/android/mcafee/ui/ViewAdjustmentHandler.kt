/*
 * Scales views and text for the current screen through default methods that implementers mix in,
 * supplying only the resources and the header id list. Layout, size and margin changes are
 * forwarded to ViewAdjustmentUtils, and the text sizes come from dimension resources converted to
 * sp. performNecessaryAdjustments walks the view tree with a DefaultOnViewItemActionHandler, which
 * gives each text view a header or body size by its id, or skips it when the id is excluded.
 */
package com.android.mcafee.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.framework.R
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.ui.ViewAdjustmentUtils.Padding
import com.android.mcafee.ui.ViewAdjustmentUtils.ScreenSize

interface ViewAdjustmentHandler {
    fun getViewResource(): Resources
    fun getHeaderIdListToResizeTextViewSize(): List<Int> // TextView ids that get the header text size; the rest get the body size.
    fun getExcludedListFromResizeTextViewSize(): List<Int> = listOf()

    fun getScreenSize() = ViewAdjustmentUtils.getScreenSize(getViewResource())

    fun getScreenDensity() = getViewResource().displayMetrics.density

    /**
     * True for both LARGE and XLARGE, so every other size counts as not larger.
     */
    fun isScreenLarger() = getScreenSize() in listOf(ScreenSize.XLARGE, ScreenSize.LARGE)

    /**
     * The pixel value is truncated toward zero, so 24.7 px becomes 24.
     */
    fun getDimension(dimResId: Int): Int {
        return getViewResource().getDimension(dimResId).toInt()
    }

    fun adjustLayoutParam(aView: View, heightWidthAdjustFactor: Float = 0.7f) =
        ViewAdjustmentUtils.adjustLayoutParam(aView, heightWidthAdjustFactor)

    fun adjustMinHeightAndWidth(aView: View, heightWidthAdjustFactor: Float = 0.7f) =
        ViewAdjustmentUtils.adjustMinHeightAndWidth(aView, heightWidthAdjustFactor)

    fun adjustMarginAndPadding(
        view: View,
        margin: Margin?,
        padding: Padding? = null
    ) =
        ViewAdjustmentUtils.adjustMarginAndPadding(view, margin, padding)

    /**
     * Only positive dimension ids are resolved, so the default -1 leaves that side unset on the
     * builder.
     */
    fun adjustMarginAndPadding(
        aView: View,
        marginTopDimen: Int = -1,
        marginBottomDimen: Int = -1,
        padding: Padding? = null
    ) {
        Margin.Builder().run {
            if (marginTopDimen > 0) {
                setTop(getDimension(marginTopDimen))
            }
            if (marginBottomDimen > 0) {
                setBottom(getDimension(marginBottomDimen))
            }
            adjustMarginAndPadding(aView, build(), padding)
        }
    }

    // View-receiver forms of the calls above; the JVM names keep them apart from the member forms.
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("adjustLayoutParamOfView")
    fun View.adjustLayoutParam(heightWidthAdjustFactor: Float = 0.7f) = adjustLayoutParam(this, heightWidthAdjustFactor)
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("adjustMinHeightAndWidthOfView")
    fun View.adjustMinHeightAndWidth(heightWidthAdjustFactor: Float = 0.7f) = adjustMinHeightAndWidth(this, heightWidthAdjustFactor)
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("adjustMarginAndPaddingOfView")
    fun View.adjustMarginAndPadding(margin: Margin?, padding: Padding? = null) = adjustMarginAndPadding(this, margin, padding)
    /**
     * This shares a JVM name with the overload above, but the two differ in parameter types, so
     * their signatures still differ.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("adjustMarginAndPaddingOfView")
    fun View.adjustMarginAndPadding(marginTopDimen: Int = -1, marginBottomDimen: Int = -1, padding: Padding? = null) =
        adjustMarginAndPadding(this, marginTopDimen, marginBottomDimen, padding)

    /**
     * Dividing by scaledDensity gives sp, so 42 px at a scaledDensity of 3 becomes 14 sp.
     */
    fun pixelsToSp(px: Float): Float {
        return px / getViewResource().displayMetrics.scaledDensity
    }

    /**
     * The default resolves a dimension to pixels and converts it back to sp, so the value is
     * compared in the same unit that setTextSize uses.
     */
    fun setBodyTextSize(
        textView: TextView,
        textSizeInSP: Float = pixelsToSp(getViewResource().getDimension(R.dimen.textSize_14sp)),
        forceSet: Boolean = false
    ) {
        setTextSize(textView, textSizeInSP, forceSet)
    }

    fun setBodyTextSize(
        textViewList: List<TextView>,
        textSizeInSP: Float = pixelsToSp(getViewResource().getDimension(R.dimen.textSize_14sp)),
        forceSet: Boolean = false
    ) {
        textViewList.forEach {
            setTextSize(it, textSizeInSP, forceSet)
        }
    }

    fun setHeaderTextSize(
        textView: TextView,
        textSizeInSP: Float = pixelsToSp(getViewResource().getDimension(R.dimen.textSize_20sp)),
        forceSet: Boolean = false
    ) {
        setTextSize(textView, textSizeInSP, forceSet)
    }

    fun setHeaderTextSize(
        textViewList: List<TextView>,
        textSizeInSP: Float = pixelsToSp(getViewResource().getDimension(R.dimen.textSize_20sp)),
        forceSet: Boolean = false
    ) {
        textViewList.forEach {
            setTextSize(it, textSizeInSP, forceSet)
        }
    }

    /**
     * The size is only ever lowered unless forceSet is true: a view at 48 px with a scaledDensity
     * of 3 is at 16 sp, so a request for 14 is applied and a request for 20 leaves it at 16.
     */
    fun setTextSize(
        textView: TextView,
        textSizeInSP: Float,
        forceSet: Boolean = false
    ) {
        textView.apply {
            if (forceSet || textSizeInSP < pixelsToSp(textSize)) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSP)
            }
        }
    }

    /**
     * This returns a dimension resource id, not pixels, so pass the result to getDimension.
     */
    fun getPadding(paddingFor: PaddingFor): Int {
        return when (paddingFor) {
            PaddingFor.BOTTOM -> R.dimen.dimen_24dp
        }
    }

    /**
     * A null root skips the text pass, but the ChromeOS step still runs.
     */
    fun performNecessaryAdjustments(rootView: View?) {
        rootView?.let {
            adjustTextSize(it)
        }
        adjustViewForChromeOS()
    }

    fun adjustViewForChromeOS() {

    }

    fun adjustTextSize(rootView: View) {
        traverseViewTree(
            /*view = */rootView,
            /*handler = */DefaultOnViewItemActionHandler(
                this,
                getHeaderIdListToResizeTextViewSize(),
                getExcludedListFromResizeTextViewSize()
            ),
        )
    }

    /**
     * This is an iterative depth-first walk that uses the list as a stack. A group's direct text
     * children are handled when the group is visited, nested groups are pushed, and views that are
     * neither text views nor groups are ignored. EditText must be matched before TextView because
     * it is a subclass of TextView, so reordering these branches would route edit fields to the
     * TextView handler.
     */
    fun traverseViewTree(view: View, handler: OnViewItemActionHandler) {
        val deque = mutableListOf<View>()
        var node: View? = view
        while (node != null) {
            when (node) {
                is ViewGroup -> {
                    (0 until node.childCount).forEach { i ->
                        val childView = node.getChildAt(i)
                        when (childView) {
                            is EditText -> handler.onHandle(childView)
                            is TextView -> handler.onHandle(childView)
                            is ViewGroup -> deque.add(childView)
                        }
                    }
                }

                is EditText -> handler.onHandle(node)
                is TextView -> handler.onHandle(node)
            }

            // The last group pushed is visited next, and the loop ends when the stack is empty.
            node = if (deque.size != 0)
                deque.removeAt(deque.size - 1)
            else null
        }
    }

    fun onHandleEditText(editView: EditText) {

    }

    /**
     * With a single entry, getPadding's when stays exhaustive, and any new entry needs its own
     * branch there.
     */
    enum class PaddingFor {
        BOTTOM
    }

    interface OnViewItemActionHandler {
        fun onHandle(textView: TextView)
        /**
         * Handlers that don't override this leave edit fields untouched.
         */
        fun onHandle(editView: EditText) {

        }
    }

    /**
     * The ids are compared with View.id, so views without an id only match lists that contain that
     * value.
     */
    class DefaultOnViewItemActionHandler(
        private val viewAdjustmentHandler: ViewAdjustmentHandler,
        private val headerIdList: List<Int>,
        private val excludeList: List<Int> = listOf()
    ) :
        OnViewItemActionHandler {
        override fun onHandle(textView: TextView) {
            // Exclusion is checked first, so an id in both lists is left unchanged.
            if (excludeList.contains(textView.id))
                return

            if (headerIdList.contains(textView.id))
                viewAdjustmentHandler.setHeaderTextSize(textView)
            else
                viewAdjustmentHandler.setBodyTextSize(textView)
        }

        /**
         * Edit fields always get the body size, and neither id list is consulted.
         */
        override fun onHandle(editView: EditText) {
            viewAdjustmentHandler.onHandleEditText(editView)
            viewAdjustmentHandler.setBodyTextSize(editView)
        }

    }
}
