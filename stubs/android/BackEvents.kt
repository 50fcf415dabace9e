// Stand-in for android.window.BackEvent's frameTimeMillis, which the SDK 35 the build compiles
// against lacks: MiscUtils reads it only on SDK 36 and later, so here it is 0.
package unnamed

import android.window.BackEvent

val BackEvent.frameTimeMillis: Long
    get() = 0L
