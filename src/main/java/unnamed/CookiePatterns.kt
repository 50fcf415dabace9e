package unnamed

/** The parts of a browser's JSON cookie list: one object per cookie, with its name and value. */
object CookiePatterns {
    @JvmField
    val ENTRY = Regex("\\{[^{}]*\\}")

    @JvmField
    val NAME = Regex("\"name\"\\s*:\\s*\"([^\"]*)\"")

    @JvmField
    val VALUE = Regex("\"value\"\\s*:\\s*\"([^\"]*)\"")
}

/**
 * The steps that turn a JSON cookie list into a Cookie header. Kind 5: a cookie object's match to
 * its (name, value); 6: whether it has a name and a value; 7: the "name=value" pair.
 */
class CookieTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        5 -> (item as MatchResult).value.let { Pair(CookiePatterns.NAME.find(it)?.groupValues?.get(1), CookiePatterns.VALUE.find(it)?.groupValues?.get(1)) }
        6 -> (item as Pair<*, *>).let { !(it.first as String?).isNullOrBlank() && it.second != null }
        else -> (item as Pair<*, *>).let { "${it.first}=${it.second}" }
    }
}
