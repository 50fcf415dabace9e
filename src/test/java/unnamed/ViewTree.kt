package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

// What the tests read of the composed views: the first view that matches, the text views and their
// texts in order, and running what the main looper holds.

fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

fun views(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(view: View): List<String> = views(view).map { it.text.toString() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()
