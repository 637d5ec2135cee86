package com.cylemex.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a device would: the manifest's launcher activity, and each activity that the
 * app starts after it, with the main looper idled between. Saves a PNG of every screen it reaches
 * (with any dialog over it) to target/screens/. The API server and video service stand-ins run on loopback meanwhile.
 * Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val screens = File("target/screens").apply { mkdirs() }
        var next: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(next!!, 0)
            ?: error("the manifest names no launcher activity")
        next.setClassName(app, launcher.activityInfo.name)
        var count = 0
        while (next != null && count < 10) {
            val name = next.component!!.className
            val activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity::class.java), next
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val file = File(screens, "${++count}-${name.substringAfterLast('.')}.png")
            save(activity, file)
            println("screen: ${file.path}")
            next = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
        }
    }

    companion object {
        // Started before Robolectric creates the app, so that the app's base URL points at it.
        private val api = apiserver.ApiServer()
        private val video = videoserver.VideoServer()

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api.start().useForApp()
            video.start().useForSdk()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
            video.stop()
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
            val view: View = dialog.window!!.decorView
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
