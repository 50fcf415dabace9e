/*
 * Paints a scrolling heat chart of sampled frames from a SampleBuffer, then overlays guides,
 * markers and a progress strip. The frames are copied under the buffer's lock and scanned for
 * their largest value, which scales every sample into 0..1. Each row becomes a band of horizontal
 * gradient cells, one per pair of neighbouring samples, coloured by ChartPainter.levelColor. A
 * tinted band between a quarter and three quarters of the width and its two edge lines come next.
 * Markers draw only when offset is non-zero, and the bottom progress strip draws only when
 * progress is positive.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ChartDrawer implements SuspendPredicate {
    public final State colorScheme;
    public final Float highlight;
    public final float offset;
    public final float progress;
    public final SampleBuffer series;

    public ChartDrawer(SampleBuffer series, Float highlight, float offset, float progress, State colorScheme) {
        this.series = series;
        this.highlight = highlight;
        this.offset = offset;
        this.progress = progress;
        this.colorScheme = colorScheme;
    }

    @Override
    public Object invoke(Object object) {
        SampleBuffer series = this.series;
        Float highlight = this.highlight;
        float offset = this.offset;
        float progress = this.progress;
        State colorScheme = this.colorScheme;
        DrawContext onDraw = (DrawContext) object;
        ((Number) colorScheme.getValue()).intValue();
        // The background is filled first so that every later layer draws over it.
        DrawContext.drawRect(onDraw, ColorConversions.fromArgb(4278191631L), 0, onDraw.size(), 0.0f, 122);
        List rows;
        // The copy is taken inside series.lock, so the drawing loops below iterate a snapshot that
        // writers to series.frames cannot change.
        synchronized (series.lock) {
            rows = CollectionsKt.toList(series.frames);
        }
        Iterator it = rows.iterator();
        // Because max starts at 0, an empty buffer or one with only non-positive samples leaves it
        // at 0 and skips the heat map.
        float max = 0.0f;
        while (it.hasNext()) {
            float[] fArr = (float[]) it.next();
            for (float value : fArr) {
                if (value > max) {
                    max = value;
                }
            }
        }
        // The guard avoids dividing by zero and ensures rows is non-empty, so CollectionsKt.first
        // below cannot fail.
        if (max > 0.0f) {
            // size() packs width as float bits in the high 32 bits and height in the low 32. For
            // example, a height of 300 with 100 rows gives rows 3 px tall.
            float rowHeight = Float.intBitsToFloat((int) (onDraw.size() & 4294967295L)) / rows.size();
            // Column width uses only the first row's length. For example, a width of 400 with 200
            // samples gives 2 px per column.
            float columnWidth = Float.intBitsToFloat((int) (onDraw.size() >> 32)) / ((float[]) CollectionsKt.first(rows)).length;
            Iterator it2 = rows.iterator();
            int rowIndex = 0;
            while (it2.hasNext()) {
                int nextRow = rowIndex + 1;
                float[] row = (float[]) it2.next();
                float top = ((float) rowIndex) * rowHeight;
                // A row of n samples gives n-1 cells, so a row with a single sample draws nothing.
                int length2 = row.length - 1;
                for (int column = 0; column < length2; column++) {
                    // Each sample is divided by the global max and clamped. For example, 5 with a
                    // max of 20 gives 0.25.
                    float start = ComposeUtils.clamp(row[column] / max, 0.0f, 1.0f);
                    float end = ComposeUtils.clamp(row[column + 1] / max, 0.0f, 1.0f);
                    // skip segments whose both ends stay below the threshold
                    if (!(start < 0.06f) || !(end < 0.06f)) {
                        // The gradient runs from offset (0,0) to (+infinity,0), so the colour
                        // changes only horizontally across the cell.
                        GradientBrush brush = new GradientBrush(CollectionsKt.listOf(new ColorValue[] {new ColorValue(ChartPainter.levelColor(start)), new ColorValue(ChartPainter.levelColor(end))}), (((long) Float.floatToRawIntBits(0.0f)) << 32) | ((long) Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY)) << 32) | ((long) Float.floatToRawIntBits(0.0f) & 4294967295L));
                        // The cell's top-left is (column*columnWidth, top), and its size is
                        // columnWidth+1 by rowHeight+1, so neighbouring cells overlap by one
                        // pixel.
                        DrawContext.drawBrushRect(onDraw, brush, (((long) Float.floatToRawIntBits(((float) column) * columnWidth)) << 32) | (((long) Float.floatToRawIntBits(top)) & 4294967295L), (((long) Float.floatToRawIntBits(rowHeight + 1.0f)) & 4294967295L) | (((long) Float.floatToRawIntBits(columnWidth + 1.0f)) << 32), 0.0f, null, null, 0, 120);
                    }
                }
                rowIndex = nextRow;
            }
        }
        // The guides sit at a quarter and three quarters of the width. For example, a width of 400
        // gives 100 and 300.
        float leftMarker = Float.intBitsToFloat((int) (onDraw.size() >> 32)) * 0.25f;
        float rightMarker = Float.intBitsToFloat((int) (onDraw.size() >> 32)) * 0.75f;
        // A translucent band spans the full height between the two guides.
        DrawContext.drawRect(onDraw, ColorValue.withAlpha(0.16f, ColorConversions.fromArgb(4286556376L)), (((long) Float.floatToRawIntBits(leftMarker)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L), (((long) Float.floatToRawIntBits(rightMarker - leftMarker)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (onDraw.size() & 4294967295L)))) & 4294967295L), 0.0f, 120);
        long b2 = ColorValue.withAlpha(0.8f, ColorConversions.fromArgb(4287604420L));
        // Each edge line is 1.5 px wide. The left line starts at leftMarker, and the right line is
        // shifted by 1.5 so it ends exactly at rightMarker.
        DrawContext.drawRect(onDraw, b2, (((long) Float.floatToRawIntBits(leftMarker)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L), (((long) Float.floatToRawIntBits(3.0f / 2.0f)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (onDraw.size() & 4294967295L)))) & 4294967295L), 0.0f, 120);
        DrawContext.drawRect(onDraw, b2, (((long) Float.floatToRawIntBits(rightMarker - (3.0f / 2.0f))) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L), (((long) Float.floatToRawIntBits(3.0f / 2.0f)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (onDraw.size() & 4294967295L)))) & 4294967295L), 0.0f, 120);
        // The primary marker sits at the horizontal centre (0.5).
        if (offset != 0.0f) {
            ChartPainter.drawMarker(onDraw, 0.5f, ChartPainter.PRIMARY_MARKER);
            if (highlight != null) {
                float floatValue = highlight.floatValue();
                // NaN and non-positive highlights are skipped. Others become a fraction by
                // dividing by 1600, so 800 gives 0.5.
                if (!Float.isNaN(floatValue) && floatValue > 0.0f) {
                    ChartPainter.drawMarker(onDraw, (floatValue - 0.0f) / 1600.0f, ChartPainter.SECONDARY_MARKER);
                }
            }
        }
        if (progress > 0.0f) {
            long c = ColorConversions.fromArgb(4283226468L);
            // The strip occupies the bottom 3 px of the canvas.
            float h3 = Float.intBitsToFloat((int) (onDraw.size() & 4294967295L)) - (3.0f);
            // The width is the clamped progress times the canvas width. For example, 0.4 of 500
            // gives 200 px, and values above 1 fill the whole width.
            DrawContext.drawRect(onDraw, ColorValue.withAlpha(0.8f, c), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(h3)) & 4294967295L), ((long) Float.floatToRawIntBits(ComposeUtils.clamp(progress, 0.0f, 1.0f) * Float.intBitsToFloat((int) (onDraw.size() >> 32)))) << 32 | ((long) Float.floatToRawIntBits(3.0f) & 4294967295L), 0.0f, 120);
        }
        return Unit.INSTANCE;
    }
}
