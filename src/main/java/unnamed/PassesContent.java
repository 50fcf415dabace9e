/*
 * Builds the Passes screen from the app container. It collects the filter settings and the pass
 * list as Compose state and remembers a computing flag across recompositions. A recompute action
 * and an hours callback go to the time range selector. Below the selector, days splits the passes
 * into dates, and each date is shown in its own group keyed by its label, with one line per pass
 * giving the satellite name, the start and the end.
 */
package unnamed;

import android.content.Context;
import com.rtbishop.look4sat.MainApplication;
import com.rtbishop.look4sat.bg7nta.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

/**
 * The Passes destination: the time range selector with the pass filter's hours, and the passes in
 * that range grouped per day. Choosing a range saves the filter and computes the passes again.
 */
public final class PassesContent {
    private PassesContent() {}

    public static void content(UiComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        AppContainer container = ((MainApplication) context.getApplicationContext()).appContainer();
        TrackingRepository tracking = container.tracking.getValue();
        SettingsStore settings = container.settings.getValue();
        FilterSettings filter = (FilterSettings) Flows.collectAsState(settings.getFilterSettings(), composer).getValue();
        List passes = (List) Flows.collectAsState(tracking.getPasses(), composer).getValue();
        Object remembered = composer.rememberedValue();
        // SlotMarkers.empty marks the first composition: the flag is created once, starting at
        // false, and the same instance is reused after that.
        if (remembered == SlotMarkers.empty) {
            remembered = UiHelpers.createMutableState(false);
            composer.updateRememberedValue(remembered);
        }
        MutableValue computing = (MutableValue) remembered;
        CoroutineScopeRef scope = Effects.rememberScope(composer);
        // Reruns the prediction with the filter collected in this composition, without saving
        // anything.
        Producer compute = new Producer() {
            @Override
            public Object produce() {
                tracking.refreshIn(scope.coroutineScope, filter, computing);
                return Unit.INSTANCE;
            }
        };
        SuspendPredicate onHours = new SuspendPredicate() {
            @Override
            public Object invoke(Object hours) {
                // Keeps the current minimum elevation and replaces only the hours, which must
                // arrive as an Integer.
                FilterSettings chosen = new FilterSettings((Integer) hours, filter.minElevation);
                // Predicting first: the repository then leaves the saved filter to it.
                tracking.refreshIn(scope.coroutineScope, chosen, computing);
                settings.saveFilter(chosen);
                return Unit.INSTANCE;
            }
        };
        ColumnLayout.column(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 4f, composer, () -> {
            new TimeRangeSelector((Boolean) computing.getValue(), compute, filter.hoursAhead, onHours).invoke(ComposeScope.INSTANCE, composer, 0);
            List days = days(passes);
            if (days.isEmpty()) {
                TextComposables.text(StringRes.string(R.string.passes_none, composer), composer);
            }
            // HH:mm in Locale.ROOT formats with the default time zone, the same zone that days
            // uses for its labels, so the times match their heading.
            SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ROOT);
            for (Object item : days) {
                SatDay day = (SatDay) item;
                // Keying the group by the label's hash matches each day's content by its date
                // across recompositions, not by its position.
                composer.startReplaceGroup(day.dateLabel.hashCode());
                TextComposables.text(day.dateLabel, null, 0L, ComposeUtils.sp(16), null, TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 0);
                for (Object slot : day.slots) {
                    OrbitalPass pass = (OrbitalPass) slot;
                    TextComposables.text(pass.getSatellite().getTLE().getName() + "  " + time.format(new Date(pass.getStartTime())) + " - "
                            + time.format(new Date(pass.getEndTime())), composer);
                }
                composer.endGroup(false);
            }
        });
    }

    /** The passes per day of their start (the device's time zone), in order. */
    public static List days(List passes) {
        // The default locale and time zone are used, and passes are grouped by this text, so a day
        // ends at local midnight.
        SimpleDateFormat label = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
        List<SatDay> days = new ArrayList<>();
        for (Object item : passes) {
            OrbitalPass pass = (OrbitalPass) item;
            String date = label.format(new Date(pass.getStartTime()));
            // Only neighbouring passes are merged, because a new group starts whenever the label
            // differs from the last group's. Passes must be sorted by start time to get one group
            // per date; starts on Mon, Mon, Tue, Mon give three groups.
            if (days.isEmpty() || !days.get(days.size() - 1).dateLabel.equals(date)) {
                days.add(new SatDay(date, new ArrayList()));
            }
            days.get(days.size() - 1).slots.add(pass);
        }
        // An empty pass list gives an empty list, and content then shows the no-passes text.
        return days;
    }
}
