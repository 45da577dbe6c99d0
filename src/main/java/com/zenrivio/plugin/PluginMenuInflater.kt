/*
 * Wraps a MenuInflater so that, after the base inflater fills a menu, the same menu XML is parsed
 * again. Each item's title and condensed title are re-read through the application context's
 * resources and set on the matching inflated item. get() returns an existing wrapper unchanged,
 * and the constructor is private, so wrappers never nest.
 */
package com.zenrivio.plugin

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.Menu
import android.view.MenuInflater
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.resources.R

class PluginMenuInflater private constructor(appCtx: Context, private val baseInflater: MenuInflater) : MenuInflater(appCtx) {
    private val appContext: Context = appCtx.applicationContext

    companion object {
        const val XML_ITEM = "item"

        fun get(context: Context, base: MenuInflater): MenuInflater {
            val pmi = base as? PluginMenuInflater
            return pmi ?: PluginMenuInflater(context, base)

        }
    }

    override fun inflate(menuRes: Int, menu: Menu) {
        // The base inflater builds the menu; the pass below only retitles items it created.
        baseInflater.inflate(menuRes, menu)
        reviseMenu2(menuRes, menu)
    }

    private fun reviseMenu2(menuRes: Int, menu: Menu) {
        var xml: XmlResourceParser? = null
        try {
            val res = appContext.resources
            xml = res.getLayout(menuRes)
            val attrs = Xml.asAttributeSet(xml)
            var eventType = xml.eventType // handling menu.xml
            // 1 and 2 are XmlPullParser END_DOCUMENT and START_TAG, so every item element, nested
            // ones included, is visited.
            while (1 != eventType) {
                if (2 == eventType && XML_ITEM == xml.name) {
                    val ta = appContext.obtainStyledAttributes(attrs, R.styleable.MenuItem)
                    // getResourceId returns 0 for a missing attribute or a literal string title,
                    // and such titles stay as the base inflater set them.
                    val id = ta.getResourceId(R.styleable.MenuItem_android_id, 0)
                    val resTitle = ta.getResourceId(R.styleable.MenuItem_android_title, 0)
                    val resTitleCondensed = ta.getResourceId(R.styleable.MenuItem_android_titleCondensed, 0)
                    ta.recycle()

                    if (0 != id && (0 != resTitle || 0 != resTitleCondensed)) {
                        val menuItem = menu.findItem(id)
                        if (null != menuItem) {
                            if (0 != resTitle) {
                                menuItem.title = res.getText(resTitle)
                            }
                            if (0 != resTitleCondensed) {
                                menuItem.titleCondensed = res.getText(resTitleCondensed)
                            }
                        }
                    }

                }
                eventType = xml.next()
            }
        } catch (e: Exception) {
            // Any failure stops the pass but keeps titles already set; the parser is still closed
            // in finally.
            McLog.w("PluginMenuInflater", "reviseMenu(0x" + Integer.toHexString(menuRes) + ")", e)
        } finally {
            if (null != xml) {
                xml.close()
            }
        }

    }

}
