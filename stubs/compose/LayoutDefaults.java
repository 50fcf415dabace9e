// Stand-in name for Compose's Arrangement.Top and Arrangement.Start, and for Image.
package unnamed;

import android.view.Gravity;
import android.widget.ImageView;

public final class LayoutDefaults {
    public static final VerticalArrangement top = new GravityArrangement(Gravity.TOP);
    public static final HorizontalArrangement start = new GravityArrangement(Gravity.START);

    private LayoutDefaults() {}

    /**
     * This stub ignores alignment, contentScale, alpha and colorFilter and always fits centred;
     * Compose's Image applies each.
     */
    public static void image(Painter painter, String contentDescription, UiModifier modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, UiComposer composer, int changed, int defaults) {
        ImageView view = new ImageView(composer.context);
        view.setImageResource(painter.resource);
        view.setContentDescription(contentDescription);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        composer.emit(view, modifier);
    }
}
