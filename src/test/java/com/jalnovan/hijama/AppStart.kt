/*
 * Starts the app through the package manager's launch intent, lets the main looper run for two
 * seconds of simulated time, then draws the window's decor view into a bitmap and writes it as a
 * PNG. It asserts nothing; the image and the printed path are its only output.
 */
package com.jalnovan.hijama

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app as Android would, from the manifest's launcher entry, and saves its
 * first screen as target/app-start.png. Run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The double bang fails the run at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // With the configured xhdpi screen of 360 by 640 dp, the screen is 720 by 1280
                // pixels, since xhdpi is twice mdpi; createBitmap throws if either size is zero.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/app-start.png")
                // PNG is lossless, so the quality of 100 has no effect on the file.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved ${file.absolutePath}")
            }
        }
    }
}
