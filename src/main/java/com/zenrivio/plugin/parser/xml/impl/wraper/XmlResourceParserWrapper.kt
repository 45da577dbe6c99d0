/*
 * Adapts a generic XmlPullParser to Android's XmlResourceParser interface, so that pull-parsed XML
 * can be handed to code that expects a resource parser. Nearly every call is forwarded unchanged
 * to the wrapped parser. The typed attribute getters read the raw string through getAttributeValue
 * and convert it with XmlUtils or toFloat, falling back to the given default when the attribute is
 * missing. The class's only state of its own is an optional input stream, registered through
 * setInputStreamForClose, which close releases once and then forgets; close never touches the
 * wrapped parser.
 */
package com.zenrivio.plugin.parser.xml.impl.wraper

import android.content.res.XmlResourceParser
import com.zenrivio.android.debug.McLog
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Wraper class for XmlResourceParser
 */
class XmlResourceParserWrapper(private val parser: XmlPullParser)
  : XmlResourceParser {
  /**
   * Stays null until setInputStreamForClose is called, and close resets it to null, so a second
   * close does nothing.
   */
  private var inputStreamToClose: InputStream? = null

  /**
   * A missing attribute reaches XmlUtils as null along with the default; how the text maps to true
   * or false is decided there.
   */
  override fun getAttributeBooleanValue(namespace: String?, attribute: String, defaultValue: Boolean): Boolean {
    return XmlUtils.convertValueToBoolean(getAttributeValue(namespace, attribute), defaultValue)
  }

  /**
   * The default is used only when the attribute is absent; present but non-numeric text makes
   * String.toFloat throw NumberFormatException, e.g. "1.5" gives 1.5f while "abc" throws.
   */
  override fun getAttributeFloatValue(namespace: String, attribute: String, defaultValue: Float): Float {
    val attributeValue = getAttributeValue(namespace, attribute)
    return if(attributeValue != null) {
      attributeValue.toFloat()
    }else {
      defaultValue
    }
  }

  override fun getAttributeIntValue(namespace: String, attribute: String, defaultValue: Int): Int {
    return XmlUtils.convertValueToInt(getAttributeValue(namespace, attribute), defaultValue)
  }

  /**
   * The raw attribute text is matched against options inside XmlUtils, which also decides when
   * defaultValue is returned.
   */
  override fun getAttributeListValue(namespace: String, attribute: String, options: Array<String>, defaultValue: Int): Int {
    return XmlUtils.convertValueToList(getAttributeValue(namespace, attribute), options, defaultValue)
  }

  /**
   * Resource references are not resolved here; the raw text goes through the same integer
   * conversion as getAttributeIntValue.
   */
  override fun getAttributeResourceValue(namespace: String?, attribute: String, defaultValue: Int): Int {
    return XmlUtils.convertValueToInt(getAttributeValue(namespace, attribute), defaultValue)
  }

  /**
   * Same lookup as getAttributeIntValue, but the text is handed to the unsigned conversion in
   * XmlUtils.
   */
  override fun getAttributeUnsignedIntValue(namespace: String, attribute: String, defaultValue: Int): Int {
    return XmlUtils.convertValueToUnsignedInt(getAttributeValue(namespace, attribute), defaultValue)
  }

  /**
   * Index-based lookups address the attributes of the wrapped parser's current event, so the
   * parser must be on a start tag for indexes to be meaningful.
   */
  override fun getAttributeValue(index: Int): String? {
    return parser.getAttributeValue(index)
  }

  override fun getNamespace(prefix: String): String {
    return parser.getNamespace(prefix)
  }

  @Throws(XmlPullParserException::class)
  override fun setInput(reader: Reader) {
    parser.setInput(reader)
  }

  override fun getAttributeValue(namespace: String?, name: String): String? {
    return parser.getAttributeValue(namespace, name)
  }

  override fun getNamespace(): String {
    return parser.getNamespace()
  }

  @Throws(XmlPullParserException::class)
  override fun setInput(`is`: InputStream, inputEncoding: String) {
    parser.setInput(`is`, inputEncoding)
  }
  /**
   * Mirrors the name-based overload: null yields defaultValue, and any other text goes through
   * toFloat, which can throw.
   */
  override fun getAttributeFloatValue(index: Int, defaultValue: Float): Float {
    val attributeValue = getAttributeValue(index)
    return if(attributeValue != null) {
      attributeValue.toFloat()
    }else {
      defaultValue
    }
  }

  override fun getAttributeBooleanValue(index: Int, defaultValue: Boolean): Boolean {
    return XmlUtils.convertValueToBoolean(getAttributeValue(index), defaultValue)
  }

  override fun getAttributeIntValue(index: Int, defaultValue: Int): Int {
    return XmlUtils.convertValueToInt(getAttributeValue(index), defaultValue)
  }

  override fun getAttributeListValue(index: Int, options: Array<String>, defaultValue: Int): Int {
    return XmlUtils.convertValueToList(getAttributeValue(index), options, defaultValue)
  }

  override fun getAttributeResourceValue(index: Int, defaultValue: Int): Int {
    return XmlUtils.convertValueToInt(getAttributeValue(index), defaultValue)
  }

  override fun getAttributeUnsignedIntValue(index: Int, defaultValue: Int): Int {
    return XmlUtils.convertValueToUnsignedInt(getAttributeValue(index), defaultValue)
  }

  /**
   * Releases only the stream registered through setInputStreamForClose. An IOException is logged
   * as a warning and swallowed, so close itself never throws.
   */
  override fun close() {
    if (inputStreamToClose != null) {
      try {
        inputStreamToClose!!.close()
      } catch (e: IOException) {
        McLog.w(logTag, "Error while closing XmlResourceParserWrapper", e)
      }
      // Runs after the try/catch whether the close succeeded or failed, so a failing stream is not
      // retried on a later close.
      inputStreamToClose = null
    }
  }

  @Throws(XmlPullParserException::class)
  override fun defineEntityReplacementText(entityName: String, replacementText: String) {
    parser.defineEntityReplacementText (entityName, replacementText)
  }

  override fun getAttributeCount(): Int {
    return parser.attributeCount
  }

  override fun getAttributeName(index: Int): String {
    return parser.getAttributeName(index)
  }

  /**
   * Always returns 0, because no resource identifiers exist for attribute names coming from a
   * plain pull parser.
   */
  override fun getAttributeNameResource(index: Int): Int {
    return 0
  }

  override fun getAttributeNamespace(index: Int): String {
    return parser.getAttributeNamespace(index)
  }

  override fun getAttributePrefix(index: Int): String? {
    return parser.getAttributePrefix(index)
  }

  override fun getAttributeType(index: Int): String {
    return parser.getAttributeType(index)
  }

  /**
   * Looked up by the plain name "class" with a null namespace, through the same path as every
   * other name-based read.
   */
  override fun getClassAttribute(): String? {
    return getAttributeValue(null, "class")
  }

  override fun getColumnNumber(): Int {
    return parser.columnNumber
  }

  override fun getDepth(): Int {
    return parser.depth
  }

  @Throws(XmlPullParserException::class)
  override fun getEventType(): Int {
    return parser.eventType
  }

  override fun getFeature(name: String): Boolean {
    return parser.getFeature(name)
  }

  override fun getIdAttribute(): String? {
    return getAttributeValue(null, "id")
  }

  /**
   * Uses the resource-value conversion on the "id" attribute, so an absent id returns the caller's
   * defaultValue.
   */
  override fun getIdAttributeResourceValue(defaultValue: Int): Int {
    return getAttributeResourceValue(null, "id", defaultValue)
  }

  override fun getInputEncoding(): String {
    return parser.inputEncoding
  }

  override fun getLineNumber(): Int {
    return parser.lineNumber
  }

  override fun getName(): String? {
    return parser.name
  }

  @Throws(XmlPullParserException::class)
  override fun getNamespaceCount(depth: Int): Int {
    return parser.getNamespaceCount(depth)
  }

  @Throws(XmlPullParserException::class)
  override fun getNamespacePrefix(pos: Int): String {
    return parser.getNamespacePrefix(pos)
  }

  @Throws(XmlPullParserException::class)
  override fun getNamespaceUri(pos: Int): String {
    return parser.getNamespaceUri(pos)
  }

  override fun getPositionDescription(): String {
    return parser.positionDescription
  }

  override fun getPrefix(): String? {
    return parser.prefix
  }

  override fun getProperty(name: String): Any {
    return parser.getProperty(name)
  }

  /**
   * An absent "style" attribute yields 0, because 0 is passed as the default to the resource-value
   * conversion.
   */
  override fun getStyleAttribute(): Int {
    return getAttributeResourceValue(null, "style", 0)
  }

  override fun getText(): String {
    return parser.text
  }

  override fun getTextCharacters(holderForStartAndLength: IntArray): CharArray {
    return parser.getTextCharacters(holderForStartAndLength)
  }

  override fun isAttributeDefault(index: Int): Boolean {
    return parser.isAttributeDefault(index)
  }

  @Throws(XmlPullParserException::class)
  override fun isEmptyElementTag(): Boolean {
    return parser.isEmptyElementTag
  }

  @Throws(XmlPullParserException::class)
  override fun isWhitespace(): Boolean {
    return parser.isWhitespace()
  }

  @Throws(IOException::class, XmlPullParserException::class)
  override fun next(): Int {
    // The wrapper keeps no per-event state, so the parser's position after next, nextTag or
    // nextToken is exactly that of the wrapped parser.
    return parser.next()
  }

  @Throws(IOException::class, XmlPullParserException::class)
  override fun nextTag(): Int {
    return parser.nextTag()
  }

  @Throws(IOException::class, XmlPullParserException::class)
  override fun nextText(): String {
    return parser.nextText()
  }

  @Throws(IOException::class, XmlPullParserException::class)
  override fun nextToken(): Int {
    return parser.nextToken()
  }

  @Throws(XmlPullParserException::class, IOException::class)
  override fun require(type: Int, namespace: String, name: String) {
    parser.require(type, namespace, name)
  }

  @Throws(XmlPullParserException::class)
  override fun setFeature(name: String, state: Boolean) {
    parser.setFeature(name, state)
  }

  /**
   * Use this to automatically close the provided input stream during a
   * call to [close].
   */

  fun setInputStreamForClose(aInputStreamToCloseOnCompletion: InputStream?) {
    // Replaces any earlier stream without closing it, so that stream is no longer released by
    // close; passing null cancels the automatic close.
    inputStreamToClose = aInputStreamToCloseOnCompletion
  }

  @Throws(XmlPullParserException::class)
  override fun setProperty(name: String, `object`: Any) {
    parser.setProperty(name, `object`)
  }

  companion object {
    /**
     * The simple class name serves as the tag for the warning that close logs.
     */
    private val logTag = XmlResourceParserWrapper::class.java.simpleName
  }
}
