/*
 * Holds two untyped slots, first and second, whose contents are fixed by the constructor used, and
 * implements many unrelated roles over them: a streaming FIR filter, a block counter, an offset
 * animation, page snapping, a database opener with process and file locking, emoji span building,
 * text edit batching and a positioned-node dispatcher. Each method casts the slots to the types it
 * expects, so it only works on an instance built by the matching constructor. Some roles chain
 * together: open calls lockFile on a helper whose second slot holds the lock channel, and
 * dispatchPending drains a vector into updateSubtree.
 */
package unnamed

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.cos
import kotlin.math.sin
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChannelHelper :
    SnapOffsetProvider,
    DatabaseDriver,
    InvalidationOwner,
    DragTarget,
    ValuePairSource,
    InstantParseResult,
    CancelHandle,
    ListSource,
    EmojiSpanCallback {
    /**
     * Untyped slot whose type depends on the constructor; methods cast it directly, so a
     * mismatched instance fails with a ClassCastException or a null error.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second untyped slot; several methods replace it with a new value on each call (filter
     * history, animation state, reusable node array).
     */
    @JvmField
    var second: Any? = null

    // Builds normalized windowed-sinc low-pass taps for rates above 3200; lower rates need no filter.
    constructor(size: Int) {
        // Only when size is above 3200 is a 127-tap kernel built; otherwise first stays null and
        // filterSamples returns its input unchanged.
        first = if (size > 3200) {
            val sinc = DoubleArray(127)
                // Cutoff as a fraction of size; for size 6400 fc is 0.23, so the centre tap (m ==
                // 0) is 2 * fc = 0.46 before normalization.
                val fc = 1472.0 / size
                for (i in 0 until 127) {
                    // Index shifted so tap 63 is the centre and the kernel is symmetric from -63
                    // to 63.
                    val m = i - 63
                    val s = if (m == 0) 2.0 * fc else sin(Math.PI * 2.0 * fc * m) / (Math.PI * m)
                    // Blackman window over the 127 taps, tapering the sinc to zero at both ends.
                    val h = 0.42 - 0.5 * cos(Math.PI * 2.0 * i / 126.0) + 0.08 * cos(Math.PI * 4.0 * i / 126.0)
                    sinc[i] = s * h
                }
                // Dividing every tap by the sum makes the taps add up to 1, giving unit gain for a
                // constant signal.
                val sum = sinc.sum()
                FloatArray(127).apply {
                    for (i in 0 until 127) this[i] = (sinc[i] / sum).toFloat()
                }
            } else null
        // Empty history, so the first filterSamples call starts with no earlier samples.
        second = FloatArray(0)
    }

    constructor(task: Runnable) {
        // Run-once flag checked by startGarbageCollector; second keeps the task.
        first = AtomicBoolean(false)
        second = task
    }

    /**
     * Used by open and hasConnectionPool: second is the open state, first is the driver that
     * actually opens connections.
     */
    constructor(state: DatabaseOpenState, driver: DatabaseDriver) {
        second = state
        first = driver
    }

    constructor(firstValue: Any?, secondValue: Any?) {
        first = firstValue
        second = secondValue
    }

    constructor(mode: Int, flag: Boolean) {
        // Mode picks which role the instance serves; flag is not read.
        when (mode) {
            11 -> {
                // A list with a parallel weight array of 5 NaN slots, grown by appendWeighted.
                first = ArrayList<Any?>()
                second = FloatArray(5) { Float.NaN }
            }
            21 -> {
                val converter = Converters.FLOAT
                val zero = 0f
                // Animation state starting at 0 with Long.MIN_VALUE times; first stays null, so
                // there is no running job to cancel yet.
                second = AnimationValue(
                    converter, zero, converter.toVector.apply(zero) as AnimVector,
                    Long.MIN_VALUE, Long.MIN_VALUE, false
                )
            }
            24 -> {
                // Two maps read by notifyListeners: first maps keys to scopes, second maps a scope
                // to its keys.
                first = ScopeMap()
                second = ScopeMap()
            }
            // Pending node vector sorted and drained by dispatchPending.
            25 -> first = ObjectVector(arrayOfNulls<UiNode>(16))
            else -> {
                first = ValueCell(0)
                second = ValueCell(0)
            }
        }
    }

    constructor(view: View) {
        first = view
        // The lazy block has no synchronization and runs init.produce() at most once, on first
        // read of getInputMethodManager.
        val init = LazyInit(13, this)
        second = lazy(LazyThreadSafetyMode.NONE) { init.produce() }
    }

    constructor()

    /**
     * Applies the taps as a streaming convolution, keeping the last 126 input samples between
     * calls so output is continuous across blocks.
     */
    fun filterSamples(samples: FloatArray): FloatArray {
        val taps = first as FloatArray?
        if (taps == null || samples.size == 0) return samples
        val history = second as FloatArray
        // The combined buffer holds the stored history and the new samples.
        val total = history.size + samples.size
        val buffer = FloatArray(total)
        ArrayCopy.copyInto(0, 14, history, buffer)
        ArrayCopy.copyInto((second as FloatArray).size, 12, samples, buffer)
        // Each output needs 127 inputs; with no history and 200 samples total is 200, giving 74
        // outputs.
        val outputSize = total - 126
        // With 126 or fewer buffered samples nothing can be produced yet; the whole buffer is kept
        // as history and an empty array returned.
        if (outputSize <= 0) { second = buffer; return FloatArray(0) }
        val output = FloatArray(outputSize)
        for (i in 0 until outputSize) {
            var s = 0f
            // Tap j meets the sample j positions before index i + 126, so output i uses
            // buffer[i..i+126].
            for (j in taps.indices) s += taps[j] * buffer[i + 126 - j]
            output[i] = s
        }
        ArrayCopy.checkRange(total, total)
        // Keep the last 126 samples as history for the next call.
        second = Arrays.copyOfRange(buffer, outputSize, total)
        // In the 200-sample case, history becomes buffer[74..200), exactly 126 values.
        return output
    }

    /**
     * Cancels any running offset job and puts the animation back at 0.
     */
    fun resetState() {
        val job: TaskHandle? = first as RunningTask?
        job?.cancel(null)
        second = AnimationValue(Converters.FLOAT, 0f, null, 60)
    }

    /**
     * first is the block counter and second the closed flag; a call without a matching successful
     * tryBlock drives the count below zero and throws.
     */
    fun unblock() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Increments the counter only while the flag in second is false; the check and increment share
     * the lock with unblock.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    fun animateOffset(delta: Float, scale: UnitScale, scope: TaskScope) {
        // Offsets of at most one unit converted by scale, either way, are ignored.
        if (Math.abs(delta) <= scale.toPx(1f)) return
        val snapshot = RuntimeHelpers.currentSnapshot()
        val observer = snapshot?.readObserver()
        // Reads below happen inside the current snapshot, which the finally block restores even if
        // cancel or launch throws.
        val previous = RuntimeHelpers.enterSnapshot(snapshot)
        try {
            val current = ((second as AnimationValue).valueState.value as Number).toFloat()
            val job: TaskHandle? = first as RunningTask?
            job?.cancel(null)
            val state = second as AnimationValue
            // A running animation is continued from its current value minus delta (value 4, delta
            // 10 gives -6); an idle one starts fresh at -10.
            second = if (state.isRunning) {
                SharedUtils.copyState(state, current - delta, 0f, 30)
            } else {
                AnimationValue(Converters.FLOAT, -delta, null, 60)
            }
            // The new job is stored in first so the next call or resetState can cancel it.
            first = CommonUtils.launch(scope, null, SuspendBlock(5, null, this), 3)
        } finally {
            RuntimeHelpers.restoreSnapshot(snapshot, previous, observer)
        }
    }

    /**
     * Looks up the keys recorded for scope in second and removes from first the entries that
     * ScopeFilter(1, scope) matches for each key; a single key and a ScopeSet are both handled.
     */
    fun notifyListeners(scope: RecordingScope) {
        val map = first as ScopeMap
        val entry = (second as ScopeMap).get(scope)
        if (entry != null) {
            if (entry is ScopeSet) {
                val elements = entry.elements
                val size = entry.size
                for (i in 0 until size) {
                    ScopeMaps.removeMatching(map, elements[i] as ScopeKey, ScopeFilter(1, scope))
                }
            } else {
                ScopeMaps.removeMatching(map, entry as ScopeKey, ScopeFilter(1, scope))
            }
        }
    }

    /**
     * Null until handleEmoji has added at least one span.
     */
    override fun getResult(): Any? = first as SpanBuilder?

    override fun drag(block: DragBlock, continuation: ContinuationRef): Any? {
        // Runs the drag session under the guard with user-input priority; the guard's result is
        // dropped and Unit returned unless the call suspended.
        val guard = second as MutatorGuard
        val session = DragSession(this, block, null)
        val result = guard.mutate(MutationPriority.UserInput, session, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Without a selection (index below 0) the source list is returned unchanged; otherwise
     * selection items built from the index and its range are combined with it.
     */
    override fun list(key: Int?): List<*> {
        val items = (first as ListSource).list(null)
        val selection = second as SelectionState
        val index = selection.index
        if (index < 0) return items
        return ListOps.plusAll(
            SelectionItems.create(selection, key, index, selection.rangeAt(selection.base, index)),
            items
        )
    }

    override fun cancel() {
        // Compare-and-set with equal expected and new values leaves the state unchanged; the
        // delegate in first is cancelled only when it fails.
        if (!(this.second as CallState).compareAndSet(1, 1)) {
            ((this.first as Cancelable)).cancel()
        }
    }

    override fun open(fileName: String): DatabaseConnection {
        var path = fileName
        val state = second as DatabaseOpenState
        // Names other than ":memory:" are resolved to absolute paths in the app's database
        // directory.
        if (path != ":memory:") {
            path = (state.config as DatabaseConfig).context.getDatabasePath(path).absolutePath
        }
        // A cross-process file lock is requested only for the first open of a file database,
        // before initialization has started.
        val processLock = ProcessLock(path, !state.isInitialized && !state.isInitializing && path != ":memory:")
        val lock: ReentrantLock = processLock.lock
        // The in-process lock is held across the whole open and released in the finally block on
        // every path.
        lock.lock()
        try {
            val fileLock = processLock.fileLock
            if (fileLock != null) {
                try {
                    fileLock.lockFile()
                } catch (t: Throwable) {
                    throw IllegalStateException(
                        "Unable to open database '" + path +
                                "'. Was a proper path / name used in Room's database builder?", t
                    )
                }
            }
            val connection: DatabaseConnection
            try {
                // Opening from inside initialize would re-enter here while isInitializing is true,
                // so that case throws instead of recursing.
                check(!state.isInitializing) {
                    "Recursive database initialization detected. Did you try to use the database instance during " +
                            "initialization? Maybe in one of the callbacks?"
                }
                connection = (first as DatabaseDriver).open(path)
                if (!state.isInitialized) {
                    // The first connection runs initialization; isInitializing is reset in finally
                    // so a failed initialize does not block later opens.
                    try { state.isInitializing = true; state.initialize(connection) } finally { state.isInitializing = false }
                } else {
                    DatabaseOpenState.applyPragmas(connection)
                    if ((state.config as DatabaseConfig).journalMode == JournalMode.WRITE_AHEAD_LOGGING) SqlExec.execute(connection, "PRAGMA synchronous = NORMAL")
                    else SqlExec.execute(connection, "PRAGMA synchronous = FULL")
                    (state.callbacks as OpenCallbacks).onOpen(connection)
                }
            } catch (t: Throwable) {
                // On failure the lock channel is closed and cleared before rethrowing, so a later
                // lockFile can lock again.
                if (fileLock != null) {
                    val channel = fileLock.second as FileChannel?
                    if (channel != null) {
                        try { channel.close() } finally { fileLock.second = null }
                    }
                }
                throw t
            }
            // On success the file lock is released the same way; only the in-process lock guarded
            // the rest.
            if (fileLock != null) {
                val channel = fileLock.second as FileChannel?
                if (channel != null) {
                    try { channel.close() } finally { fileLock.second = null }
                }
            }
            return connection
        } finally {
            lock.unlock()
        }
    }

    /**
     * A missing target or an IGNORED result queues the scope and instance on the recording's
     * pending list and reports SCHEDULED; any other result is returned as is.
     */
    override fun invalidate(scope: InvalidationScope, instance: Any?): InvalidationResult {
        val target = first as InvalidationTarget?
        val ignored = InvalidationResult.IGNORED
        var result = target?.invalidate(scope, instance)
        if (result == null) result = ignored
        if (result == ignored) {
            val recording = second as RecordingScope
            recording.pending = ListOps.plusElement(recording.pending, ScopeEntry(scope, instance))
            return InvalidationResult.SCHEDULED
        }
        return result
    }

    override fun release() {}

    /**
     * Estimates the approach distance for a page fling from the decay offset, limited to one page
     * from the current page.
     */
    override fun approachOffset(velocity: Float, decayOffset: Float): Float {
        val pager = first as PageSnapState
        val pageSize = pager.pageSize()
        val layoutState = pager.layoutState
        val pageStep = (layoutState.value as PageLayout).spacing + pageSize
        // A zero page step would make the division below fail or meaningless, so no offset is
        // returned.
        if (pageStep == 0) return 0f
        var page = pager.currentPage
        // For a backward fling counting starts from the next page.
        if (velocity < 0f) page++
        val targetPage = (decayOffset / pageStep).toInt() + page
        val pageCount = pager.pageCount()
        var distance = 0
        val clamped = MathUtils.clamp(targetPage, 0, pageCount)
        pager.pageSize()
        val spacing = (layoutState.value as PageLayout).spacing
        val current = page.toLong()
        val previous = current - 1L
        val next = current + 1L
        // Limit the target to one page away from the current page.
        val offset = Math.abs(
            (MathUtils.clamp(
                MathUtils.clamp(
                    clamped,
                    (if (previous < 0L) 0L else previous).toInt(),
                    (if (next > 2147483647L) 2147483647L else next).toInt()
                ), 0, pager.pageCount()
            ) - page) * pageStep
        ) - pageStep
        // Continuing the example, 6 is clamped to 4, so offset is |1 * 110| - 110 = 0 and the
        // method returns 0.
        if (offset >= 0) distance = offset
        if (distance == 0) return distance.toFloat()
        // Non-zero distances take the direction of the velocity.
        return Math.signum(velocity) * distance
    }

    override fun isActive() = (first as ListSource).isActive()

    override fun recordRead(value: Any?) {}

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // Metadata with flag bit 4 set gets no span but still returns true.
        if ((metadata.flags and 4) > 0) return true
        // The span builder is created lazily on the first emoji, reusing the sequence if it is
        // already Spannable and otherwise wrapping a SpannableString copy.
        val builder = (first as SpanBuilder?) ?: (SpanBuilder((sequence as? Spannable) ?: SpannableString(sequence))).also { first = it }
        second as SpanFactory
        val span = EmojiSpan(metadata)

        // Exclusive-exclusive keeps text inserted at either edge outside the emoji span.
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

    /**
     * Finds the nearest page offsets at or before zero and at or after zero, then lets the decider
     * in second pick one.
     */
    override fun snapOffset(velocity: Float): Float {
        val pager = first as PageSnapState
        val snapPosition = pager.layoutInfo().snapPosition
        val items = pager.layoutInfo().items
        val size = items.size
        var lowerBound = Float.NEGATIVE_INFINITY
        var upperBound = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val item = items[i] as PageItem
            RangeUtils.validate(pager.layoutInfo())
            val viewportSize = pager.layoutInfo().viewportSize
            val beforePadding = pager.layoutInfo().beforeContentPadding
            val afterPadding = pager.layoutInfo().afterContentPadding
            val offset = item.offset
            pager.pageCount()
            val distance = offset - 0.0f
            // For offsets -120, 30 and 180 lowerBound ends at -120 and upperBound at 30.
            if (distance <= 0f && distance > lowerBound) lowerBound = distance
            if (distance >= 0f && distance < upperBound) upperBound = distance
        }
        // If pages lie only on one side, both bounds take that side's value.
        if (lowerBound == Float.NEGATIVE_INFINITY) lowerBound = upperBound
        if (upperBound == Float.POSITIVE_INFINITY) upperBound = lowerBound
        // At the end, a forward fling can only settle at 0; otherwise the upper bound is pinned to
        // 0.
        if (!pager.canScrollForward()) {
            if (MathUtils.isForward(pager, velocity)) {
                lowerBound = 0f; upperBound = 0f
            } else upperBound = 0f
        }
        // At the start the lower bound is pinned to 0, and a backward fling pins both.
        if (!pager.canScrollBackward()) {
            val forward = MathUtils.isForward(pager, velocity)
            lowerBound = 0f
            if (!forward) upperBound = 0f
        }
        val snappedOffset =
            ((second as SnapDecider).choose(velocity, lowerBound, upperBound) as Number).toFloat()
        if (snappedOffset != lowerBound && snappedOffset != upperBound && snappedOffset != 0.0f)
        Checks.reportError("Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0")

        // With no items both bounds stay infinite, so an infinite choice is turned into no
        // movement.
        if (snappedOffset == Float.POSITIVE_INFINITY || snappedOffset == Float.NEGATIVE_INFINITY) return 0f
        return snappedOffset
    }

    /**
     * Applies every command to the edit buffer in second, then builds a new TextValue, stores it
     * in first and returns it.
     */
    fun applyEdits(list: List<*>): TextValue {
        var range: TextRangeValue? = null
        var command: EditOperation? = null
        try {
            val size = list.size
            command = null
            for (i in 0 until size) {
                command = list[i] as EditOperation
                command.applyTo(second as EditBuffer)
            }
        } catch (error: Exception) {
            val builder = StringBuilder()
            val length = (second as EditBuffer).text.length()
            val composition = (second as EditBuffer).composition().toString()
            val buffer = second as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                        ", selection=" + TextRangeValue.format(RangeUtils.packRange(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            ListOps.joinTo(list, builder, CommandDescriber(command, this, 11), 60)
            throw RuntimeException(builder.toString(), error)
        }
        val buffer = second as EditBuffer
        val annotated = AnnotatedText(buffer.text.toString())
        val current = second as EditBuffer
        val packed = RangeUtils.packRange(current.selectionStart, current.selectionEnd)
        val selection = TextRangeValue(packed)
        // When the previous value had a non-collapsed selection the buffer's selection is kept as
        // is; otherwise it is rebuilt from its min and max, so a reversed range like 7..3 becomes
        // 3..7.
        if (!TextRangeValue.isCollapsed((first as TextValue).selection)) {
            range = selection
        }
        val newSelection = if (range != null) range.packed else RangeUtils.packRange(TextRangeValue.min(packed), TextRangeValue.max(packed))
        val composition = (second as EditBuffer).composition()
        return TextValue(annotated, newSelection, composition).also { first = it }
    }

    override fun primary(): PrimaryValue = first as PrimaryValueImpl

    override fun secondary(): SecondaryValue = second as SecondaryValueImpl

    /**
     * Keeps the weight array in step with the item list; weight i belongs to item i.
     */
    fun appendWeighted(item: Any?, weight: Float) {
        val items = first as ArrayList<Any?>
        items.add(item)
        if ((second as FloatArray).size < items.size) {
            // Growth adds two spare slots: the sixth item grows the array to 8, and new slots
            // start at 0, not NaN.
            second = Arrays.copyOf(second as FloatArray, items.size + 2)
        }
        (second as FloatArray)[items.size - 1] = weight
    }

    // Sorts the pending nodes and dispatches them from the last one to the first.
    fun dispatchPending() {
        val pending = first as ObjectVector
        val comparator = DepthComparator.INSTANCE
        val content = pending.content
        val size = pending.size
        // Sorted with DepthComparator, then dispatched in reverse, so the last element after
        // sorting goes first.
        Arrays.sort(content, 0, size, comparator)
        val count = pending.size
        var nodes = second as Array<UiNode?>?
        if (nodes == null || nodes.size < count) {
            // The node array is reused between calls and only reallocated, to at least 16, when
            // too small.
            nodes = arrayOfNulls(Math.max(16, count))
        }
        // While dispatching, second is null, so a re-entrant call allocates its own array instead
        // of overwriting this one.
        second = null
        for (index in 0 until count) {
            nodes[index] = pending.content[index] as UiNode?
        }
        // Cleared before dispatch, so nodes queued during updateSubtree wait for the next call.
        pending.clear()
        for (index in count - 1 downTo 0) {
            val node = nodes[index]!!
            if (node.needsPositionedDispatch) {
                updateSubtree(node)
            }
            // Slots are cleared as they are used so the kept array holds no nodes after the call.
            nodes[index] = null
        }
        second = nodes
    }

    override fun hasConnectionPool() = (first as DatabaseDriver).hasConnectionPool()

    /**
     * Always throws; the message joins first with at most the first 64 characters of the input in
     * second.
     */
    override fun toInstant(): ParsedInstant {
        throw InstantParseException(
            "${first as String} when parsing an Instant from " + "\"" + (second as String).take(64) + '"'
        )
    }

    fun startGarbageCollector() {
        // getAndSet makes only the first call start the thread; later calls return at once.
        if ((this.first as AtomicBoolean).getAndSet(true)) return
        Thread(TaskRunnable(1, this)).apply {
            name = "GarbageCollector"; priority = Thread.MIN_PRIORITY; start()
        }
    }

    fun getInputMethodManager() = (second as Lazy<*>).value as InputMethodManager

    fun getCurrentState() = (second as MutableValue).value as UiState

    @Throws(IOException::class)
    fun lockFile() {
        val path = first as String
        // Does nothing when a channel is already held, so repeated calls keep one lock.
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // Parent directories are created so the lock file can be opened in a new location.
                if (parentFile != null) parentFile.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before locking so the catch block can close it if lock()
                // fails.
                second = channel
                // FileChannel.lock() blocks until this process holds an exclusive lock on the
                // whole file.
                if (channel != null) channel.lock()
            } catch (w: Throwable) {
                val channel = second as FileChannel?
                if (channel != null) channel.close()
                second = null
                throw IllegalStateException("Unable to lock file: '$path'.", w)
            }
        }
    }

    fun toAutofillId(l: Long): AutofillId? {
        // Autofill ids from a content capture session exist only from API 29; below that null is
        // returned.
        if (Build.VERSION.SDK_INT >= 29) {
            val session = second as ContentCaptureSession
            val holder = ViewHelpers.autofillIdOf(first as View)
            Objects.requireNonNull(holder)
            return CaptureSessions.newAutofillId(session, holder.id as AutofillId, l)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun dayOfYear(y: Int, m: Int, d: Int): Int {
            // Gregorian rule: divisible by 4 but not 100, or divisible by 400.
            val isLeap = y % 4 == 0 && y % 100 != 0 || y % 400 == 0
            val daysInMonth =
                intArrayOf(31, if (isLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            val n = m - 1
            var total = 0
            if (n >= 0) {
                // Days of all months before the given one.
                val days: Iterable<*> = when {
                    n == 0 -> emptyList<Any?>()
                    // Months past 12 sum all twelve months, so month 13, day 1 gives 366 in a leap
                    // year.
                    n >= daysInMonth.size -> {
                        val list = ArrayList<Any?>(12)
                        for (item in daysInMonth) list.add(item)
                        list
                    }
                    n != 1 -> {
                        val list = ArrayList<Any?>(n)
                        for (item in daysInMonth) {
                            list.add(item)
                            if (list.size == n) break
                        }
                        list
                    }
                    else -> listOf(daysInMonth[0])
                }
                for (number in days) {
                    total += (number as Number).toInt()
                }
                return total + d
            }
            // A month below 1 makes n negative; the error is raised and 0 returned after it.
            Errors.illegalArgument("Requested element count $n is less than zero.")
            return 0
        }

        // Notifies position-aware nodes of this node and then walks all children.
        @JvmStatic
        fun updateSubtree(node: UiNode) {
            // Only attached nodes are visited; a detached node stops the walk for its whole
            // subtree.
            if (node.attachCount > 0) {
                // Callbacks run only for idle, fully measured and laid out, active and placed
                // nodes, but children are still visited when this check fails.
                if (node.delegate.state == UiNodeState.Idle && !node.hasPendingMeasure() && !node.hasPendingLayout() &&
                    !node.isDeactivated && node.isPlaced()
                ) {
                    val head = node.chain.head as ChainNode
                    // Bit 0x100 in the head's aggregate set gates the chain walk; the same value,
                    // 256, selects the coordinator passed to onPositioned.
                    if ((head.aggregateKindSet and 0x100) != 0) {
                        var chainNode: ChainNode? = head
                        while (chainNode != null) {
                            if ((chainNode.kindSet and 0x100) != 0) {
                                var current: ChainNode? = chainNode
                                var stack: ObjectVector? = null
                                while (current != null) {
                                    // Position-aware nodes get their callback; delegating nodes
                                    // are searched for delegates carrying the bit.
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(SharedUtils.coordinatorFor(current, 256))
                                    } else if ((current.kindSet and 0x100) != 0 && current is DelegatingChainNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                // A single matching delegate replaces current
                                                // directly; with two or more, all are pushed on the
                                                // stack and taken off one at a time.
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = SharedUtils.popLast(stack)
                                }
                            }
                            // The chain walk stops at the first node whose aggregate set lacks the
                            // bit.
                            if ((chainNode.aggregateKindSet and 0x100) == 0) {
                                break
                            }
                            chainNode = chainNode.child
                        }
                    }
                }
                // Clearing the flag here lets dispatchPending skip this node until it is flagged
                // again.
                node.needsPositionedDispatch = false
                val children = node.childVector()
                val content = children.content
                val size = children.size
                for (index in 0 until size) {
                    updateSubtree(content[index] as UiNode)
                }
            }
        }
    }
}
