package tw.gov.dordador.imc.newtaipay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test; surefire's default includes leave it out of `mvn test`): starts the
 * program as Android would, under Robolectric, against the servers' stand-in
 * (stubs/server/city_server.py), and shows its screens: MainApplication is created, MainActivity
 * launched, and the first screens compose (Greeting, then Main with Home). For each screen its texts
 * are printed and a screenshot PNG is written. With -Dstart.deeplink=URI the URI then goes to
 * MainActivity.onNewIntent as a VIEW intent, as a tapped link would, and the screen the app's own
 * navigation opens is shown the same way.
 *
 *   mvn -f app.pom.xml test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 *       [-Dstart.deeplink=URI] [-Dstart.account=ID -Dstart.password=PW] [-Dstart.out=DIR]
 *
 * With start.account the member signs in first (signed out, the app puts its login page on top of Main).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    private val out = File(System.getProperty("start.out") ?: "target/start-screens")

    @Test
    fun start() {
        CityStandIn.reset()
        val account = System.getProperty("start.account")
        if (!account.isNullOrBlank()) CityStandIn.signIn(account, System.getProperty("start.password").orEmpty())
        out.mkdirs()

        // Greeting, the graph's start, is shown until its checks with the servers end; the stand-in
        // holds the version check's answer until Greeting has been shown.
        CityStandIn.call("POST", "__stub/hold?path=api/version")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.navController
        val start = navController.graph.findStartDestination()
        settle()
        show(activity, 1, navController.currentDestination)
        CityStandIn.call("POST", "__stub/release")
        runUntil("the screen after Greeting") { navController.currentDestination != start }
        settle()
        show(activity, 2, navController.currentDestination)

        val deepLink = System.getProperty("start.deeplink")
        if (!deepLink.isNullOrBlank()) {
            val before = navController.currentBackStackEntry
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            settle()
            if (navController.currentBackStackEntry === before) {
                println("deep link $deepLink: the app's navigation opened no screen for it")
            }
            show(activity, 3, navController.currentDestination)
        }
    }

    // Lets the screen's requests answer and its animations end (about two seconds of frames).
    private fun settle() {
        val end = System.currentTimeMillis() + 2_000
        runUntil("the screen to settle") { System.currentTimeMillis() > end }
    }

    private fun name(destination: NavDestination?) =
        destination?.route?.substringAfterLast('.')?.substringBefore('?')?.substringBefore('/') ?: "none"

    private fun show(activity: MainActivity, index: Int, destination: NavDestination?) {
        val name = name(destination)
        println("== screen $index: $name")
        texts().distinct().forEach { println("  $it") }
        // The window's pixels as the hardware renderer draws them (Robolectric's native graphics).
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var copied = -1
        PixelCopy.request(activity.window, bitmap, { copied = it }, Handler(Looper.getMainLooper()))
        runUntil("the screenshot") { copied != -1 }
        if (copied != PixelCopy.SUCCESS) {
            println("  screenshot: PixelCopy result $copied")
            return
        }
        val png = File(out, "%02d-%s.png".format(index, name))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${png.absolutePath}")
    }
}
