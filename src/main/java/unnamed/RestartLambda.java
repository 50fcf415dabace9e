/*
 * Repeats one stored composable call with the composer it is given, picking the target by kind and
 * ORing 1 into the stored flags.
 */
package unnamed;

import kotlin.Unit;

/** Composes titledSurface (kind 0), fullWidthButton (kind 20) or twoLabelRow (kind 21) again. */
public final class RestartLambda implements SuspendFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;
    public final int kind;

    /**
     * The three-argument form leaves fourth null, which suits kinds 20 and 21 since neither reads
     * it.
     */
    public RestartLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    /**
     * This form always makes kind 0, with the title resource first and the text in fourth for
     * titledSurface.
     */
    public RestartLambda(int titleRes, int changedFlags, Producer onClick, UiModifier modifier, String text) {
        this.first = titleRes;
        this.second = onClick;
        this.third = modifier;
        this.fourth = text;
        this.changedFlags = changedFlags;
        this.kind = 0;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        if (kind == 0) {
            UiHelpers.titledSurface((Integer) first, changedFlags | 1, (Producer) second, composer, (UiModifier) third, (String) fourth);
        } else if (kind == 20) {
            UiHelpers.fullWidthButton((SettingsSection) first, (SuspendPredicate) second, (UiModifier) third, composer, changedFlags | 1);
        } else {
            UiHelpers.twoLabelRow((Producer) first, (Producer) second, (Producer) third, composer, changedFlags | 1);
        }
        return Unit.INSTANCE;
    }
}
