// Stand-in for Compose's ComposeView: the one Android view that shows composed content. It composes
// on the main thread, updates its views to the new tree, then runs the pass's effects; a state
// change composes it again. The content scrolls vertically when it is taller than the host; each
// open dialog lies above it, over a scrim that takes the taps, and scrolls when it is taller.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public class ComposeHost extends FrameLayout {
    private static final List<ComposeHost> live = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** What a dialog lies on: Material 3's scrim, black at 32 %. */
    private static final int SCRIM = 0x52000000;

    public final UiComposer composer;
    /** Where launched effects run: the main thread. */
    final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post)));
    private SuspendFunction content;
    private boolean pending;
    private final Runnable recomposer = this::recompose;
    private final FrameLayout page;

    public ComposeHost(Context context) {
        super(context);
        composer = new UiComposer(context);
        composer.provided.put(AndroidLocals.context, context);
        composer.provided.put(Effects.SCOPE, scope);
        composer.provided.put(Locals.DENSITY, new DensityInfo(context.getResources().getDisplayMetrics().density));
        composer.provided.put(Locals.WINDOW_INFO, new PlatformWindowInfo(this));
        composer.provided.put(Locals.URI_HANDLER, new UriOpener(context));
        live.add(this);
        page = new FrameLayout(context);
        ScrollView scroller = new ScrollView(context);
        scroller.setFillViewport(true);
        scroller.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows content: a composable called with the composer and the changed flags. */
    public void setContent(SuspendFunction content) {
        this.content = content;
        recompose();
    }

    public void recompose() {
        pending = false;
        if (content == null) {
            return;
        }
        LayoutNode tree = composer.compose(content);
        // The page, a box, shows the tree: the views of the last pass are updated, as toView tells.
        tree.toView(getContext(), page);
        // A dialog that stays open keeps its scrim and scroller, so it keeps its scroll position.
        int shown = 1;
        for (Map.Entry<LayoutNode, Producer> dialog : composer.dialogs.entrySet()) {
            if (shown == getChildCount()) {
                FrameLayout scrim = new FrameLayout(getContext());
                scrim.setBackgroundColor(SCRIM);
                scrim.addView(new ScrollView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            FrameLayout scrim = (FrameLayout) getChildAt(shown++);
            scrim.setOnClickListener(tapped -> dialog.getValue().produce());
            ScrollView scroller = (ScrollView) scrim.getChildAt(0);
            LayoutNode.place(scroller, Collections.singletonList(dialog.getKey().toView(getContext(), scroller.getChildAt(0))), null);
        }
        removeViews(shown, getChildCount() - shown);
        composer.runAfterPass();
    }

    /**
     * A view posts its click when a touch ends; a pass that is due then waits until the click has
     * run, so that it does not take the view away first.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (pending && event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            main.removeCallbacks(recomposer);
            main.post(recomposer);
        }
        return handled;
    }

    /** Ends the composition: its effects are disposed and it no longer recomposes. */
    public void dispose() {
        live.remove(this);
        content = null;
        composer.disposeAll();
        CoroutineScopeKt.cancel(scope, null);
    }

    static void invalidateAll() {
        for (ComposeHost host : live) {
            if (!host.pending) {
                host.pending = true;
                main.post(host.recomposer);
            }
        }
    }
}
