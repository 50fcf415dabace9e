package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.rtbishop.look4sat.bg7nta.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Looks up views that registered unhandled key listeners.
 */
public final class UnhandledKeyDispatcher {

    public static final ArrayList EMPTY_LISTENERS = new ArrayList<>();

    public WeakHashMap attachedViews;

    public SparseArray viewData;

    public WeakReference rootRef;

    /**
     * Walks the tracked part of the hierarchy under {@code root}, children last-to-first,
     * and returns the first view found by a child traversal, or null.
     */
    public final View findUnhandledTarget(View root) {
        WeakHashMap attachedViews = this.attachedViews;
        // A view missing from attachedViews is skipped along with its whole subtree; a null map
        // finds nothing.
        if (attachedViews != null && attachedViews.containsKey(root)) {
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                // Children are tried last to first, so the child drawn on top is checked before
                // the ones beneath it.
                for (int idx = viewGroup.getChildCount() - 1; idx >= 0; idx--) {
                    View unhandled = findUnhandledTarget(viewGroup.getChildAt(idx));
                    if (unhandled != null) {
                        return unhandled;
                    }
                }
            }
            ArrayList listeners = (ArrayList) root.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                // only the most recently added listener is consulted
                int last = listeners.size() - 1;
                if (last >= 0) {
                    listeners.get(last).getClass();
                    Errors.unreachable();
                }
            }
        }
        return null;
    }
}
