/*
 * Builds LayoutInflater instances whose factory maps unqualified view tags to classes under
 * com.zenrivio.widget, loaded through the inflating context's class loader, and otherwise defers
 * to the Activity's own onCreateView. get() reuses the base inflater when its factory already
 * behaves this way. It detects that either by type or by probing with the Marker tag, which only
 * such a factory answers with a Marker. Otherwise get() clones the base and installs a new
 * factory. Constructors that are found are cached by tag name across all factory instances.
 */
package com.zenrivio.plugin

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.dummy.AttributeSetFactory
import java.lang.reflect.Constructor

object PluginLayoutInflater {

    class PluginLayoutFactory : LayoutInflater.Factory {
        companion object {
            /**
             * Keyed by the bare tag name only, so a constructor first resolved through one
             * context's class loader is reused for every later context.
             */
            private val constructorCache = HashMap<String, Constructor<out View>>()
            private val constructorArgTypes = arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java)
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            var view: View? = null

            // Answering the Marker tag is what lets isPluginLayoutInflater2 recognise this
            // behaviour behind a factory of another type.
            if (Marker.NAME == name) {
                return Marker(context)
            }

            // Only unqualified tags are looked up under com.zenrivio.widget; qualified names and
            // failed lookups fall through.
            if (name.indexOf('.') == -1) {
                var ctor = constructorCache[name]
                try {
                    if (null == ctor) {
                        // For the tag "Button" this loads com.zenrivio.widget.Button. A missing
                        // class, a non-View class or a class without a (Context, AttributeSet)
                        // constructor throws, the view stays null and nothing is cached, so the
                        // lookup repeats next time.
                        ctor = context.classLoader
                                .loadClass("com.zenrivio.widget.$name")
                                .asSubclass<View>(View::class.java)
                                .getConstructor(*constructorArgTypes)
                        constructorCache[name] = ctor
                    }
                    if (null != ctor) {
                        view = ctor.newInstance(context, attrs)
                    }
                } catch (e: Exception) {
                }

            }

            return view ?: if (context is Activity) context.onCreateView(name, context, attrs) else null
        }
    }

    class Marker(context: Context?) : View(context) {
        companion object {
            const val NAME = "~00900~"
        }
    }

    private fun isPluginLayoutInflater2(context: Context, base: LayoutInflater): Boolean {
        val factory = base.factory ?: return false
        if (factory is PluginLayoutFactory) {
            return true
        } else {
            return try {
                val view = factory.onCreateView(Marker.NAME, context, AttributeSetFactory.getAttributeSet(context))
                view is Marker
            } catch (e: Exception) {
                McLog.d("PluginLayoutInflater", "isPluginLayoutInflater()", e)
                false
            }
        }
    }

    fun get(context: Context, base: LayoutInflater): LayoutInflater {
        var nlf: LayoutInflater
        if (isPluginLayoutInflater2(context, base)) {
            nlf = base
        } else {
            nlf = base.cloneInContext(context)
            // The second clone below carries over the factory set here, because cloneInContext
            // copies the source inflater's factory.
            nlf.factory = PluginLayoutFactory()
            nlf = nlf.cloneInContext(context)
        }
        return nlf
    }
}
