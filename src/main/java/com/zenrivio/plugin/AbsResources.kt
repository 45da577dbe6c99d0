/*
 * A base Resources subclass built over a caller-supplied AssetManager. It looks up the hidden
 * loadXmlResourceParser method once by reflection and lets subclasses call it through a proxy.
 * When ownsAssets is set, the asset manager is closed at finalization.
 */
package com.zenrivio.plugin

import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.DisplayMetrics
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import java.lang.reflect.Method

@FindBugsSuppressWarnings("DP_DO_INSIDE_DO_PRIVILEGED")
abstract class AbsResources(assets: AssetManager?, metrics: DisplayMetrics?, config: Configuration?, private val ownsAssets: Boolean) : Resources(assets, metrics, config) {
  companion object {
    /**
     * Looked up once when the class initializes. Any failure is swallowed and leaves this null, so
     * the proxy's !! throws on first use.
     */
    private var xmlParserMethod: Method? = null

    init {
      try {
        val c = Resources::class.java
        val cs = arrayOf(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
        xmlParserMethod = c.getDeclaredMethod("loadXmlResourceParser", *cs)
        xmlParserMethod?.isAccessible = true
      } catch (e: Exception) {
      }

    }
  }

  @Throws(Throwable::class)
  protected fun finalize() {
    // Only closes the asset manager when this instance was told it owns it, so shared asset
    // managers stay open.
    if (ownsAssets) assets.close()
  }

  @Throws(Exception::class)
  protected fun loadXmlResourceParserProxy(file: String?, id: Int, assetCookie: Int, type: String?): XmlResourceParser {
    return xmlParserMethod!!.invoke(this, file, id, assetCookie, type) as XmlResourceParser
  }
}
