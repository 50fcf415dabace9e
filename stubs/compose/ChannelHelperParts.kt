// Stand-ins for the library types of the classes that R8 merged into ChannelHelper (the libraries
// keep most of them internal): the nine interfaces it implements (a pager's snap offsets, Room's
// database driver, Compose's recompose-scope owner, a draggable state, a two-value source, an
// instant parse result, a cancel handle, a lazy list source, emoji2's span callback) and what they
// touch: Room's open state, config and file lock, Compose's animation value and converters, scope
// maps, node chains, pager layout, text editing buffer, selection lists, emoji spans and the
// snapshot helpers.
package unnamed

import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias TaskHandle = kotlinx.coroutines.Job
typealias RunningTask = kotlinx.coroutines.Job
typealias CallState = java.util.concurrent.atomic.AtomicInteger
typealias UnitScale = DensityInfo
typealias MutationPriority = MutatePriority
typealias ContinuationRef = Continuation<Any?>

// The interfaces ChannelHelper implements.

interface SnapOffsetProvider {
    fun approachOffset(velocity: Float, decayOffset: Float): Float
    fun snapOffset(velocity: Float): Float
}

interface DatabaseDriver {
    fun open(fileName: String): DatabaseConnection
    fun hasConnectionPool(): Boolean
}

interface InvalidationOwner {
    fun invalidate(scope: InvalidationScope, instance: Any?): InvalidationResult
    fun recordRead(value: Any?)
    fun release()
}

interface DragTarget {
    fun drag(block: DragBlock, continuation: ContinuationRef): Any?
}

interface ValuePairSource {
    fun primary(): PrimaryValue
    fun secondary(): SecondaryValue
}

interface InstantParseResult {
    fun toInstant(): ParsedInstant
}

interface CancelHandle {
    fun cancel()
}

interface ListSource {
    fun list(key: Int?): List<*>
    fun isActive(): Boolean
}

interface EmojiSpanCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean
    fun getResult(): Any?
}

// Room.

open class DatabaseConnection

class DatabaseConfig(@JvmField val context: Context, @JvmField val journalMode: JournalMode)

fun interface OpenCallbacks {
    fun onOpen(connection: DatabaseConnection)
}

class DatabaseOpenState(@JvmField val config: Any?, @JvmField val callbacks: Any?) {
    @JvmField var isInitialized = false
    @JvmField var isInitializing = false

    fun initialize(connection: DatabaseConnection) {
        isInitialized = true
    }

    companion object {
        @JvmStatic
        fun applyPragmas(connection: DatabaseConnection) {
            SqlExec.execute(connection, "PRAGMA busy_timeout = 3000")
        }
    }
}

/** A statement run on a connection; the stand-in's connections keep what they were sent. */
object SqlExec {
    @JvmStatic
    fun execute(connection: DatabaseConnection, sql: String) {
        (connection as? RecordingConnection)?.statements?.add(sql)
    }
}

class RecordingConnection : DatabaseConnection() {
    val statements = ArrayList<String>()
}

/** An in-process lock for a database path, and a file lock (a ChannelHelper over the path) when asked. */
class ProcessLock(path: String, processLock: Boolean) {
    val lock: ReentrantLock = locks.getOrPut(path) { ReentrantLock() }
    val fileLock: ChannelHelper? = if (processLock) ChannelHelper("$path.lck", null) else null

    companion object {
        private val locks = HashMap<String, ReentrantLock>()
    }
}

// Compose runtime: recompose scopes and their invalidation.

class InvalidationScope

enum class InvalidationResult { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

interface InvalidationTarget {
    fun invalidate(scope: InvalidationScope, instance: Any?): InvalidationResult
}

class ScopeEntry(val scope: InvalidationScope, val instance: Any?)

class RecordingScope {
    @JvmField var pending: List<*> = emptyList<Any?>()
}

class ScopeKey

class ScopeSet(@JvmField val elements: Array<Any?>, @JvmField val size: Int)

class ScopeMap {
    val entries = HashMap<Any?, Any?>()

    fun get(key: Any?): Any? = entries[key]
}

/** Picks the entries of one recording scope (kind 1). */
class ScopeFilter(val kind: Int, val scope: RecordingScope) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry === scope
}

