package com.evraria.module_main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evraria.module_main.activity.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (the default run skips it): the host's part of starting the app. Starts the stand-in
 * weather server, launches MainActivity under Robolectric, waits for its replies and prints what
 * the home screen shows, then saves a screenshot.
 *   mvn -B test -Dtest=AppLauncher [-Dlauncher.screenshot=target/home.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
class AppLauncher {
    @Test
    fun launch() {
        startWeatherServer()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = controller.get().binding
        waitUntil("the home screen's weather") {
            binding.weather.text.isNotEmpty() && binding.weatherList.childCount > 0
        }
        println("=== home screen (weather server ${System.getProperty("txapi.url")}) ===")
        printTexts(controller.get().window.decorView)

        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File(System.getProperty("launcher.screenshot", "target/home.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${png.absolutePath} ===")
        controller.pause().stop().destroy()
    }

    private fun printTexts(view: View, depth: Int = 0) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ".repeat(depth) + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), depth + 1)
    }
}
