// Stand-in name for Compose's Alignment companion values.
package unnamed;

import android.view.Gravity;

public final class Alignments {
    /**
     * Gravity bits here, whereas Compose's alignments are biases from -1 to 1.
     */
    public static final BoxAlignment topStart = new BoxAlignment(Gravity.TOP | Gravity.START);
    public static final BoxAlignment topCenter = new BoxAlignment(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    public static final BoxAlignment center = new BoxAlignment(Gravity.CENTER);
    public static final BoxAlignment centerStart = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.START);
    public static final BoxAlignment centerEnd = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.END);
    public static final HorizontalAlignment start = new HorizontalAlignment(Gravity.START);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);

    private Alignments() {}
}
