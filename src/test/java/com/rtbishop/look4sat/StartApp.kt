/*
 * Launches the app for a look rather than a check. It runs startup, then the optional switch of
 * screen, then a looper idle so the switch takes effect. Next it measures and lays out the window
 * at a fixed 1080 by 1920 pixels, so the printed texts and the drawn bitmap share one size. Native
 * graphics mode lets drawing to a Canvas produce real pixels.
 */
package com.rtbishop.look4sat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import unnamed.Screen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric (README: "Start the app"): launches the launcher activity that
 * the manifest names, optionally opens the screen given as -Dscreen=ROUTE, prints the texts on the
 * screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // A missing or blank property keeps the start screen; otherwise Screen.of turns the route
        // into a screen.
        System.getProperty("screen")?.takeIf { it.isNotBlank() }?.let { activity.show(Screen.of(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen: ${activity.title}")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open. PNG is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }

    private fun printTexts(view: View) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still printed.
        if (view is TextView && view.text.isNotEmpty() && view.visibility == View.VISIBLE) println("  " + view.text)
        // Children are walked depth first in child order, so texts print in tree order.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
