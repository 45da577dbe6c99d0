package com.zenrivio.plugin.dummy

import android.content.Context
import android.util.AttributeSet
import com.zenrivio.plugin.resources.R

/**
 * Views built outside inflation still need an AttributeSet; a real layout parser provides one.
 */
object AttributeSetFactory {
    /**
     * Creates AttributeSet from a dummy layout resource fetched from given [Context].
     *
     * @param context Resources context.
     * @return AttributeSet inflated from a dummy layout resource.
     */
    fun getAttributeSet(context: Context): AttributeSet {
        // The returned parser is positioned at the start of the dummy layout, not at its root
        // element.
        return context.resources.getLayout(R.layout.attribute_set_dummy)
    }
}
