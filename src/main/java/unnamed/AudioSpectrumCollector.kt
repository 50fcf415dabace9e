/*
 * Acts as a flow collector whose handling of each emitted value is chosen by mode, with the three
 * untyped fields holding different objects per mode. Mode 1 feeds audio blocks through a sink, a
 * resampler and spectrogram framing into a shared SampleBuffer. Mode 0 updates a selection flag,
 * mode 2 forwards values once a predicate has failed, and mode 3 prunes keys that differ from the
 * current selection. Every other mode, including the 4 set by the context constructor, hands the
 * value to withContextUndispatched with the wrapped collector.
 */
package unnamed

import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AudioSpectrumCollector : FlowCollector<Any?> {
    /**
     * Selects the branch of emit; the constructors set 4 (context form), 3 (selection form) or a
     * caller-chosen value.
     */
    val mode: Int
    val filter: Any?
    val state: Any?
    val bufferHolder: Any?

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        mode = 4
        filter = context
        state = ContextElements.countOf(context)
        // The downstream collector is wrapped so the else branch of emit can forward through it,
        // while state holds the count taken from the context.
        bufferHolder = ForwardingLambda(19, null, collector)
    }

    constructor(filter: Any?, state: Any?, bufferHolder: Any?, mode: Int) {
        this.mode = mode
        this.filter = filter
        this.state = state
        this.bufferHolder = bufferHolder
    }

    constructor(state: SelectionInput, filter: ObservableList, bufferHolder: KeyedFloatMap) {
        mode = 3
        this.state = state
        this.filter = filter
        this.bufferHolder = bufferHolder
    }

    /**
     * The sink receives the samples even when the array is empty; only the rest of the pipeline is
     * skipped for empty input.
     */
    suspend fun processAudio(samples: FloatArray) {
        val filterImpl = filter as AudioSink
        filterImpl.write(samples, 44100)
        val buffer = bufferHolder as SampleBuffer
        if (samples.isEmpty()) {
            return
        }
        var resampler = buffer.resampler
        // The resampler is kept between calls and rebuilt only when it is missing or was set up
        // for another rate.
        if (resampler == null || buffer.resamplerRate != 44100) {
            resampler = ChannelHelper(44100)
            buffer.resampler = resampler
            buffer.resamplerRate = 44100
        }
        val filtered = resampler.filterSamples(samples)
        if (filtered.isEmpty()) {
            return
        }
        val fs1 = SpectrogramUtils.prepare(filtered, 44100)
        val batch: FloatArray
        val generation: Long
        synchronized(buffer.lock) {
            buffer.pending.ensureCapacity(buffer.pending.size + fs1.size)
            for (f1 in fs1) {
                buffer.pending.add(f1)
            }
            // Frames are only computed once enough samples have piled up.
            if (buffer.pending.size < 256) {
                // Returning here leaves the accumulated values in pending, so if each call adds
                // 100 prepared values, the third call reaches 300 and builds the batch.
                return
            }
            val size = buffer.pending.size
            batch = FloatArray(size)
            for (index in 0 until size) {
                batch[index] = (buffer.pending[index] as Number).toFloat()
            }
            // Clearing inside the same lock hands the whole batch to this call alone, and the
            // captured generation lets the second lock detect a reset made in between.
            buffer.pending.clear()
            generation = buffer.generation
        }
        // Frame computation runs outside the lock so other callers can keep appending while it
        // works.
        val frames = SpectrogramUtils.computeFrames(batch, 0.0, 1600.0)
        synchronized(buffer.lock) {
            // The buffer was reset while the frames were being computed.
            if (buffer.generation != generation) {
                return
            }
            for (frame in frames) {
                val deque = buffer.frames
                // The deque keeps at most 96 frames by dropping the oldest before each append;
                // with 96 stored and 3 new frames, the 3 oldest go.
                if (deque.size >= 96) {
                    deque.removeFirst()
                }
                buffer.frames.addLast(frame)
            }
        }
        val updates = buffer.updates
        // The counter is bumped with a compare-and-set loop that retries until no other writer
        // changed it between the read and the write, so each concurrent call adds exactly one.
        while (true) {
            val value = updates.value
            if (updates.compareAndSet(value, (value as Number).toInt() + 1)) {
                break
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A true value re-evaluates the function held in the state against the source
                // snapshot and the current selection; false clears the flag without calling it.
                val booleanValue = value as Boolean
                val input = state as SelectionInput
                (filter as MutableValue).value = if (booleanValue) {
                    ((bufferHolder as State<*>).value as SuspendFunction)
                        .invoke(input.source.snapshot(), input.selection.value) as Boolean
                } else {
                    false
                }
            }
            1 -> processAudio(value as FloatArray)
            2 -> {
                // Values are forwarded once the predicate has failed for one of them.
                val downstream = state as FlowCollector<Any?>
                // The shared flag persists across emits, so once it is set the predicate is never
                // called again; for the predicate x < 3 and values 1, 2, 5, 1, only 5 and the
                // final 1 are emitted.
                val matched = filter as Ref.BooleanRef
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = bufferHolder as SuspendPredicate
                if (!(predicate.invoke(value) as Boolean)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            3 -> {
                val current = ItemKey((state as SelectionInput).selection.value as ItemId)
                val list = filter as ObservableList
                @Suppress("UNCHECKED_CAST")
                for (key in list.items.toList() as List<ItemKey>) {
                    if (key != current) {
                        list.remove(key)
                    }
                }
                val map = bufferHolder as KeyedFloatMap
                val metadata = map.metadata
                // The metadata is scanned in 64-bit words of eight one-byte slots, and lastIndex
                // is the last word visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Groups without any occupied slot are skipped.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastIndex and 7 for the last one: for
                            // group 2 with lastIndex 5 the inverted difference is non-negative, so
                            // the shift yields 0, while for group 5 it is -1 and yields 1.
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // Only slots whose metadata byte is below 128 are read as holding
                                // a key.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = map.keys[index]
                                    if (key as ItemKey != current) {
                                        map.size--
                                        val meta = map.metadata
                                        val capacity = map.capacity
                                        val wordIndex = index shr 3
                                        val shift = (index and 7) shl 3
                                        // Replaces this slot's byte in the word with 254 and
                                        // writes the same word at a second index derived from
                                        // capacity; the key is then dropped and size has already
                                        // been lowered.
                                        val cleared = meta[wordIndex] and (255L shl shift).inv() or (254L shl shift)
                                        meta[wordIndex] = cleared
                                        meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = cleared
                                        map.keys[index] = null
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group is partial, so the scan ends after it.
                            if (slots != 8) {
                                return
                            }
                        }
                        if (group == lastIndex) {
                            return
                        }
                        group++
                    }
                }
            }
            else -> {
                // Mode 4 and any other unmatched mode end up here.
                RuntimeHelpers.withContextUndispatched(
                    filter as CoroutineContext,
                    value,
                    state,
                    bufferHolder as ForwardingLambda,
                )
            }
        }
    }
}
