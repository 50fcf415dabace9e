// The one home of kotlin-stdlib's Result.throwOnFailure (kotlin.ResultKt, published for compiled
// coroutines): a failed step's exception is thrown on.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
