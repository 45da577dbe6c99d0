/*
 * Parses a package file through the hidden android.content.pm.PackageParser by reflection and
 * exposes its package name, version code, version name and signatures. The companion object
 * resolves the constructor, methods and fields once, and every instance shares them. Each instance
 * parses its file in the constructor and keeps the result, and the getters read fields from it.
 * Each getter catches exceptions, logs a warning and returns null, or 0 for the version code.
 */
package com.zenrivio.plugin

import android.content.Context
import android.content.pm.Signature
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reflection-based access to the hidden android.content.pm.PackageParser.
 */
@FindBugsSuppressWarnings("DP_DO_INSIDE_DO_PRIVILEGED")
class PackageParserProxy
@Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
constructor(context: Context, path: String) {

    private var packageObject: Any?
    private var parsedPackage: Any?

    init {
        // packageObject is a PackageParser instance, built by its no-argument constructor; it is
        // the receiver for parsePackage here and for collectCertificates later. A companion lookup
        // that left either member null makes the !! throw a NullPointerException.
        packageObject = packageConstructor!!.newInstance()
        parsedPackage = parsePackageMethod!!.invoke(packageObject, File(path), 8)

        // A null parse result becomes an IllegalArgumentException naming the path, so a
        // constructed proxy holds a non-null parsedPackage.
        requireNotNull(parsedPackage) { "non-package file: " + path }
    }

    val packageName: String?
        get() {
            try {
                return packageNameField!!.get(parsedPackage) as String
            } catch (e: Exception) {
                McLog.w("PackageParserProxy", "getPackageName()", e)
                return null
            }

        }

    fun getSignatures(): Array<out Signature>? {
        try {
            // The safe cast gives null when mSignatures is unset. collectCertificates then runs
            // with the parsed package and 0, and the field is read again, which can still give
            // null.
            var signatures = signaturesField!!.get(parsedPackage) as? Array<Signature>
            if (signatures == null) {
                // Signatures are not collected yet; collect the certificates and read them again.
                collectCertificatesMethod!!.invoke(packageObject, parsedPackage, 0)
                signatures = signaturesField!!.get(parsedPackage) as? Array<Signature>
            }

            return signatures
        } catch (e: Exception) {
            McLog.w("PackageParserProxy", "getSignatures()", e)
            return null
        }

    }

    fun getVersionCode(): Int {
        try {
            // A null field value fails the cast and is caught, so 0 means either a real version
            // code of 0 or a failure.
            return versionCodeField!!.get(parsedPackage) as Int
        } catch (e: Exception) {
            McLog.w("PackageParserProxy", "getVersionCode()", e)
            return 0
        }

    }

    fun getVersionName(): String? {
        try {
            return versionNameField!!.get(parsedPackage) as String
        } catch (e: Exception) {
            McLog.w("PackageParserProxy", "getVersionName()", e)
            return null
        }

    }

    companion object {

        /**
         * A failure partway through the companion initializer leaves earlier members set and later
         * ones null. Example: if the collectCertificates lookup throws, instances still parse, but
         * every getter hits a null field and returns null or 0.
         */
        private var packageConstructor: Constructor<*>? = null
        private var parsePackageMethod: Method? = null
        private var collectCertificatesMethod: Method? = null
        private var packageNameField: Field? = null
        private var versionCodeField: Field? = null
        private var versionNameField: Field? = null
        private var signaturesField: Field? = null

        init {
            try {
                // Prepare reflection fields.
                val packageParser = Class.forName("android.content.pm.PackageParser")
                // Members are resolved only when PackageParser has a nested class named Package,
                // which supplies the collectCertificates parameter type and owns the fields the
                // getters read.
                for (packageClazz in packageParser.declaredClasses) {
                    if ("Package" == packageClazz.simpleName) {
                        packageConstructor = packageParser.getDeclaredConstructor()
                        packageConstructor?.setAccessible(true)

                        val parsePackage = arrayOf<Class<*>>(File::class.java, Int::class.javaPrimitiveType!!)
                        parsePackageMethod = packageParser.getDeclaredMethod("parsePackage", *parsePackage)
                        parsePackageMethod!!.setAccessible(true)

                        val collectCertificates = arrayOf(packageClazz, Int::class.javaPrimitiveType!!)
                        collectCertificatesMethod = packageParser.getDeclaredMethod("collectCertificates", *collectCertificates)
                        collectCertificatesMethod?.setAccessible(true)

                        packageNameField = packageClazz.getDeclaredField("packageName")
                        packageNameField?.setAccessible(true)

                        versionCodeField = packageClazz.getDeclaredField("mVersionCode")
                        versionCodeField?.setAccessible(true)
                        versionNameField = packageClazz.getDeclaredField("mVersionName")
                        versionNameField?.setAccessible(true)

                        signaturesField = packageClazz.getDeclaredField("mSignatures")
                        signaturesField?.setAccessible(true)
                        break
                    }
                }
            } catch (e: Exception) {
                // Members stay null when the hidden API is unavailable.
            }

        }
    }

}
