// Stand-ins for Compose runtime's snapshot system as MiscUtils' snapshot helpers drive it (the runtime
// keeps these classes internal): a snapshot that can be entered, nested and disposed, the root, the
// transparent snapshots that add observers to their parent (with the thread that owns them), the
// read and write observers (kotlin's (Any) -> Unit) and the current snapshot of each thread.
package unnamed

typealias ReadObserverFn = (Any) -> Unit

typealias ObserverFn = (Any) -> Unit

abstract class StateSnapshot {
    var disposed = false

    /** Makes this the thread's current snapshot; the one that was current before. */
    open fun enter(): StateSnapshot? {
        val previous = Snapshots.current.get() as StateSnapshot?
        Snapshots.current.set(this)
        return previous
    }

    open fun dispose() {
        disposed = true
    }

    open fun takeNested(readObserver: ReadObserverFn?): StateSnapshot = TransparentReadSnapshot(this, readObserver)

    companion object {
        @JvmStatic
        fun restore(previous: StateSnapshot?) = Snapshots.current.set(previous)
    }
}

class RootSnapshot : StateSnapshot()

class TransparentMutableSnapshot(
    val parent: RootSnapshot?,
    var readObserver: ReadObserverFn?,
    var writeObserver: ObserverFn?,
    val mergeParentObservers: Boolean,
    val ownsParent: Boolean,
) : StateSnapshot() {
    val threadId = ThreadIds.currentId()
}

class TransparentReadSnapshot(val parent: StateSnapshot?, var readObserver: ReadObserverFn?) : StateSnapshot() {
    val threadId = ThreadIds.currentId()
}

object ThreadIds {
    fun currentId(): Long = Thread.currentThread().id
}

object Snapshots {
    /** The current snapshot of each thread. */
    val current = ThreadLocal<Any?>()

    fun createTransparent(parent: StateSnapshot?, readObserver: ReadObserverFn?, merge: Boolean): StateSnapshot =
        if (parent is RootSnapshot || parent == null) TransparentMutableSnapshot(parent as RootSnapshot?, readObserver, null, merge, false)
        else TransparentReadSnapshot(parent, readObserver)

    /** Both observers, each told of a read; either alone when the other is null. */
    fun mergeReadObservers(first: ReadObserverFn?, second: ReadObserverFn?, merge: Boolean): ReadObserverFn? =
        if (first == null || second == null || !merge) first ?: second
        else { value -> first(value); second(value) }
}
