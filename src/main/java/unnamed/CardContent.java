package unnamed;

import kotlin.Unit;

/**
 * A settings card's content: its title and a row of three buttons. Kind 13 belongs to a GroupSpec;
 * kind 10 to a CardSpec, whose constructor takes the first, third and second actions in that order.
 */
public final class CardContent implements ComposableFunction {
    public final Object spec;
    public final Producer a;
    public final Producer b;
    public final Producer c;
    public final int kind;

    public CardContent(Object spec, Producer a, Producer b, Producer c, int kind) {
        this.spec = spec;
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        int title;
        int[] labels;
        Producer[] actions;
        if (kind == 13) {
            GroupSpec group = (GroupSpec) spec;
            title = group.titleRes;
            labels = new int[] {group.firstRes, group.secondRes, group.thirdRes};
            actions = new Producer[] {a, b, c};
        } else {
            CardSpec card = (CardSpec) spec;
            title = card.titleRes;
            labels = new int[] {card.firstRes, card.secondRes, card.thirdRes};
            actions = new Producer[] {a, c, b};
        }
        TextComposables.text(StringRes.string(title, composer), composer);
        RowLayout.row(BaseModifier.empty, 4f, composer, () -> {
            for (int i = 0; i < 3; i++) {
                Buttons.textButton(StringRes.string(labels[i], composer), actions[i], composer);
            }
        });
        return Unit.INSTANCE;
    }
}
