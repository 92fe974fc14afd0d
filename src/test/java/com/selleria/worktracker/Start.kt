/*
 * The app's start command (see README): Robolectric is Android's host here. This class does the
 * host's part and no more: it starts the backend stand-in, lets Robolectric create the manifest's
 * Application and open the launcher activity as a user would open the app, and writes what the
 * screen shows (its visible texts and a PNG screenshot) to target/start/.
 */
package com.selleria.worktracker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val backend = BackendStandIn.start(Integer.getInteger("start.port", 0))
        System.setProperty("worktracker.api.url", backend.baseUrl())
        println("Backend stand-in at ${backend.baseUrl()}")

        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        var shown: Activity = open(launcher, launch)
        // Let the app's calls to the backend come back; follow the screens it opens on the way.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            shadowOf(shown).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<out Activity>
                shown = open(screen, next)
            }
        }
        val root = shown.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "screen.txt").writeText("${shown.javaClass.simpleName}\n" + texts.joinToString("\n") + "\n")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${shown.javaClass.simpleName} shows:\n" + texts.joinToString("\n"))
        println("Wrote ${File(out, "screen.txt").path} and ${File(out, "screen.png").path}")
        backend.stop()
    }

    /** As Android does, an activity that finishes while it is created is neither started nor shown. */
    private fun open(screen: Class<out Activity>, intent: Intent): Activity {
        val controller = Robolectric.buildActivity(screen, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.get()
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
