// Stand-in for Compose's ComposableLambda: a composable block kept under a key, called with two
// arguments (composer, changed) or three (scope, composer, changed).
package unnamed;

public final class ComposableHolder implements SuspendFunction, ComposableFunction {
    public final Object block;
    public final int key;

    public ComposableHolder(Object block, boolean tracked, int key) {
        this.block = block;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((SuspendFunction) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((ComposableFunction) block).invoke(scope, composer, changed);
    }

    /** Calls a composable block of either kind. */
    static void call(Object block, Object scope, UiComposer composer, int changed) {
        if (block instanceof ComposableHolder) {
            block = ((ComposableHolder) block).block;
        }
        if (block instanceof ComposableFunction) {
            ((ComposableFunction) block).invoke(scope, composer, changed);
        } else if (block != null) {
            ((SuspendFunction) block).invoke(composer, changed);
        }
    }

    /** The texts that a block shows, joined by spaces: what a button or a field label reads. */
    static String collectText(Object block, Object scope, UiComposer composer) {
        LayoutNode collected = new LayoutNode(null, null);
        composer.beginCollect(collected);
        call(block, scope, composer, 6);
        composer.endCollect();
        StringBuilder text = new StringBuilder();
        for (LayoutNode child : collected.children) {
            if (child.leaf instanceof android.widget.TextView) {
                text.append(text.length() == 0 ? "" : " ").append(((android.widget.TextView) child.leaf).getText());
            }
        }
        return text.toString();
    }
}
