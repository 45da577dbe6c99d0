/*
 * Loads a plugin either from an APK file path or from an installed package, and rejects it unless
 * its signatures pass SignatureUtils. It then builds a DexClassLoader over the plugin's code. The
 * plugin's compatibility class is checked against the host version, which is parsed once into the
 * shared appVersion. A map from host resource IDs to plugin resource IDs is built from the
 * plugin's R classes. The factory methods wrap the private constructors and return null on load
 * failures, and getOverlayResources later pairs the map with a fresh asset manager over the same
 * path.
 */
package com.zenrivio.plugin

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.SparseIntArray
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.security.SignatureUtils
import dalvik.system.DexClassLoader
import java.io.File

/**
 * @see com.zenrivio.plugin.PluginLoader
 */
@FindBugsSuppressWarnings("DP_CREATE_CLASSLOADER_INSIDE_DO_PRIVILEGED")
internal class ApkPluginLoader : PluginLoader {

  companion object {
    /**
     * Holds the parsed host version. 0 means it has not been read yet or could not be read, so
     * ensureAppVersion2 tries again on each call until it is set.
     */
    @Volatile
    private var appVersion:Int = 0

    /**
     * Keys are host resource IDs found by the same type and field name in the host package, and
     * values are the plugin's own IDs read from its nested R classes. Any failure stops the scan
     * and returns what was mapped so far.
     */
    private fun buildResourceIdMap(context: Context, pkgName: String, loader: ClassLoader): SparseIntArray {
      val array = SparseIntArray()
      try {
        val resources = context.resources
        val hostPkgName = context.packageName

        for (cls in loader.loadClass("$pkgName.R").classes) {
          val resName = cls.simpleName
          for (field in cls.fields) {
            if (Integer.TYPE == field.type) {
              val fieldName = field.name
              val overlayId = resources.getIdentifier(fieldName, resName, hostPkgName)
              // getIdentifier returns 0 when the host has no such resource, so that field is left
              // unmapped but still logged.
              if (overlayId != 0) {
                array.put(overlayId, field.getInt(null))
              }
              McLog.d("ApkPluginLoader", "Mapping resource $pkgName@$resName/$fieldName to 0x${Integer.toHexString(overlayId)}")
            }
          }
        }
      } catch (e: Exception) {
        McLog.w("ApkPluginLoader", "getResouceIdMap()", e)
      }

      return array
    }

    /**
     * For example, type "APK", name "com.a.b" and version 12 give "APK_com.a.b_12".
     */
    private fun buildUri(type: String, name: String, version: Int): String {
      return StringBuilder(32).append(type).append('_').append(name).append('_').append(version).toString()
    }

    private fun ensureAppVersion2(context: Context) {
      if (appVersion == 0) {
        try {
          appVersion = getVersionInt2(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        } catch (e: Exception) {
          McLog.w("ApkPluginLoader", "ensureAppVersion()", e)
        }

      }
    }

    private fun getVersionInt2(str: String?): Int {
      var ver = 0
      try {
        // Version strings are dot separated, e.g. "major.minor.patch.build"
        val values = str!!.split(".").toTypedArray()
        ver += Integer.parseInt(values[0]) * 100 * 100 * 1000
        ver += Integer.parseInt(values[1]) * 100 * 1000
        ver += Integer.parseInt(values[2]) * 1000
        ver += Integer.parseInt(values[3])
      } catch (e: Exception) {
        McLog.w("ApkPluginLoader", "getVersionInt($str) = $ver")
      }

      return ver
    }

    private fun createDexClassLoader(context: Context, dexPath: String, parent: ClassLoader): ClassLoader {
      // Optimized dex output goes to the app's private "extdex" directory.
      val res = context.getDir("extdex", Context.MODE_PRIVATE)
      return DexClassLoader(dexPath, res.absolutePath, null, parent)
    }

    private fun verifyCompatibility(context: Context, loader: ClassLoader): ClassLoader? {
      try {
        ensureAppVersion2(context)
        val plugin = loader.loadClass("com.zenrivio.plugin.ConcretePluginCompatibility").newInstance() as PluginCompatibility
        val targetVer = plugin.targetAppVersion
        val requiredVer = plugin.requiredAppVersion
        if (appVersion < getVersionInt2(requiredVer) || getVersionInt2(targetVer) < 0) {
          // This is an Error, so the Exception handlers in the factory methods do not catch it;
          // getApkPluginLoader catches it by name and loads no APK plugin.
          throw UnsupportedClassVersionError("targetVer = $targetVer, requiredVer = $requiredVer")
        }
      } catch (e: ClassNotFoundException) {
        // A plugin without the compatibility class yields a null classLoader but still loads.
        return null
      }

      return loader
    }

    fun getApkPluginLoader(context: Context, path: String, parent: ClassLoader): PluginLoader? {
      if (File(path).exists()) {
        try {
          return ApkPluginLoader(context, path, parent)
        } catch (e: Exception) {
          McLog.w("ApkPluginLoader", "Load APK plug-in: $path", e)
        } catch (e: UnsupportedClassVersionError) {
          McLog.w("ApkPluginLoader", "Load APK plug-in: $path", e)
        }

      } else {
        McLog.d("ApkPluginLoader", "APK plug-in '$path' doesn't exist")
      }

      return null
    }

    fun getAppPluginLoader(context: Context, name: String, parent: ClassLoader): PluginLoader? {
      try {
        return ApkPluginLoader(context, context.packageManager.getPackageInfo(name, PackageManager.GET_SIGNATURES), parent)
      } catch (e: PackageManager.NameNotFoundException) {
        McLog.d("ApkPluginLoader", "APP plug-in '$name' doesn't exist")
      } catch (e: Exception) {
        McLog.w("ApkPluginLoader", "Load APP plug-in: $name", e)
      }

      return null
    }
  }

  override val classLoader: ClassLoader?
  private val path: String
  override val uri: String
  private val resourceIdMap: SparseIntArray

  @Throws(Exception::class)
  private constructor(context: Context, path: String, parent: ClassLoader) {
    val pkg = PackageParserProxy(context, path)
    // Signatures are checked on the parsed archive before any of its code is loaded.
    if (!SignatureUtils.isCertificatedSignatures(context, pkg.getSignatures())) {
      throw SecurityException("Signatures not match!")
    }

    val loader = createDexClassLoader(context, path, parent)
    val packageName = pkg.packageName!!
    classLoader = verifyCompatibility(context, loader)
    this.path = path
    uri = buildUri("APK", packageName, pkg.getVersionCode())
    resourceIdMap = buildResourceIdMap(context, packageName, loader)
  }

  @Throws(Exception::class)
  private constructor(context: Context, pkg: PackageInfo, parent: ClassLoader) {
    if (!SignatureUtils.isCertificatedSignatures(context, pkg.signatures)) {
      throw SecurityException("Signatures not match!")
    }

    // Code and resources are read from the installed package's source APK.
    val path = pkg.applicationInfo.sourceDir

    val loader = createDexClassLoader(context, path, parent)
    classLoader = verifyCompatibility(context, loader)
    this.path = path
    uri = buildUri("APP", pkg.packageName, pkg.versionCode)
    resourceIdMap = buildResourceIdMap(context, pkg.packageName, loader)
  }

  /**
   * Each call opens a new asset manager over the plugin path.
   */
  override fun getOverlayResources(res: Resources): OverlayResources {
    return ApkResources(AssetManagerProxy.newInstance(path), res, resourceIdMap)
  }
}
