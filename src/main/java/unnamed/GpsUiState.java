package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the GPS locator screen shows. Its sixteen properties in order: header, time, first label
 * and value, second label and value, main value (the locator), the nine grid labels, the marker's
 * x and y, then the flags active, error, enable-GPS button, loading, wait hint and time shown.
 * In the masks, bit i set means property i takes its default (in the constructor) or keeps its
 * value (in copy).
 */
public final class GpsUiState {
    public final String headerText;
    public final String timeText;
    public final String firstLabel;
    public final String firstValue;
    public final String secondLabel;
    public final String secondValue;
    public final String mainValue;
    public final List gridLabels;
    public final int markerX;
    public final int markerY;
    public final boolean activeIndicator;
    public final boolean errorIndicator;
    public final boolean showEnableGps;
    public final boolean loading;
    public final boolean showWaitHint;
    public final boolean showTime;

    private GpsUiState(String headerText, String timeText, String firstLabel, String firstValue,
            String secondLabel, String secondValue, String mainValue, List gridLabels, int markerX,
            int markerY, boolean[] flags) {
        this.headerText = headerText;
        this.timeText = timeText;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.mainValue = mainValue;
        this.gridLabels = gridLabels;
        this.markerX = markerX;
        this.markerY = markerY;
        this.activeIndicator = flags[0];
        this.errorIndicator = flags[1];
        this.showEnableGps = flags[2];
        this.loading = flags[3];
        this.showWaitHint = flags[4];
        this.showTime = flags[5];
    }

    /** Properties 1 to 9 as given unless masked; the header and the flags take their defaults. */
    public GpsUiState(String timeText, String firstLabel, String firstValue, String secondLabel,
            String secondValue, String mainValue, List gridLabels, int markerX, int markerY, int mask) {
        this("", pick(mask, 1, timeText, ""), pick(mask, 2, firstLabel, ""), pick(mask, 3, firstValue, ""),
            pick(mask, 4, secondLabel, ""), pick(mask, 5, secondValue, ""), pick(mask, 6, mainValue, ""),
            pick(mask, 7, gridLabels, Collections.nCopies(9, "")), pick(mask, 8, markerX, 95), pick(mask, 9, markerY, 95),
            new boolean[] {true, false, false, false, false, true});
    }

    /** A copy with the header (property 0) and the six flags (properties 10 to 15) unless masked. */
    public static GpsUiState copy(GpsUiState state, String headerText, boolean activeIndicator,
            boolean errorIndicator, boolean showEnableGps, boolean loading, boolean showWaitHint,
            boolean showTime, int mask) {
        boolean[] given = {activeIndicator, errorIndicator, showEnableGps, loading, showWaitHint, showTime};
        boolean[] kept = {state.activeIndicator, state.errorIndicator, state.showEnableGps, state.loading,
            state.showWaitHint, state.showTime};
        boolean[] flags = new boolean[6];
        for (int i = 0; i < 6; i++) {
            flags[i] = pick(mask, 10 + i, given[i], kept[i]);
        }
        return new GpsUiState(pick(mask, 0, headerText, state.headerText), state.timeText, state.firstLabel,
            state.firstValue, state.secondLabel, state.secondValue, state.mainValue, state.gridLabels,
            state.markerX, state.markerY, flags);
    }

    private static <T> T pick(int mask, int bit, T given, T fallback) {
        return (mask & (1 << bit)) != 0 ? fallback : given;
    }

    private Object[] values() {
        return new Object[] {headerText, timeText, firstLabel, firstValue, secondLabel, secondValue, mainValue,
            gridLabels, markerX, markerY, activeIndicator, errorIndicator, showEnableGps, loading, showWaitHint,
            showTime};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GpsUiState && Arrays.equals(values(), ((GpsUiState) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "GpsUiState" + Arrays.toString(values());
    }
}
