package com.ralterix.android.esexplorer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.esexplorer.ui.main.MainActivity
import com.ralterix.android.stubs.MediaStoreProvider
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The start: runs the app as a person opens it, with the stand-in backend and MediaStore provider,
 * prints the texts on screen and writes target/screens/<screen>.png. The screen is a main tab
 * (category, analysis, tools, profile) or an activity under com.ralterix.android.esexplorer:
 *   mvn -B test -Dtest=Start -Dscreen=tools
 *   mvn -B test -Dtest=Start -Dscreen=ui.settings.AboutUsActivity
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Start {

    @Test
    fun start() {
        BackendServer.start()
        fileAccess(granted = true)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_777_216, 10_485_760, 10_485_760)
        MediaStoreProvider.register()
        try {
            val screen = System.getProperty("screen", "category")
            // The manifest's providers, which Android creates at the process start.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            show("main", main)
            val tab = listOf("category", "analysis", "tools", "profile").indexOf(screen)
            val shown: Activity = if (tab >= 0) {
                main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(tab)!!.select()
                main
            } else {
                val type = Class.forName("com.ralterix.android.esexplorer.$screen").asSubclass(Activity::class.java)
                Robolectric.buildActivity(type, Intent(main, type)).setup().get()
            }
            settle()
            show(screen, shown)
        } finally {
            BackendServer.stop()
        }
    }

    /** Lets time pass on the main looper, which runs what the app's background work posts back. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun show(name: String, activity: Activity) {
        println("== $name: ${activity.javaClass.simpleName}")
        println(shownTexts(activity.window.decorView).filter { it.isNotBlank() }.joinToString(" | "))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog: " + shownTexts(it.window!!.decorView).filter { t -> t.isNotBlank() }.joinToString(" | "))
        }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { capture(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }

    private fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
