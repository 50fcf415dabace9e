/*
 * Releases one of several kinds of resources, picking the teardown by the type code given at
 * construction and casting target to match. The branches unregister an activity-result launcher
 * and drop any results still pending for it, dismiss dialogs and sheets, remove popups, finish
 * text toolbars, close or cancel resources and jobs, detach view listeners, clear references, and
 * close or shut down executors. Any type not listed falls through to cancelling a task. Each call
 * acts once on the stored target, and no state is shared between branches.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import androidx.core.os.BundleCompat;
import kotlinx.coroutines.Job;

import com.rtbishop.look4sat.bg7nta.R;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CleanupRunnable implements DisposableResult {
    public final int type;
    public final Object target;

    public CleanupRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int i = this.type;
        boolean interrupted = false;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Type 0 needs an initialized launcher. A null launcher skips to the illegal-state
                // error below.
                ResultLauncher launcher = ((LauncherHolder) obj).launcher;
                if (launcher != null) {
                    ResultRegistry resultRegistry = launcher.registry;
                    String key = launcher.key;
                    Bundle registry = resultRegistry.pendingResults;
                    LinkedHashMap parsed = resultRegistry.parsedResults;
                    key.getClass();
                    // Keys still in launchedKeys keep their request-code mapping. Other keys lose
                    // both the keyToCode and the codeToKey entries.
                    if (!resultRegistry.launchedKeys.contains(key)) {
                        Integer remove = (Integer) resultRegistry.keyToCode.remove(key);
                        if (remove != null) {
                            resultRegistry.codeToKey.remove(remove);
                        }
                    }
                    resultRegistry.callbacks.remove(key);
                    resultRegistry.lifecycleContainers.remove(key);
                    // Results are dropped from both stores, parsed and bundled, and each drop is
                    // logged as a warning with its value.
                    if (parsed.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsed.get(key));
                        parsed.remove(key);
                    }
                    if (registry.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + ((ResultData) BundleCompat.getParcelable(registry, key, ResultData.class)));
                        registry.remove(key);
                    }
                    // The key's callback was removed just above, so a non-null entry here raises
                    // Errors.illegalState.
                    if (resultRegistry.callbacks.get(key) != null) {
                        Errors.illegalState();
                        return;
                    }
                    return;
                }
                Errors.illegalState("Launcher has not been initialized");
                return;
            case 1:
                DialogWrapper dialog = (DialogWrapper) obj;
                // The dialog is dismissed before its composition is disposed. Sheets in type 12
                // use the same order.
                dialog.dismiss();
                dialog.composition.dispose();
                return;
            case 2:
                PopupLayout popup = (PopupLayout) obj;
                // The lifecycle-owner tag is cleared before the popup view is removed
                // synchronously from the window manager.
                popup.disposeComposition();
                popup.setTag(R.id.view_tree_lifecycle_owner, (Object) null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            case 3:
                TextToolbar toolbar = (TextToolbar) obj;
                ToolbarState toolbarState = toolbar.state;
                // Any pending callback runs before toolbarState.clear() resets the state.
                Producer callback = toolbarState.callback;
                if (callback != null) {
                    callback.invoke();
                }
                toolbarState.clear();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // actionMode is nulled in every case, even when it was already absent.
                toolbar.actionMode = null;
                return;
            case 4:
                // Only a non-null lazy value is closed.
                Resource resource = (Resource) ((ResourceHolder) obj).lazyResource.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 5:
                Job job = ((JobOwner) obj).job;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 6:
                ((EffectHost) obj).handle.dispose();
                return;
            case 7:
                ((Controller) obj).release();
                return;
            case 8:
                LayoutListener listener = (LayoutListener) obj;
                View view = listener.view;
                // The global-layout listener is removed only while the listening flag is set, and
                // the flag is reset so a later pass does not remove it again. The attach-state
                // listener is removed unconditionally.
                if (listener.listening) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener.listening = false;
                }
                view.removeOnAttachStateChangeListener(listener);
                return;
            case 9:
                ((ReferenceHolder) obj).current = null;
                return;
            case 10:
                TokenOwner owner = (TokenOwner) obj;
                ActiveToken token = owner.token;
                if (token != null) {
                    // The token is marked inactive before the owner drops its reference to it.
                    token.active = false;
                }
                owner.token = null;
                return;
            case 11:
                ((DisposableState) obj).disposed = true;
                return;
            case 12:
                SheetWrapper sheet = (SheetWrapper) obj;
                sheet.dismiss();
                sheet.composition.dispose();
                return;
            case 13:
                CloseableExecutor executor = (CloseableExecutor) obj;
                boolean isCloseable = executor instanceof AutoCloseable;
                boolean terminated = false;
                // AutoCloseable executors use close(). Otherwise only an ExecutorService is
                // accepted, and any other type throws IllegalArgumentException.
                if (isCloseable) {
                    executor.close();
                    return;
                } else {
                    boolean isExecutor = (Object) executor instanceof ExecutorService;
                    if (isExecutor) {
                        ExecutorService executorService = (ExecutorService) (Object) executor;
                        // The shared ForkJoinPool common pool is left running.
                        if (executorService == ForkJoinPool.commonPool()) {
                            return;
                        }
                        // An already terminated executor is skipped. Otherwise shutdown() stops
                        // new tasks, and the loop waits in one-day chunks until termination.
                        if (!executorService.isTerminated()) {
                            executorService.shutdown();
                            // keep waiting; on interruption force shutdown once and restore the flag afterwards
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            // The interrupt flag swallowed by awaitTermination is restored, so
                            // callers still see the interruption.
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        return;
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            default:
                ((CancellableTask) ((Cancellable) obj)).cancel(null);
                return;
        }
    }
}