object ScopeMaps {
    fun removeMatching(map: ScopeMap, key: ScopeKey, filter: ScopeFilter) {
        val value = map.entries[key]
        if (value != null && filter(value)) map.entries.remove(key)
    }
}

class ValueCell(@JvmField var value: Int)

class UiState

/** Compose's Snapshot helpers that ChannelHelper calls (Snapshot.currentThreadSnapshot and friends). */
object RuntimeHelpers {
    fun currentSnapshot(): StateSnapshot? = Snapshots.current.get() as StateSnapshot?

    fun enterSnapshot(snapshot: StateSnapshot?): StateSnapshot? = snapshot?.enter()

    fun restoreSnapshot(snapshot: StateSnapshot?, previous: StateSnapshot?, observer: Any?) {
        if (snapshot != null) StateSnapshot.restore(previous)
    }

    /** Emits the value under the context, as kotlinx's undispatched collector does. */
    suspend fun withContextUndispatched(context: kotlin.coroutines.CoroutineContext, value: Any?, countOrElement: Any?, block: ForwardingLambda) =
        kotlinx.coroutines.withContext(context) { block.invoke(value) }
}

/** A snapshot's read observer, as ChannelHelper reads it. */
fun StateSnapshot.readObserver(): ReadObserverFn? = when (this) {
    is TransparentMutableSnapshot -> readObserver
    is TransparentReadSnapshot -> readObserver
    else -> null
}

/** The lazily made InputMethodManager of a view (kind 13). */
class LazyInit(val kind: Int, val owner: ChannelHelper) : Producer {
    override fun produce(): Any? =
        (owner.first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}

// Compose animation.

class AnimVector(@JvmField val value: Float)

class FloatConverter {
    val toVector: SuspendPredicate = object : SuspendPredicate {
        override fun apply(argument: Any?): Any = AnimVector(argument as Float)
    }
}

object Converters {
    @JvmField
    val FLOAT = FloatConverter()
}

class AnimationValue(
    val converter: FloatConverter,
    initial: Float,
    @JvmField var velocity: AnimVector?,
    val lastFrameTime: Long,
    val finishedTime: Long,
    @JvmField var isRunning: Boolean,
) {
    constructor(converter: FloatConverter, initial: Float, velocity: AnimVector?, mask: Int) :
        this(converter, initial, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false)

    val valueState = MutableValue(initial)
}

// Foundation: dragging, pager snapping, lazy list selection.

fun interface DragBlock {
    fun drag(delta: Float)
}

class DragSession(val target: ChannelHelper, val block: DragBlock, completion: Any?)


class PageLayout(@JvmField val spacing: Int)

class PageItem(@JvmField val offset: Int)

class PageLayoutInfo(
    @JvmField val snapPosition: Any?,
    @JvmField val items: List<*>,
    @JvmField val viewportSize: Long,
    @JvmField val beforeContentPadding: Int,
    @JvmField val afterContentPadding: Int,
)

open class PageSnapState {
    @JvmField var currentPage = 0
    @JvmField val layoutState = MutableValue(PageLayout(0))
    var info = PageLayoutInfo(null, emptyList<Any?>(), 0L, 0, 0)

    open fun pageSize() = 0
    open fun pageCount() = 0
    fun layoutInfo() = info
    open fun canScrollForward() = true
    open fun canScrollBackward() = true
}

fun interface SnapDecider {
    fun choose(velocity: Float, lowerBound: Float, upperBound: Float): Any
}

object MathUtils {
    fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, maxOf(min, max))

    fun isForward(pager: PageSnapState, velocity: Float) = velocity > 0f
}

class SelectionState(@JvmField val index: Int, @JvmField val base: Int) {
    fun rangeAt(base: Int, index: Int): Long = (base.toLong() shl 32) or index.toLong()
}

object SelectionItems {
    fun create(selection: SelectionState, key: Int?, index: Int, range: Long): List<Any?> = listOf(key, index, range)
}

// Text editing.

class EditText(private val content: StringBuilder) {
    fun length() = content.length
    override fun toString() = content.toString()
}

