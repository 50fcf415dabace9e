package unnamed

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rtbishop.look4sat.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app started as its launcher starts it, showing a screen; what the tests read of the composed
// views: the first view that matches, the text views and their texts in order; running what the
// main looper holds, waiting for a condition, and a tap on a view as a touch on the screen.

fun launch(screen: Screen): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
    activity.show(screen)
    idle()
    return activity
}

fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

fun views(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(view: View): List<String> = views(view).map { it.text.toString() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until done holds, for 20 s at most, and asserts that it does. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        idle()
    }
    assertTrue(done())
}

/** Scrolls view into the window and taps the screen at its centre: the touch reaches whatever lies on top there. */
fun tap(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    idle()
}
