/*
 * Renders the player page and its episode sheet to PNG files, using Robolectric's native graphics
 * so the images come from real drawing. save stores a 45-episode drama, opens it from the main
 * screen and lets 3 seconds of play pass, then captures the page. It then opens the episode sheet
 * and captures again. The catalogue servers are created once before the run.
 */
package com.cylemex.app.ui.player

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.novelyouth.app.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost
import java.io.File

/**
 * Saves the play page and the episode sheet of a stored drama, opened by a tap on the theater tab, to
 * target/screens/ (player-page.png, player-index-sheet.png). Run with -Dtest=PlayerScreens; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerScreens {
    @Test
    fun save() {
        Dramas.store(7, "Lost Harbor", 45, status = 0)
        val player = Dramas.tap(AppHost.openMain(), 7)
        AppHost.pass(3_000)
        save(player, "player-page")
        Dramas.fragment(player).requireView().findViewById<View>(R.id.ll_choose_index)!!.performClick()
        AppHost.idle()
        save(player, "player-index-sheet")
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // The bitmap matches the decor view's size, so the layout must have run before this call.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Each showing dialog is drawn on top, shifted down so its bottom lines up with the
        // screen's bottom edge.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            val view = it.window!!.decorView
            canvas.save()
            canvas.translate(0f, (root.height - view.height).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(File("target/screens").apply { mkdirs() }, "$name.png")
        // Writes the PNG at full quality; mkdirs above creates target/screens if it is missing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }
}
