/*
 * Eight shared composables, each showing one fixed string resource. Seven label the APRS form's
 * fields, and one is the text of its permission button.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The APRS form's field labels and its button's text: each a composable that shows one string. */
public final class AprsFieldLabels implements SuspendFunction {
    /**
     * Static instances reused wherever the form needs a label, instead of new lambdas per
     * composition.
     */
    public static final AprsFieldLabels callsign = new AprsFieldLabels(R.string.prefs_aprs_callsign);
    public static final AprsFieldLabels passcode = new AprsFieldLabels(R.string.prefs_aprs_passcode);
    public static final AprsFieldLabels comment = new AprsFieldLabels(R.string.prefs_aprs_comment);
    public static final AprsFieldLabels latitude = new AprsFieldLabels(R.string.prefs_aprs_latitude);
    public static final AprsFieldLabels longitude = new AprsFieldLabels(R.string.prefs_aprs_longitude);
    public static final AprsFieldLabels ssid = new AprsFieldLabels(R.string.prefs_aprs_ssid);
    public static final AprsFieldLabels digiPath = new AprsFieldLabels(R.string.prefs_aprs_path);
    public static final AprsFieldLabels buttonContent = new AprsFieldLabels(R.string.prefs_aprs_permission);

    /**
     * A string resource id, resolved on each composition, so a locale change shows the new text.
     */
    public final int text;

    /**
     * Private, so these eight instances are the only ones.
     */
    private AprsFieldLabels(int text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(StringRes.string(text, (UiComposer) composer), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
