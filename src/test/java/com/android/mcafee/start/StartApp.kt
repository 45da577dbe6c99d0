package com.android.mcafee.start

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would: Robolectric creates the manifest's application, the launcher
 * activity (or the activity that takes the VIEW intent of `-Dstart.uri`) is resolved from the
 * package manager and started, the main looper runs until the app is idle (at most
 * `-Dstart.seconds`, default 20), then the visible text is printed and the screen is written to
 * `target/start/screen.png`. The stand-in cloud (stubs/cloud/server.py) runs on 127.0.0.1:8765
 * meanwhile. The device is an online phone (a Wi-Fi network with internet, a phone's memory
 * class); `-Dstart.offline=true` leaves the network out. Run only by name:
 * `mvn -B -o -q surefire:test -Dtest=StartApp [-Dstart.uri=mfe-pps:///...] [-Dstart.offline=true]`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val cloud = cloud(File("target/start-cloud.log"))
        try {
            val screen = startActivity(System.getProperty("start.uri"), System.getProperty("start.seconds", "20").toLong())
            println("---- screen text ----")
            visibleText(screen.window.decorView).forEach { println(it) }
            println("---- screen image: " + writePng(screen.window.decorView, File("target/start/screen.png")).absolutePath)
        } finally {
            cloud.destroy()
        }
    }

    companion object {
        /** Starts the stand-in cloud on 127.0.0.1:8765 (the configuration's and the https proxy's port, pom's `cloud.port`), logging to [log]. */
        fun cloud(log: File, vararg options: String): Process {
            val cloud = ProcessBuilder("python3", "stubs/cloud/server.py", "--port", System.getProperty("cloud.port", "8765"), *options)
                .redirectErrorStream(true).redirectOutput(log).start()
            while (cloud.isAlive && !log.readText().contains("listening")) Thread.sleep(50)
            return cloud
        }

        /** Makes Robolectric's device a phone: a phone's memory class and, unless [offline], a Wi-Fi network with internet. */
        fun phone(offline: Boolean) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryClass(256)
            if (offline) return
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, caps) }
        }

        /** Resolves, starts and idles the launcher activity, or the one for the VIEW intent of [uri]. */
        fun startActivity(uri: String?, seconds: Long, offline: Boolean = System.getProperty("start.offline") == "true"): Activity {
            val app = RuntimeEnvironment.getApplication()
            phone(offline)
            val intent = if (uri.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
            }.setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            intent.setClassName(info.packageName, info.name)
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(info.name) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, intent)
            try {
                controller.setup()
            } catch (e: Exception) {
                // The app stopped while starting: what it had made until then is still shown.
                println("---- the app stopped while starting: $e")
                return controller.visible().get()
            }
            idle(controller.get(), seconds)
            return controller.get()
        }

        /** The user comes back from Android's settings screen: the activity pauses and resumes. */
        fun returnFromSettings(activity: Activity) {
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
                ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "settings"))
        }

        /** Runs the main looper (and lets background work post back) until nothing changes or time is up. */
        fun idle(activity: Activity, seconds: Long) {
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + seconds * 1000
            var last = emptyList<String>()
            var stableSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < end) {
                looper.idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                val text = visibleText(activity.window.decorView)
                if (text != last || !looper.isIdle || looper.nextScheduledTaskTime != Duration.ZERO) {
                    last = text
                    stableSince = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - stableSince > 2000) {
                    return
                }
            }
        }

        /** The text of the shown TextViews and Compose text nodes, in drawing order. */
        fun visibleText(view: View): List<String> {
            val out = ArrayList<String>()
            if (!view.isShown) return out
            if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString())
            if (view is ViewRootForTest) addComposeText(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleText(view.getChildAt(i)))
            return out
        }

        private fun addComposeText(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out.add(it.text) }
            node.children.forEach { addComposeText(it, out) }
        }

        /** The visible text of [activity]'s screen. */
        fun text(activity: Activity): List<String> = visibleText(activity.window.decorView)

        /** Taps what a user sees: the shown view or Compose node whose text contains [text], then idles. */
        fun tap(activity: Activity, text: String) {
            check(click(activity.window.decorView, text, exact = false)) { "nothing shows $text" }
            idle(activity, 2)
        }

        /** Clicks the shown view or Compose node whose text is [text] (contains it, unless [exact]), or the clickable one holding it. */
        fun click(view: View, text: String, exact: Boolean = true): Boolean {
            if (!view.isShown) return false
            if (view is TextView && view.text.toString().let { if (exact) it == text else text in it }) {
                var clickable: View? = view
                while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
                return (clickable ?: view).performClick()
            }
            if (view is ViewRootForTest && click(view.semanticsOwner.unmergedRootSemanticsNode, text, exact)) return true
            return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text, exact) }
        }

        private fun click(node: SemanticsNode, text: String, exact: Boolean): Boolean {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { if (exact) it.text == text else text in it.text } == true) {
                var clickable: SemanticsNode? = node
                while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
                clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
            }
            return node.children.any { click(it, text, exact) }
        }

        /** Taps the node tagged [tag], or the nearest clickable node around it; false while there is none. */
        fun tapTag(view: View, tag: String): Boolean {
            fun node(n: SemanticsNode): Boolean {
                if (n.config.getOrNull(SemanticsProperties.TestTag) != tag) return n.children.any { node(it) }
                fun down(c: SemanticsNode): SemanticsNode? = c.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: c.children.firstNotNullOfOrNull { down(it) }
                var c: SemanticsNode? = down(n) ?: n
                while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                return c!!.config.getOrNull(SemanticsProperties.Disabled) == null && c.config[SemanticsActions.OnClick].action!!.invoke()
            }
            if (view is ViewRootForTest && node(view.semanticsOwner.unmergedRootSemanticsNode)) return true
            return view is ViewGroup && (0 until view.childCount).any { tapTag(view.getChildAt(it), tag) }
        }

        fun writePng(view: View, file: File): File {
            val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
