/*
 * Registers the SB SDK builder with the framework. When the framework asks for composites, the
 * service named "mfe.sdkbuilder" is looked up. If it exists and accepts child items, an
 * SBSDKBuilder holding the context and config is added to it.
 */
package com.zenrivio.sb.config

import android.content.Context
import com.zenrivio.android.framework.Framework
import com.zenrivio.android.framework.FrameworkBuilder
import com.zenrivio.android.inflater.Inflater
import com.zenrivio.sdk.framework.core.SDKBuilderManager

class SBFrameworkBuilder(
    private val mContext: Context,
    private val sbsdkConfig: SBSDKBuilderConfig
) : FrameworkBuilder {
    override fun getComposites(): Collection<Any> {
        val composite = ArrayList<Any>()
        (Framework.getInstance(mContext).getServiceInstanceOnly("mfe.sdkbuilder") as SDKBuilderManager?)
            ?.let { sdkBuilderManager ->
                if (sdkBuilderManager is Inflater.Parent<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (sdkBuilderManager as Inflater.Parent<Any>).addItem(SBSDKBuilder(mContext, sbsdkConfig))
                }
            }
        // This list is always empty, because the builder reaches the framework only through
        // addItem above.
        return composite
    }

    /**
     * Returns the fixed name whatever argument is passed.
     */
    override fun getServiceName(serviceName: String?): String {
        return "sb_framework_builder"
    }
}
