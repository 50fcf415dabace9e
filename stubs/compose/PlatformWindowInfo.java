// Stand-in for Compose's WindowInfo: the size of the window that holds the content.
package unnamed;

import android.view.View;

public final class PlatformWindowInfo {
    private final View view;

    public PlatformWindowInfo(View view) {
        this.view = view;
    }

    /** Width and height in pixels, packed as width << 32 | height. */
    public long containerSize() {
        View root = view.getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return (long) width << 32 | (height & 0xffffffffL);
    }
}
