/*
 * Adapts one SharedPreferences file to SettingsStorage. Callers supply the preferences directly, a
 * file name opened in private mode, or an XML attribute set whose "name" attribute gives the file.
 * The object registers itself as a change listener, so each named key that changes is forwarded to
 * notifyListeners. The typed getters tolerate values stored as strings by parsing them. Writes go
 * through SharedPreferencesTransaction and only take effect on commit or apply.
 */
package com.zenrivio.encryption.storage

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet

open class PreferencesSettings constructor(context: Context, name: String, sharedPreferences:
SharedPreferences) : BaseSettings(context, name), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Wraps one Editor: every put, remove or clear returns this for chaining, and edits stay
     * pending until commit (synchronous, returns success) or apply (asynchronous, no result).
     */
    class SharedPreferencesTransaction(editor: SharedPreferences.Editor) : SettingsStorage.Transaction {

        private lateinit var mEditor: SharedPreferences.Editor

        init {
            mEditor = editor
        }

        override fun remove(key: String?): SettingsStorage.Transaction {
            mEditor.remove(key)
            return this
        }

        override fun putString(key: String?, value: String?): SettingsStorage.Transaction {
            mEditor.putString(key, value)
            return this
        }

        @TargetApi(11)
        override fun putStringSet(key: String?, values: Set<String>?): SettingsStorage.Transaction? {
            mEditor.putStringSet(key, values)
            return this
        }

        override fun putFloat(key: String?, value: Float): SettingsStorage.Transaction? {
            mEditor.putFloat(key, value)
            return this
        }

        override fun putBoolean(key: String?, value: Boolean): SettingsStorage.Transaction? {
            mEditor.putBoolean(key, value)
            return this
        }

        override fun putLong(key: String?, value: Long): SettingsStorage.Transaction? {
            mEditor.putLong(key, value)
            return this
        }

        override fun putInt(key: String?, value: Int): SettingsStorage.Transaction? {
            mEditor.putInt(key, value)
            return this
        }

        override fun clear(): SettingsStorage.Transaction {
            mEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            return mEditor.commit()
        }

        override fun apply() {
            mEditor.apply()
        }

        /**
         * A transaction reports no owning storage.
         */
        override fun owner(): SettingsStorage? {
            return null
        }

    }

    lateinit var mSharedPreferences : SharedPreferences

    init {
        mSharedPreferences = sharedPreferences
        // Registration routes every preference change into onSharedPreferenceChanged below.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Unregisters the change listener only when the garbage collector finalizes this object.
     */
    fun finalize() {
        mSharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * A missing "name" attribute yields null, which the non-null name parameter of the next
     * constructor rejects with an exception.
     */
    constructor (context: Context, attrs: AttributeSet) : this(context, attrs.getAttributeValue(null, "name"))

    /**
     * Opens or creates the preferences file with the given name in private mode.
     */
    constructor (context: Context, name: String) : this(context, name, context.getSharedPreferences(name, Context.MODE_PRIVATE))

    override fun contains(key: String?): Boolean {
        return mSharedPreferences!!.contains(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return try {
            mSharedPreferences!!.getBoolean(key, defValue)
        } catch (e: ClassCastException) {
            // Fallback for a boolean stored as a string: "TRUE" parses to true and any other text
            // to false. A value of yet another type makes getString throw again, and that
            // exception escapes.
            val s = mSharedPreferences!!.getString(key, defValue.toString())
            java.lang.Boolean.parseBoolean(s!!)
        }

    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return try {
            mSharedPreferences!!.getFloat(key, defValue)
        } catch (e: ClassCastException) {
            try {
                val s = mSharedPreferences!!.getString(key, defValue.toString())
                // A float stored as a string is parsed, e.g. "1.5" gives 1.5f; text that cannot be
                // parsed, or a value of another type, falls back to defValue.
                java.lang.Float.parseFloat(s!!)
            } catch (e1: Exception) {
                defValue
            }

        }

    }

    override fun getInt(key: String?, defValue: Int): Int {
        return try {
            mSharedPreferences!!.getInt(key, defValue)
        } catch (e: ClassCastException) {
            try {
                val s = mSharedPreferences!!.getString(key,defValue.toString())
                // "42" gives 42, while "4.2" fails to parse and returns defValue.
                Integer.parseInt(s)
            } catch (e1: Exception) {
                defValue
            }

        }

    }

    override fun getLong(key: String?, defValue: Long): Long {
        return try {
            mSharedPreferences!!.getLong(key, defValue)
        } catch (e: ClassCastException) {
            try {
                val s = mSharedPreferences!!.getString(key, defValue.toString())
                // As in getInt: a string such as "10" is parsed, and any failure returns defValue.
                java.lang.Long.parseLong(s!!)
            } catch (e1: Exception) {
                defValue
            }
        }
    }

    override fun getString(key: String?, defValue: String?): String? {
        return try {
            mSharedPreferences!!.getString(key, defValue)
        } catch (e: ClassCastException) {
            // A non-string value is rendered as text, e.g. an Int 7 becomes "7"; defValue is not
            // used on this path.
            mSharedPreferences!!.all[key].toString()
        }
    }

    @TargetApi(11)
    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        return try {
            mSharedPreferences!!.getStringSet(key, defValues)
        } catch (e: ClassCastException) {
            // A value of another type yields defValues instead of an error.
            defValues
        }
    }

    /**
     * The lint check is suppressed because the editor is committed later, through the returned
     * transaction.
     */
    @SuppressLint("CommitPrefEdits")
    override fun transaction(): SettingsStorage.Transaction {
        return SharedPreferencesTransaction(mSharedPreferences!!.edit())
    }

    override val all: Map<String, *>?
        get() = mSharedPreferences!!.all

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Null keys are dropped, so listeners only ever hear about named keys.
        if (key != null) notifyListeners(key)
    }
}
