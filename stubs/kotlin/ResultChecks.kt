// The one home of kotlin-stdlib's Result.throwOnFailure (published for compiled coroutines): a
// failed step's exception is thrown on. Kotlin callers hand over the Result; Java callers its
// unboxed value, which Result.success wraps back without change.
package unnamed

object ResultChecks {
    @JvmName("throwOnFailureOf")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        Result.success(result).getOrThrow()
    }
}
