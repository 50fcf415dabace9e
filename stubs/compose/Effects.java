// Stand-in for Compose's LaunchedEffect, DisposableEffect and SideEffect. Each runs after the pass
// that composed it; a launched or disposable effect starts again when its keys change, and is
// cancelled or disposed when its keys change or its group leaves the composition.
package unnamed;

import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Effects {
    static final CompositionLocalKey SCOPE = new CompositionLocalKey(null);

    private Effects() {}

    private static final class Running implements UiComposer.Disposable {
        final Object[] keys;
        Job job;
        DisposableResult result;
        boolean gone;

        Running(Object[] keys) {
            this.keys = keys;
        }

        @Override
        public void dispose() {
            gone = true;
            if (job != null) {
                job.cancel(null);
            }
            if (result != null) {
                result.dispose();
                result = null;
            }
        }
    }

    /** The effect of these keys: the one already running, or null once a new one is remembered. */
    private static Running remember(UiComposer composer, Object[] keys) {
        Object slot = composer.rememberedValue();
        if (slot instanceof Running && Arrays.equals(((Running) slot).keys, keys)) {
            return null;
        }
        Running running = new Running(keys);
        composer.updateRememberedValue(running);
        return running;
    }

    public static void launchedEffect(Object block, UiComposer composer, Object key) {
        Running running = remember(composer, new Object[] {key});
        if (running == null) {
            return;
        }
        CoroutineScope scope = (CoroutineScope) composer.consume(SCOPE);
        Function2 suspendBlock = block instanceof Function2 ? (Function2) block : (scopeArg, continuation) -> ((SuspendFunction) block).invoke(scopeArg, continuation);
        composer.afterPass(() -> {
            if (!running.gone) {
                running.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendBlock);
            }
        });
    }

    public static void disposableEffect(Object key1, Object key2, SuspendPredicate effect, UiComposer composer) {
        Running running = remember(composer, new Object[] {key1, key2});
        if (running == null) {
            return;
        }
        composer.afterPass(() -> {
            if (!running.gone) {
                running.result = (DisposableResult) effect.invoke(running);
            }
        });
    }

    /** Runs action after every pass that reaches it. */
    public static void sideEffect(Producer action, UiComposer composer) {
        composer.afterPass(action::invoke);
    }

    /** The scope that the content's launched work runs in, cancelled with the host. */
    public static CoroutineScopeRef rememberScope(UiComposer composer) {
        return new CoroutineScopeRef((CoroutineScope) composer.consume(SCOPE));
    }
}
