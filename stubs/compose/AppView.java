// Stand-in for Compose's AndroidComposeView, the android.view.View that hosts composed content, with
// its root node and the insets it is handed.
package unnamed;

import android.content.Context;
import android.view.View;

public class AppView extends android.widget.FrameLayout {
    /** The root of the composed tree, whose chain the insets listener measures. */
    public final LayoutNode root = new LayoutNode(null, null);
    /** ViewTreeObserver's hidden dispatchOnScrollChanged, once looked up. */
    public static java.lang.reflect.Method dispatchOnScrollChangedMethod;

    public AppView(Context context) {
        super(context);
    }

    /** Hands window insets to the composed content; the stand-in's content takes none. */
    public InsetsCompat dispatchInsets(InsetsCompat insets) {
        return insets;
    }
}
