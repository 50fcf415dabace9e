// Stand-ins for the library types that MiscUtils' merged statics take: selected text (RichText,
// TextSelectionState, TextRanges over packed ranges), a scrollable's exclusive scroll with its
// animation step, a view model's saved-state controller (TaggedViewModel, StateRegistry,
// StateHandleController, RecreationObserver), emoji2's font metadata table, a Room query statement
// and its columns, kotlinx.serialization's module and contextual providers, the back gesture's
// information, class names for display (ClassReflection), and the precondition failures (Failures).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass

class RichText(@JvmField val plainText: String) {
    fun subSequence(start: Int, end: Int) = RichText(plainText.substring(start, end))
}

class TextSelectionState(@JvmField val text: RichText, @JvmField val selection: Long)

object TextRanges {
    @JvmStatic
    fun lowerBound(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun upperBound(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

/** One step of an animated scroll: it scrolls by value and leaves what it consumed in the box. */
class ScrollAnimationStep(val value: Float, val spec: AnimationSpecRef, val consumed: FloatBox, completion: Any?)

open class ScrollableTarget {
    /** Runs the step alone; the stand-in has no animation clock, so the step scrolls at once. */
    open suspend fun runExclusive(priority: MutatePriority, step: ScrollAnimationStep) {
        step.consumed.value = step.value
    }

    open fun canScrollForward() = false

    open fun canScrollBackward() = false

    /** Runs the block in a scroll scope that consumes every delta. */
    open suspend fun scroll(priority: MutatePriority, block: ScrollBlockLambda) {
        block.run(ScrollDefaults.noOpReceiver)
    }
}

open class TaggedViewModel {
    private val tags = HashMap<String, Any?>()

    fun setTag(key: String, value: Any?) {
        tags[key] = value
    }

    fun getTag(key: String): Any? = tags[key]
}

open class StateRegistry {
    var recreations = 0

    fun scheduleRecreation() {
        recreations++
    }
}

class StateHandleController {
    var isAttached = false

    fun attach(registry: StateRegistry, lifecycle: Lifecycle) {
        isAttached = true
    }
}

class RecreationObserver(private val lifecycle: Lifecycle, private val registry: StateRegistry, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            registry.scheduleRecreation()
        }
    }
}

class MetadataTable {
    var buffer: Any? = null
    var position = 0
    var tableStart = 0
    var tableSize = 0
}

interface QueryStatement {
    fun getColumnCount(): Int

    fun getColumnName(index: Int): String
}

object StatementColumns {
    @JvmStatic
    fun columnIndexOf(statement: QueryStatement, name: String): Int =
        (0 until statement.getColumnCount()).firstOrNull { statement.getColumnName(it) == name } ?: -1
}

fun interface ContextualProvider {
    fun provide(typeArguments: List<*>): Any?
}

class SerializerModule(@JvmField val contextualProviders: Map<KClass<*>, ContextualProvider>)

object DescriptorUtils {
    fun capturedClassOf(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass
}

data class BackGestureInfo(val swipeEdge: Int, val progress: Float, val touchX: Float, val touchY: Float, val frameTimeMillis: Long)

class ClassName(private val type: Class<*>) {
    fun displayName(): String = type.simpleName
}

object ClassReflection {
    fun classOf(type: Class<*>) = ClassName(type)
}

object Failures {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidValue(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)

    @JvmStatic
    fun readFailure(message: String): Nothing = throw java.io.IOException(message)

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
