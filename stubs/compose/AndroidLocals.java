// Stand-in name for Compose's LocalContext: the Context of the composing view.
package unnamed;

public final class AndroidLocals {
    public static final CompositionLocalKey context = new CompositionLocalKey(null);

    private AndroidLocals() {}
}
