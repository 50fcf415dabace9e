/*
 * Runs one of several suspendable jobs chosen by an integer kind, with each job's inputs carried
 * in loosely typed fields that run casts back to the types that kind expects. Kind 0 consumes a
 * packet channel, 1 drives audio capture, 2 and 3 open and command a Bluetooth link, 4 runs a
 * block under a cancelling mutex guard, 5 follows a pass schedule every second, and any other kind
 * repeats a block with a lifecycle. Callers build an instance with the constructor whose field
 * layout matches the kind, then invoke it with a coroutine scope; a mismatched layout fails at a
 * cast.
 */
package unnamed

import android.bluetooth.BluetoothSocket
import android.util.Log
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Fields are meaningful only for the kind stored with them; each constructor fills a subset and
 * leaves the rest null.
 */
class RadioCoroutine private constructor(
    @JvmField val kind: Int,
    @JvmField var owner: Any?,
    @JvmField var launcher: Any?,
    @JvmField var source: Any?,
    @JvmField var primary: Any?,
    @JvmField val target: Any?,
    @JvmField var extra: Any?,
) {
    /**
     * Kind 1 layout: the sink is stored as owner, the two states as primary and target, and the
     * buffer as extra.
     */
    constructor(
        streamer: AudioSink,
        launcher: ResultLauncher<String>,
        input: MicrophoneSource,
        enabled: State<Boolean>,
        permitted: State<Boolean>,
        config: SampleBuffer,
    ) : this(1, streamer, launcher, input, enabled, permitted, config)

    /**
     * Layout for kinds 2 and 5, which read only target.
     */
    constructor(kind: Int, target: Any?) : this(kind, null, null, null, null, target, null)

    /**
     * Layout for kinds 3 and 4: primary holds the mode string or guard, target the link or block.
     */
    constructor(primary: Any?, target: Any?, kind: Int) :
        this(kind, null, null, null, primary, target, null)

    /**
     * Layout for kind 0 (channel, handler, two states) and the lifecycle kind (lifecycle, state,
     * outer scope, block).
     */
    constructor(source: Any?, extra: Any?, primary: Any?, target: Any?, kind: Int) :
        this(kind, null, null, source, primary, target, extra)

    /**
     * Lets a built instance be called like a suspend function; the scope launches children in kind
     * 0 and supplies the Job or active flag in kinds 4 and 5.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = run(scope)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val channel = source as ReceiveChannel<Any?>
                val handler = extra as PacketHandler
                val first = primary as State<Boolean>
                val second = target as State<Boolean>
                // The loop ends only when the channel is closed; each handled item runs in its own
                // child coroutine, so handlers can overlap.
                for (pkt in channel) {
                    // When another item is already waiting, that one is handled and this one is
                    // dropped.
                    val latest = channel.tryReceive().getOrNull() ?: pkt
                    scope.launch {
                        PacketTask(latest, handler, first, second, 1).invoke(this)
                    }
                }
                Unit
            }
            1 -> {
                val streamer = owner as AudioSink
                val input = source as MicrophoneSource
                // Checks run in order: disabled stops the sink, enabled without permission asks
                // for microphone permission, and capture starts only when both hold.
                if (!(primary as State<Boolean>).value) {
                    streamer.stop()
                } else {
                    if (!(target as State<Boolean>).value) {
                        (launcher as ResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                    } else {
                        // collect suspends until the frame flow completes or this coroutine is
                        // cancelled.
                        input.frames().collect(AudioSpectrumCollector(streamer, input, extra as SampleBuffer, 1))
                    }
                }
                Unit
            }
            2 -> {
                val dev = target as Ic705Link
                val addr = dev.address
                // Returns true at once when already connected, and false for a blank address
                // without touching the adapter.
                if (dev.connected) {
                    true
                } else if (addr.isBlank()) {
                    false
                } else {
                    var s: BluetoothSocket? = null
                    try {
                        val socket = dev.bluetoothManager.adapter.getRemoteDevice(addr)
                            .createInsecureRfcommSocketToServiceRecord(dev.uuid)
                        s = socket
                        // connect blocks the calling thread until the socket connects or throws;
                        // the link fields are filled only after it succeeds.
                        socket.connect()
                        dev.socket = socket
                        dev.output = socket.outputStream
                        dev.input = socket.inputStream
                        dev.connected = true
                        Log.i("IC705", "Connected to $addr — entering VFO mode")

                        val frame = CivCodec.encode(7.toByte(), 0.toByte())
                        Log.d("IC705", "CMD enterVfoMode → ${CivCodec.hex(frame)}")

                        // The link mutex serialises this frame with other commands; the reply is
                        // not checked, so the result is true once the send returns.
                        dev.mutex.withLock {
                            dev.sendAndAwait(frame)
                        }

                        true
                    } catch (e: Exception) {
                        Log.e("IC705", "Connect error: ${e.message}")
                        try {
                            s?.close()
                        } catch (_: Throwable) {
                        }
                        dev.socket = null
                        dev.output = null
                        dev.input = null
                        dev.connected = false
                        // Cancellation is rethrown after cleanup so the caller's cancellation is
                        // not turned into a false result.
                        if (e is CancellationException) throw e
                        false
                    }
                }
            }
            3 -> {
                val dev = target as Ic705Link
                val mode = primary as String
                // Uppercasing with Locale.US makes the lookup case-insensitive, so a lower-case
                // name matches an upper-case key; an unknown name gives no frame and returns
                // false.
                val byte = CivCodec.modes[mode.uppercase(Locale.US)]
                val frame = byte?.let { CivCodec.encode(6.toByte(), it) }
                if (frame == null) {
                    Log.w("IC705", "setMode: unknown mode '$mode'")
                    false
                } else {
                    Log.d("IC705", "setMode: $mode")
                    Log.d("IC705", "CMD setMode → ${CivCodec.hex(frame)}")

                    // The branch returns whatever sendAndAwait returns for this frame.
                    dev.mutex.withLock {
                        dev.sendAndAwait(frame)
                    }
                }
            }
            4 -> {
                val mutatorMutex = primary as MutatorGuard
                val block = target as suspend () -> Any?
                val mutator = Mutator(scope.coroutineContext[Job]!!)
                val currentMutator = mutatorMutex.currentMutator
                // Replace any running mutator, cancelling it, before taking the lock.
                while (true) {
                    val oldMutator = currentMutator.get()
                    if (oldMutator != null && MutatePriority.Default < MutatePriority.Default) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // The compare-and-set retries if another caller swapped the mutator in
                    // between; the displaced mutator's job is cancelled only after this one is
                    // installed.
                    if (currentMutator.compareAndSet(oldMutator, mutator)) {
                        oldMutator?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                        break
                    }
                }
                // The lock is still awaited, so a cancelled predecessor finishes its finally block
                // and releases the mutex before this block starts.
                mutatorMutex.mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Clears the slot only if it still holds this mutator, so a newer mutator
                        // that already replaced it is kept.
                        currentMutator.compareAndSet(mutator, null)
                    }
                }
            }
            5 -> {
                val scheduler = target as PassScheduler
                val passState = scheduler.state
                val all = passState.passes.value
                val (selectedId, selectedStart) = passState.selection.value
                // Exact selection first, then a pass of the same group covering the selected time,
                // then any pass of that group, then the first pass at all.
                var current = all.firstOrNull { it.catNum == selectedId && it.startTime == selectedStart }
                    ?: all.firstOrNull { it.catNum == selectedId && selectedStart <= it.endTime && it.startTime <= selectedStart }
                    ?: all.firstOrNull { it.catNum == selectedId }
                    ?: all.firstOrNull()
                    ?: return Unit
                // passes holds the data loaded for current and is reloaded only when current
                // changes.
                var passes = scheduler.loadPasses(current)
                while (scope.isActive) {
                    val now = System.currentTimeMillis()
                    // Once the current pass has ended, the next is the earliest later pass of the
                    // same catNum, else the earliest later pass of any; e.g. with current ending
                    // at 1000, a same-catNum pass at 5000 wins over another at 2000. With no later
                    // pass the ended one stays current.
                    if (now > current.endTime) {
                        val later = passState.passes.value.filter { it.startTime > current.endTime }
                        val next = later.filter { it.catNum == current.catNum }.minByOrNull { it.startTime }
                            ?: later.minByOrNull { it.startTime }
                        if (next != null) {
                            current = next
                            passes = scheduler.loadPasses(next)
                        }
                    }
                    scheduler.refreshPasses(current, passes)
                    // The loop refreshes once a second and stops when the scope is cancelled,
                    // since delay throws then.
                    delay(1_000)
                }
                Unit
            }
            else -> {
                val lifecycle = source as Lifecycle
                // A destroyed lifecycle never emits the start event again, so the block is not run
                // at all.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                val launchedJob = Ref.ObjectRef<Job?>()
                var observer: LifecycleObserver? = null
                try {
                    // Suspends until the observer resumes the continuation or this coroutine is
                    // cancelled; the block itself runs in the outer scope.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val state = extra as Lifecycle.State
                        val outerScope = primary as CoroutineScope
                        val block = target as suspend CoroutineScope.() -> Unit
                        // For STARTED this pairs ON_START with ON_STOP, so the block runs each
                        // time the lifecycle rises to the state and is cancelled when it falls
                        // below.
                        val startEvent = Lifecycle.Event.upTo(state)
                        val cancelEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        // Starts the block on the start event and cancels it on the cancel event.
                        val eventObserver = RepeatObserver(startEvent, launchedJob, outerScope, cancelEvent, cont, mutex, block)
                        observer = eventObserver
                        lifecycle.addObserver(eventObserver)
                    }
                } finally {
                    // Runs on resume and cancellation alike, cancelling any running block and
                    // detaching the observer so neither outlives this call.
                    launchedJob.element?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }
        }
    }
}
