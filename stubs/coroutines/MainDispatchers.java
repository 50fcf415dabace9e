// Stand-in for kotlinx-coroutines-android's Dispatchers.Main: runs on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class MainDispatchers {
    private MainDispatchers() {}

    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
}
