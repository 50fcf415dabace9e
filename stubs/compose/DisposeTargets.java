// Stand-ins for what the recovered DisposableEffect results clean up: an activity result registry
// (ResultRegistry, with ResultData, androidx.activity's ActivityResult) and the holder of a
// launcher, dialog and sheet windows (DialogWrapper, SheetWrapper), a popup window (PopupLayout), the
// text toolbar (TextToolbar, ToolbarState), lazily made resources, job owners, effect hosts,
// controllers, a global layout listener (LayoutListener), references, active tokens, a disposed
// flag, a closeable executor and a cancellable.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class ResultRegistry {
    final Bundle pendingResults = new Bundle();
    final LinkedHashMap parsedResults = new LinkedHashMap();
    final Set launchedKeys = new HashSet();
    final Map keyToCode = new LinkedHashMap();
    final Map codeToKey = new LinkedHashMap();
    final Map lifecycleContainers = new LinkedHashMap();
    final Map callbacks = new LinkedHashMap();
}

final class ResultData {}

final class LauncherHolder {
    ResultLauncher launcher;
}

class Composition {
    boolean disposed;

    void dispose() {
        disposed = true;
    }
}

class DialogWrapper {
    final Composition composition = new Composition();
    boolean dismissed;

    void dismiss() {
        dismissed = true;
    }
}

final class SheetWrapper extends DialogWrapper {}

class PopupLayout extends View {
    final WindowManager windowManager;

    PopupLayout(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    void disposeComposition() {
    }
}

final class ToolbarState {
    Producer callback;

    void clear() {
        callback = null;
    }
}

final class TextToolbar {
    final ToolbarState state = new ToolbarState();
    ActionMode actionMode;
}

interface Resource {
    void close();
}

final class ResourceHolder {
    kotlin.Lazy lazyResource;
}

final class JobOwner {
    kotlinx.coroutines.Job job;
}

final class EffectHost {
    DisposableResult handle;
}

interface Controller {
    void release();
}

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    final View view;
    boolean listening;

    LayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}

final class ReferenceHolder {
    Object current;
}

final class ActiveToken {
    boolean active = true;
}

final class TokenOwner {
    ActiveToken token;
}

final class DisposableState {
    boolean disposed;
}

interface CloseableExecutor extends java.util.concurrent.Executor, AutoCloseable {
    @Override
    void close();
}

interface Cancellable {}
