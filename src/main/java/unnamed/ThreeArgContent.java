/*
 * Composes one of two card bodies from three untyped captured values, chosen by kind. Kind 12
 * casts all three to Producer and shows their results as texts in a full-width row. Any other kind
 * casts first to SettingsSection for its title and button labels, and uses third as the
 * MutableValue that the button sets.
 */
package unnamed;

import kotlin.Unit;

/**
 * A card's content. Kind 12: a row of the three texts that its producers give. Kind 10: the QRZ
 * section's title and the button that opens its dialog.
 */
public final class ThreeArgContent implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThreeArgContent(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // Only 12 takes the row branch; every other kind falls to the section branch and its
        // casts.
        if (kind == 12) {
            RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer, () -> {
                for (Object label : new Object[] {first, second, third}) {
                    // String.valueOf shows a null result as the text "null".
                    TextComposables.text(String.valueOf(((Producer) label).produce()), composer);
                }
            });
        } else {
            SettingsSection section = (SettingsSection) first;
            TextComposables.text(StringRes.string(section.titleRes, composer), composer);
            Buttons.textButton(StringRes.string(section.buttonRes, composer), new Producer() {
                @Override
                public Object produce() {
                    ((MutableValue) third).setValue(true);
                    return Unit.INSTANCE;
                }
            }, composer);
        }
        return Unit.INSTANCE;
    }
}
