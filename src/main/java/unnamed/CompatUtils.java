/*
 * Thin static wrappers that pass fixed arguments to Android platform calls for bitmaps,
 * notifications, autofill, view structures and starting services. Each method makes exactly one
 * platform call and adds no checks of its own.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.ViewStructure;

import com.rtbishop.look4sat.app.AprsForegroundService;

public abstract class CompatUtils {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        // Passes no display metrics and requests an alpha channel, in the given colour space.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static Notification.Builder createNotificationBuilder(AprsForegroundService context) {
        // Binds the builder to the fixed channel id "aprs_service". On platform levels that use
        // channels, that channel must exist for the notification to show.
        return new Notification.Builder(context, "aprs_service");
    }

    public static void markImportantForAutofill(AppView view) {
        view.setImportantForAutofill(1);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        structure.setInputType(129);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Makes the same call as startForegroundCompat; the started service is then expected by the
     * platform to call startForeground promptly.
     */
    public static void startServiceInForeground(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
