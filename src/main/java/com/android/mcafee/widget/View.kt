package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Plain view of the widget set (dividers and spacers in the bound layouts); it adds nothing to
 * android.view.View.
 */
class View : android.view.View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
