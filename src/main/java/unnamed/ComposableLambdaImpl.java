/*
 * Acts as a three-argument composable function whose branch is picked by kind. Content is cast to
 * a different type in each branch, so kind and content must be built to match. Kind 0 takes a
 * modifier and the composer, reads the local color, and returns the modifier extended by a draw
 * block built from that color, the producer and flag. Any other kind takes a container scope, the
 * composer and an Integer of change flags. It then either renders an indicator centered in that
 * scope with the theme's primary and accent colors, or skips the group.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambdaImpl implements ComposableFunction {
    public final Object content;
    public final boolean flag;
    public final int kind;

    public ComposableLambdaImpl(Object content, boolean flag, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object receiver, Object compose, Object changed) {
        int k = this.kind;
        Object obj = this.content;
        switch (k) {
            case 0:
                Producer adapter = (Producer) obj;
                UiModifier acc = (UiModifier) receiver;
                UiComposer composer = (UiComposer) compose;
                composer.startReplaceGroup(-196777734);
                ColorValue overscroll = (ColorValue) composer.consume(ColorLocals.localColor);
                long color = overscroll.value;
                // The cached draw block is rebuilt when the color, producer or flag reports a
                // change, or when the slot still holds the empty marker on first composition;
                // otherwise the remembered instance is reused.
                boolean changedArgs = composer.changed(color);
                changedArgs |= composer.changed(adapter);
                boolean reverse = this.flag;
                changedArgs |= composer.changed(reverse);
                Object nextValue = composer.rememberedValue();
                if (changedArgs || nextValue == SlotMarkers.empty) {
                    nextValue = new ColorDrawBlock(color, adapter, reverse);
                    composer.updateRememberedValue(nextValue);
                }
                UiModifier next = ModifierExtensions.drawWith(acc, (SuspendPredicate) nextValue);
                composer.endGroup(false);
                return next;
            default:
                IndicatorModel factory = (IndicatorModel) obj;
                ContainerScope factor = (ContainerScope) receiver;
                UiComposer composer2 = (UiComposer) compose;
                int flags = (Integer) changed;
                // When neither bit 2 nor bit 4 is set, the receiver's change state is left to be
                // checked here: a change adds 4 and no change adds 2.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(factor) ? 4 : 2;
                }
                // With flags 2 the masked value is 2, which differs from 18, so true is passed;
                // only flags carrying 2 and 16 without 1 pass false.
                boolean shouldComposeChild = composer2.shouldExecute(flags & 1, (flags & 0x13) != 18);
                if (shouldComposeChild) {
                    IndicatorRenderer callback = IndicatorRenderer.instance;
                    CompositionLocalKey factory2 = ThemeLocals.colors;
                    ThemeColors navBackStackEntry = (ThemeColors) composer2.consume(factory2);
                    long accentColor = navBackStackEntry.accent;
                    long primaryColor = ((ThemeColors) composer2.consume(factory2)).primary;
                    UiModifier aligned = ContainerScope.align(BaseModifier.empty, Alignments.center);
                    boolean flag = this.flag;
                    callback.render(factory, flag, aligned, primaryColor, accentColor, 0.0f, composer2, 1572864, 32);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
