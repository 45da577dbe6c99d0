package com.zenrivio.plugin

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import com.zenrivio.plugin.resources.R
import java.io.StringReader
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompressedColorsTest {

    /** A color of the overrides file is the one given after a configuration change. */
    @Test
    fun overrideColorIsKept() {
        val context = RuntimeEnvironment.getApplication()
        val name = "primaryTextColorLight"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        val res = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
            override fun getXml(xmlId: Int): XmlResourceParser =
                if (xmlId == R.xml.color_overrrides) parser("<resources signature=\"o\"><color name=\"$name\">#FF102030</color></resources>")
                else context.resources.getXml(xmlId)
        }
        val colors = CompressedColors(context, res)
        colors.onConfigurationChanged()
        assertEquals(0xFF102030.toInt(), colors.getColor(id))
    }

    private fun parser(xml: String): XmlResourceParser {
        val pull = Xml.newPullParser().apply { setInput(StringReader(xml)) }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
            if (method.name == "close") null
            else XmlPullParser::class.java.getMethod(method.name, *method.parameterTypes).invoke(pull, *(args ?: arrayOf()))
        } as XmlResourceParser
    }
}
