// Stand-in for androidx.window's default WindowInfoTracker decorator: hands the tracker on unchanged.
package unnamed;

public final class BackendLambda implements SuspendPredicate {
    public BackendLambda(int kind) {
    }

    @Override
    public Object invoke(Object tracker) {
        return tracker;
    }
}
