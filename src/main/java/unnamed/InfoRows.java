package unnamed;

/** A row of two labelled values, each text in its colour (null keeps the default), half the width each. */
public final class InfoRows {
    private InfoRows() {}

    public static void render(CharIntPair first, CharIntPair second, UiComposer composer, int changed) {
        RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer, () -> {
            cell(first, composer);
            cell(second, composer);
        });
    }

    private static void cell(CharIntPair item, UiComposer composer) {
        long color = item.second == null ? 0L : ((ColorValue) item.second).value;
        TextComposables.text((String) item.first, new WeightModifier(1f, true), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262140);
    }
}