class EditBuffer(text: String, @JvmField var selectionStart: Int, @JvmField var selectionEnd: Int) {
    private val content = StringBuilder(text)
    @JvmField val text = EditText(content)
    var compositionRange: Long? = null

    fun composition(): Long? = compositionRange
}

fun interface EditOperation {
    fun applyTo(buffer: EditBuffer)
}

class TextValue(@JvmField val text: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: Long?)

/** Compose's TextRange: a start and an end packed in a long. */
class TextRangeValue(@JvmField val packed: Long) {
    companion object {
        private fun start(range: Long) = (range shr 32).toInt()
        private fun end(range: Long) = range.toInt()

        @JvmStatic fun format(range: Long) = "TextRange(${start(range)}, ${end(range)})"
        @JvmStatic fun isCollapsed(range: Long) = start(range) == end(range)
        @JvmStatic fun min(range: Long) = minOf(start(range), end(range))
        @JvmStatic fun max(range: Long) = maxOf(start(range), end(range))
    }
}

/** Describes one edit command of a failed batch, marking the one that failed (kind 11). */
class CommandDescriber(val failed: EditOperation?, val owner: ChannelHelper, val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) " > " else "   ") + command
}

// Emoji2.

class EmojiMetadata(@JvmField val flags: Int)

class SpanBuilder(val text: Spannable) {
    fun setSpan(span: Any, start: Int, end: Int, flags: Int) = text.setSpan(span, start, end, flags)
}

class SpanFactory

// Values, instants, views, node chains.

open class PrimaryValue
class PrimaryValueImpl : PrimaryValue()
open class SecondaryValue
class SecondaryValueImpl : SecondaryValue()

class ParsedInstant

class InstantParseException(message: String) : IllegalArgumentException(message)

fun interface Cancelable {
    fun cancel()
}

/** Runs a ChannelHelper's task in its own thread (kind 1). */
class TaskRunnable(val kind: Int, val owner: ChannelHelper) : Runnable {
    override fun run() {
        (owner.second as Runnable).run()
    }
}

class AutofillHolder(@JvmField val id: Any?)

object ViewHelpers {
    fun autofillIdOf(view: View): AutofillHolder = AutofillHolder(view.autofillId)
}

object CaptureSessions {
    fun newAutofillId(session: ContentCaptureSession, parent: AutofillId, virtualId: Long): AutofillId = session.newAutofillId(parent, virtualId)
}

class ObjectVector(@JvmField var content: Array<Any?>) {
    @JvmField var size = 0

    constructor(initial: Array<out Any?>, unused: Unit = Unit) : this(initial.copyOf() as Array<Any?>)

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun clear() {
        java.util.Arrays.fill(content, 0, size, null)
        size = 0
    }
}

enum class UiNodeState { Idle, Measuring, LayingOut }

class NodeDelegate {
    @JvmField var state = UiNodeState.Idle
}

open class ChainNode {
    @JvmField var aggregateKindSet = 0
    @JvmField var kindSet = 0
    @JvmField var child: ChainNode? = null
}

abstract class PositionAwareNode : ChainNode() {
    abstract fun onPositioned(coordinates: Any?)
}

class DelegatingChainNode : ChainNode() {
    @JvmField var delegate: ChainNode? = null
}

class UiNodeChain {
    @JvmField var head: Any? = ChainNode()
}

class UiNode {
    @JvmField var attachCount = 0
    @JvmField val delegate = NodeDelegate()
    @JvmField var isDeactivated = false
    @JvmField var needsPositionedDispatch = false
    @JvmField val chain = UiNodeChain()
    @JvmField var depth = 0
    private val children = ObjectVector(arrayOfNulls<Any?>(4))

    fun hasPendingMeasure() = false
    fun hasPendingLayout() = false
    fun isPlaced() = true
    fun childVector() = children
}

/** Orders nodes by their depth in the tree. */
object DepthComparator : Comparator<Any?> {
    @JvmField
    val INSTANCE: Comparator<Any?> = this

    override fun compare(first: Any?, second: Any?): Int = (first as UiNode).depth.compareTo((second as UiNode).depth)
}
