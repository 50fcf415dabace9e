// Stand-ins for kotlin-stdlib's Lazy implementations (SynchronizedLazyImpl, SafePublicationLazyImpl
// and UnsafeLazyImpl, which it keeps internal): the value is computed by the initializer on first
// use and then kept; Sentinels.UNSET marks a value not computed yet.
package unnamed

object Sentinels {
    @JvmField
    val UNSET = Any()

    @JvmField
    val instance = Any()
}

class LockedLazy(private var initializer: Producer?) : Lazy<Any?> {
    private var cached: Any? = Sentinels.UNSET

    override val value: Any?
        get() = synchronized(this) {
            if (cached === Sentinels.UNSET) {
                cached = initializer!!.produce()
                initializer = null
            }
            cached
        }

    override fun isInitialized() = cached !== Sentinels.UNSET
}

open class PublishedLazy : Lazy<Any?> {
    var initializer: Producer? = null

    @Volatile
    override var value: Any? = Sentinels.UNSET
        get() {
            if (field === Sentinels.UNSET) {
                val computed = initializer!!.produce()
                if (field === Sentinels.UNSET) field = computed
            }
            return field
        }

    override fun isInitialized() = value !== Sentinels.UNSET
}

class UnguardedLazy : PublishedLazy()
