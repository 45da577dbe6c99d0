/*
 * Supplies the framework with its composite objects and resolves service aliases through a static
 * lookup table. getComposites builds a dynamic-branding manager and a component manager, passing
 * each through onPrepareComposite, which returns it unchanged.
 */
package com.android.mcafee.framework

import android.content.Context
import com.zenrivio.android.component.ComponentManagerImpl
import com.zenrivio.android.framework.FrameworkBuilder
import com.zenrivio.dynamicbranding.DynamicBrandingManagerImpl

class DefaultFrameworkBuilder(aContext: Context) : FrameworkBuilder {
    /**
     * Keeps the application context so composites never hold the caller's shorter-lived context.
     */
    protected val mContext: Context = aContext.applicationContext

    override fun getComposites(): Collection<Any> = ArrayList<Any>(10).apply {
        add(onPrepareComposite(DynamicBrandingManagerImpl(mContext)))
        add(onPrepareComposite(ComponentManagerImpl(mContext)))
    }

    override fun getServiceName(aAlias: String): String {
        // Unknown aliases give an empty string; e.g. "branding-observer" gives
        // "mfe.dynamic-branding".
        return serviceNames[aAlias].orEmpty()
    }

    protected fun onPrepareComposite(aComposite: Any): Any {
        return aComposite
    }

    companion object {
        // Maps service aliases to the names of the services that provide them
        private val serviceNames: MutableMap<String, String> = HashMap()

        init {
            serviceNames["component"] = "mfe.component"
            serviceNames["branding-observer"] = "mfe.dynamic-branding"
            serviceNames["branding-cooperator"] = "mfe.dynamic-branding"
        }
    }
}
