/*
 * Adapts a composable content function into a two-argument callable that takes a composer and
 * changed flags, with kind choosing how the content is rendered. Kinds 0, 1, 3 and every value
 * other than 2 delegate to a container renderer with fixed changed flags. Kind 2 calls the content
 * directly, guarded by the composer's skip check.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements SuspendFunction {
    public final int kind;
    public final ComposableFunction content;

    /**
     * The flags argument is not stored; only kind and content are kept.
     */
    public ContentLambda(ComposableFunction content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Defaults to kind 2, the direct-call path.
     */
    public ContentLambda(ComposableFunction content) {
        this.kind = 2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableFunction content = this.content;
        UiComposer composer = (UiComposer) obj;
        // Only kind 2 reads this; the other kinds build their own flags.
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0:
                DialogContent.render(content, composer, ChangedFlags.update(439));
                return unit;
            case 1:
                ProvidedContent.render(content, composer, ChangedFlags.update(7));
                return unit;
            case 2:
                {
                    int intValue = changed;
                    // Bit 0, and whether the low two bits equal 2, decide whether the group must
                    // run. When the composer allows skipping, the group is skipped to its end
                    // instead of calling content.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Integer changedFlags = 6;
                        content.invoke(ComposeScope.INSTANCE, composer, changedFlags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                ListContent.render(content, composer, ChangedFlags.update(7));
                return unit;
            // Any kind above 3 uses the scaffold renderer.
            default:
                ScaffoldContent.render(content, composer, ChangedFlags.update(55));
                return unit;
        }
    }
}
