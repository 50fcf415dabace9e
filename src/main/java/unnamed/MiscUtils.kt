/*
 * Gathers standalone helpers in the companion, covering Android back gestures, reflection and
 * serializer lookup, state-snapshot observers, text slicing around a selection, binary table
 * lookup, HTTP status parsing, system-property limits and lazy values. The helpers share no state
 * with one another. The snapshot helpers depend on Snapshots.current and on the calling thread's
 * id. The abstract class itself changes only instances of type 10, which use their class's display
 * name for both toString and hashCode.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.window.BackEvent
import androidx.lifecycle.Lifecycle
import java.io.OutputStreamWriter
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine

abstract class MiscUtils(
    @JvmField val type: Int
) {
    abstract fun entry(): BoundsRect

    // Variant 10 identifies instances by their class name
    override fun hashCode(): Int = when (type) {
        // Because the hash derives from toString, two type-10 instances of the same class hash
        // alike.
        10 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (type) {
        10 -> ClassReflection.classOf(javaClass).displayName()
        else -> super.toString()
    }

    companion object {
        /**
         * frameTimeMillis is read only on SDK 36 and above; older versions get 0.
         */
        fun createBackEventInfo(event: BackEvent) = BackGestureInfo(event.swipeEdge, event.progress, event.touchX, event.touchY, if (Build.VERSION.SDK_INT < 36) 0L else event.frameTimeMillis)

        fun checkReflection(
            name: String,
            block: Producer
        ): Boolean {
            // The block must return a Boolean, and false is logged under name and returned. A
            // missing class, method or field is logged with its kind and yields false. Other
            // exceptions, including a failed Boolean cast, propagate.
            try {
                val result = block.produce() as Boolean
                if (!result) Log.e("ReflectionGuard", name)
                return result
            } catch (_: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $name")
            } catch (_: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $name")
            } catch (_: NoSuchFieldException) {
                Log.e("ReflectionGuard", "NoSuchField: $name")
            }
            return false
        }

        fun packFloats(
            top: Float,
            bottom: Float
        ): Long {
            // top fills the high 32 bits and bottom the low 32 bits. Masking b keeps a negative
            // bit pattern's sign extension out of the top half. E.g. 1f (0x3F800000) and 2f
            // (0x40000000) pack to 0x3F80000040000000.
            val t = top.toRawBits().toLong()
            val b = bottom.toRawBits().toLong()
            return (t shl 32) or (b and 0xFFFFFFFFL)
        }

        suspend fun animateFloat(
            target: ScrollableTarget,
            value: Float,
            animationSpec: AnimationSpecRef
        ): Float {
            // The box is handed to the scroll step, and whatever value the step leaves in it is
            // returned once runExclusive completes.
            val reuseAnimation = FloatBox()
            target.runExclusive(MutatePriority.Default, ScrollAnimationStep(value, animationSpec, reuseAnimation, null))
            return reuseAnimation.value
        }

        fun attachSavedState(
            viewModel: TaggedViewModel,
            registry: StateRegistry,
            lifecycle: Lifecycle
        ) {
            // Only an existing controller that is not yet attached is handled; with no tag, or an
            // attached one, nothing happens.
            val existingTag = viewModel.getTag("androidx.lifecycle.savedstate.vm.tag") as StateHandleController?
            if (existingTag != null && !existingTag.isAttached) {
                existingTag.attach(registry, lifecycle)
                val state = lifecycle.currentState
                // In DESTROYED or CREATED, recreation is deferred to an observer; in INITIALIZED,
                // STARTED or RESUMED it is scheduled at once.
                if (state != Lifecycle.State.INITIALIZED && state < Lifecycle.State.STARTED) {
                    lifecycle.addObserver(RecreationObserver(lifecycle, registry, 1))
                    return
                }
                registry.scheduleRecreation()
            }
        }

        fun getSelectedText(state: TextSelectionState): RichText = state.text.subSequence(TextRanges.lowerBound(state.selection), TextRanges.upperBound(state.selection))

        fun getTextAfterSelection(
            state: TextSelectionState,
            maxChars: Int
        ): RichText {
            val end = TextRanges.upperBound(state.selection)
            // E.g. end=10 and maxChars=Int.MAX_VALUE make the sum wrap negative. Both operands
            // then differ in sign from the sum, so the xor test is negative.
            val sum = end + maxChars
            // An overflowing sum is clamped to the text length
            val limit = if (((maxChars xor sum) and (end xor sum)) < 0) state.text.plainText.length else sum
            // The end is also capped at the text length, so end=5 and maxChars=3 in a 6-character
            // text slice 5..6.
            return state.text.subSequence(
                end,
                minOf(limit, state.text.plainText.length)
            )
        }

        fun getTextBeforeCursor(
            state: TextSelectionState,
            maxChars: Int
        ): RichText {
            val start = TextRanges.lowerBound(state.selection)
            // A subtraction overflows when start and maxChars differ in sign and the result's sign
            // differs from start's. E.g. start=0 and maxChars=Int.MIN_VALUE gives Int.MIN_VALUE,
            // which is caught.
            val difference = start - maxChars
            // An overflowing difference is clamped to zero
            val limit = if (((start xor difference) and (maxChars xor start)) < 0) 0 else difference
            // maxOf keeps an ordinary negative difference at 0, e.g. start=2 and maxChars=5.
            return state.text.subSequence(maxOf(0, limit), TextRanges.lowerBound(state.selection))
        }

        fun lastProgressionValue(
            startP: Int,
            endP: Int,
            stepP: Int
        ): Int {
            // Returns the last value a progression from startP toward endP by stepP actually
            // reaches. E.g. 1, 10, step 4: (10 mod 4 - 1 mod 4) mod 4 = 1, so 10-1 = 9, matching
            // 1, 5, 9.
            if (stepP > 0) {
                if (startP < endP) {
                    return endP - (endP.mod(stepP) - startP.mod(stepP)).mod(stepP)
                }
            } else {
                if (stepP >= 0) {
                    // A zero step goes to invalidArgument, and 0 is what is returned after it.
                    Failures.invalidArgument("Step is zero.")
                    return 0
                }
                if (startP > endP) {
                    // E.g. 10 down to 1 with step -4: (10 mod 4 - 1 mod 4) mod 4 = 1, and 1+1 = 2,
                    // matching 10, 6, 2.
                    val step = -stepP
                    return (startP.mod(step) - endP.mod(step)).mod(step) + endP
                }
            }
            // Also reached when the range is empty in the step's direction or start equals end.
            return endP
        }

        fun unwrapSnapshot(snapshot: StateSnapshot): StateSnapshot {
            // A transparent snapshot owned by the current thread is reused with its read observer
            // cleared. Anything else is wrapped in a new transparent snapshot with no observer,
            // which is entered before being returned.
            if (snapshot is TransparentMutableSnapshot && snapshot.threadId == ThreadIds.currentId()) {
                snapshot.readObserver = null
                return snapshot
            }
            if (snapshot is TransparentReadSnapshot && snapshot.threadId == ThreadIds.currentId()) {
                snapshot.readObserver = null
                return snapshot
            }
            val transparent = Snapshots.createTransparent(snapshot, null, false)
            transparent.enter()
            return transparent
        }

        fun splitTags(tags: String): List<String> {
            if (tags.length == 0) return emptyList()
            // The whole string is kept first. The text inside the first '(' and last ')', the text
            // before '(', and the part before the first '&' are then added. Blank pieces and
            // duplicates are dropped in first-seen order, so "Foo (Bar)" gives ["Foo (Bar)",
            // "Bar", "Foo"].
            val names = arrayListOf(tags)
            val idx1 = tags.indexOf('(')
            val idx2 = tags.lastIndexOf(')')
            if (idx1 >= 0 && idx1 < idx2) {
                names.add(tags.substring(idx1 + 1, idx2).trim())
                names.add(tags.substring(0, idx1).trim())
            }
            if (tags.contains('&'))
                names.add(tags.substringBefore('&').trim())
            return names.filter { it.isNotEmpty() }.toSet().toList()
        }

        fun equalLongs(
            f: Long,
            m: Long
        ) = f == m

        fun runInSnapshot(
            readObserver: ReadObserverFn,
            block: Producer
        ): Any? {
            val prevGlobal = Snapshots.current.get() as StateSnapshot?
            if (prevGlobal is TransparentMutableSnapshot && prevGlobal.threadId == ThreadIds.currentId()) {
                // A transparent mutable snapshot on this thread has its observers swapped in place
                // instead of getting a nested snapshot. The merged read observer serves the block,
                // and finally restores both observers even if block throws.
                val previousObserver = prevGlobal.readObserver
                val previousWriteObserver = prevGlobal.writeObserver
                try {
                    prevGlobal.readObserver = Snapshots.mergeReadObservers(readObserver, previousObserver, true)
                    prevGlobal.writeObserver = previousWriteObserver
                    return block.produce()
                } finally {
                    prevGlobal.readObserver = previousObserver
                    prevGlobal.writeObserver = previousWriteObserver
                }
            } else {
                // Otherwise a new snapshot is made: a transparent one over a root or absent
                // snapshot, or a nested one from any other snapshot.
                var snapshot: StateSnapshot = when (prevGlobal) {
                    null, is RootSnapshot -> TransparentMutableSnapshot(prevGlobal as RootSnapshot?, readObserver, null, true, false)
                    else -> prevGlobal.takeNested(readObserver)
                }
                try {
                    // enter returns the previously current snapshot. The nested try blocks restore
                    // it before the new snapshot is disposed, whether or not block throws.
                    val prev = snapshot.enter()
                    try {
                        return block.produce()
                    } finally {
                        StateSnapshot.restore(prev)
                    }
                } finally {
                    snapshot.dispose()
                }
            }
        }

        fun applyStateRecord(snapshot: StateSnapshot, base: StateSnapshot, observer: ObserverFn?) {
            // When snapshot and base are the same object it was reused, as unwrapSnapshot does for
            // a transparent snapshot on this thread, so only its read observer is replaced.
            // Otherwise snapshot is made current again and the separate base is disposed.
            if (snapshot === base) {
                when (snapshot) {
                    is TransparentMutableSnapshot -> snapshot.readObserver = observer
                    is TransparentReadSnapshot -> snapshot.readObserver = observer
                    else -> {
                        Failures.invalidValue(snapshot, "Non-transparent snapshot was reused: ")
                    }
                }
            } else {
                StateSnapshot.restore(snapshot)
                base.dispose()
            }
        }

        fun readMetadata(cmap: MappedByteBuffer): MetadataTable? {
            // The duplicate has its own position and byte order, so cmap's are untouched.
            val dup = cmap.duplicate()
            dup.order(ByteOrder.BIG_ENDIAN)
            // Skips the first 4 bytes to reach the 16-bit table count, which is read unsigned.
            dup.position(dup.position() + 4)

            val numTables = dup.short.toInt() and 0xFFFF
            if (numTables > 100) {
                Failures.readFailure("Cannot read metadata.")
                return null
            }

            // Skips the remaining 6 header bytes to reach the 16-byte table records.
            dup.position(dup.position() + 6)

            var metaTableOffset: Long = -1
            for (i in 0 until numTables) {
                val tag = dup.int
                dup.position(dup.position() + 4) // checksum
                // The offset is read as an unsigned 32-bit value.
                val offset = dup.int.toLong() and 0xFFFFFFFFL
                dup.position(dup.position() + 4) // length

                if (1835365473 == tag) {
                    metaTableOffset = offset
                    break
                }
            }
            if (metaTableOffset == -1L) {
                Failures.readFailure("Cannot read metadata.")
                return null
            }

            // The offset is absolute, so moving by offset minus position lands at the table start.
            // The 12 bytes after it are skipped to reach the map count.
            val delta = (metaTableOffset - dup.position()).toInt()
            dup.position(dup.position() + delta)
            dup.position(dup.position() + 12)

            val numDataMaps = dup.int.toLong() and 0xFFFFFFFFL
            // Each map entry is 12 bytes: tag, data offset and a third int that is read and
            // discarded. The first entry with either accepted tag is used.
            for (i in 0 until numDataMaps) {
                val tag = dup.int
                val dataOffset = dup.int.toLong() and 0xFFFFFFFFL
                dup.int
                if (1164798569 == tag || 1701669481 == tag) {
                    // dataOffset counts from the table start.
                    dup.position((metaTableOffset + dataOffset).toInt())
                    val table = MetadataTable()
                    // From here the data is little-endian. E.g. start=200 holding 16 gives
                    // position 216, and 216 holding 10 gives tableStart 206, whose 16-bit value is
                    // tableSize.
                    dup.order(ByteOrder.LITTLE_ENDIAN)
                    val start = dup.position()
                    val mapDataOffset = dup.getInt(start) + start
                    table.buffer = dup
                    table.position = mapDataOffset
                    table.tableStart = mapDataOffset - dup.getInt(mapDataOffset)
                    table.tableSize = (table.buffer as ByteBuffer).getShort(table.tableStart).toInt()
                    return table
                }
            }
            // No map entry carried an accepted tag.
            Failures.readFailure("Cannot read metadata.")
            return null
        }

        fun getColumnIndexOrThrow(
            stmt: QueryStatement,
            col: String
        ): Int {
            val index = StatementColumns.columnIndexOf(stmt, col)
            if (index >= 0) return index

            val allColumns = List(stmt.getColumnCount()) { stmt.getColumnName(it) }
            // On a miss, the message lists every column name of the statement in order.
            throw IllegalArgumentException("Column '$col' does not exist. Available columns: [${allColumns.joinToString()}]")
        }

        fun createHandler(m: Producer) = LockedLazy(m)

        fun getCurrentSnapshot() = Snapshots.current.get() as StateSnapshot?

        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            var protocol = Protocol.HTTP_1_0
            val codeStart: Int
            // HTTP/1.x needs a space at index 8 and a minor version of 0 or 1. ICY keeps HTTP/1.0,
            // and SOURCETABLE maps to HTTP/1.1.
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                when (statusLine[7] - '0') {
                    0 -> {}
                    1 -> protocol = Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 9
            } else if (statusLine.startsWith("ICY ")) {
                codeStart = 4
            } else if (statusLine.startsWith("SOURCETABLE ")) {
                codeStart = 12
                protocol = Protocol.HTTP_1_1
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The code is exactly three characters. E.g. "HTTP/1.1 404 Not Found" takes 404 from
            // indices 9 to 11 and the message from 13.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code = statusLine.substring(codeStart, codeEnd).toIntOrNull()
                ?: throw ProtocolException("Unexpected status line: $statusLine")
            // With nothing after the code the message is empty; otherwise a space must follow the
            // code.
            val message = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStart + 4)
            } else {
                ""
            }
            return StatusLine(protocol, code, message)
        }

        fun getLongProperty(
            default: Long,
            min: Long,
            max: Long,
            key: String
        ): Long {
            // A SecurityException or an unset property returns default. A set value must parse as
            // a Long within min..max, or error throws IllegalStateException.
            val value = try {
                System.getProperty(key)
            } catch (_: SecurityException) {
                null
            } ?: return default

            val longVal = value.toLongOrNull()
            if (longVal == null) error("System property '$key' has unrecognized value '$value'")
            if (longVal < min || longVal > max) error("System property '$key' should be in range $min.." + "$max, but is '$longVal'")
            return longVal
        }

        fun readIntProperty(
            key: String,
            defaultValue: Int,
            defaultsMask: Int
        ) = getLongProperty(defaultValue.toLong(), 1L, if ((defaultsMask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L, key).toInt()

        @JvmStatic
        fun createLogicFor(
            mode: LazyThreadSafetyMode,
            m: Producer
        ): Lazy<Any?>? {
            val unset = Sentinels.UNSET
            // The mapping follows LazyThreadSafetyMode's declaration order: SYNCHRONIZED,
            // PUBLICATION, NONE.
            return when (mode.ordinal) {
                // Ordinal 0 builds the same LockedLazy that createHandler does.
                0 -> LockedLazy(m)
                1 -> PublishedLazy().apply {
                    initializer = m
                    value = unset
                }

                2 -> UnguardedLazy().apply {
                    initializer = m
                    value = unset
                }

                else -> {
                    // Reached only for an ordinal outside the three listed.
                    Failures.noBranchMatched()
                    null
                }
            }
        }

        fun invokeSerializer(
            clazz: Any,
            vararg argsT: KSerializer<*>
        ): KSerializer<*>? {
            return try {
                val paramTypes = Array(argsT.size) { KSerializer::class.java }
                // getDeclaredMethod searches only clazz's own class. It needs one KSerializer
                // parameter per argument.
                val result = clazz.javaClass.getDeclaredMethod("serializer", *paramTypes)
                    .invoke(clazz, *argsT)
                // A result that is not a KSerializer gives null, as does a missing method.
                result as? KSerializer<*>
            } catch (_: NoSuchMethodException) {
                null
            } catch (e: InvocationTargetException) {
                // An exception thrown inside serializer is rewrapped with its own message where it
                // has one; without a cause the original exception is rethrown.
                e.cause?.let { throw InvocationTargetException(it, it.message ?: e.message) } ?: throw e
            }
        }

        fun resolveTypeParameter(
            type: SerialDescriptor,
            context: SerializerModule
        ): SerialDescriptor {
            // A contextual descriptor is replaced by the descriptor of the serializer provided for
            // its captured class, then resolved again in case that one is contextual or inline
            // too. An inline descriptor unwraps to its first element. A contextual type with no
            // captured class or no provider comes back unchanged.
            if (type.kind == SerialKind.CONTEXTUAL) {
                val param = DescriptorUtils.capturedClassOf(type)
                val bound = if (param != null) {
                    val provider = (context.contextualProviders as Map<*, *>)[param] as ContextualProvider?
                    (provider?.provide(emptyList<Any?>()) as? KSerializer<*>)?.descriptor
                } else null
                if (bound != null) {
                    return resolveTypeParameter(bound, context)
                }
            } else if (type.isInline) {
                return resolveTypeParameter(type.getElementDescriptor(0), context)
            }
            return type
        }
    }
}
