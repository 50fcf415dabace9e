// Stand-in for Compose's linear gradient Brush: colours from start to end (offsets packed as two
// floats; an infinite coordinate means the far edge of what it fills), as an Android LinearGradient.
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import java.util.List;

public final class GradientBrush {
    final List colors;
    final long start;
    final long end;

    public GradientBrush(List colors, long start, long end) {
        this.colors = colors;
        this.start = start;
        this.end = end;
    }

    Shader shader(float left, float top, float right, float bottom) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (int) ((ColorValue) colors.get(i)).value;
        }
        return new LinearGradient(edge(OffsetMath.x(start), left, right), edge(OffsetMath.y(start), top, bottom),
                edge(OffsetMath.x(end), left, right), edge(OffsetMath.y(end), top, bottom), argb, null, Shader.TileMode.CLAMP);
    }

    private static float edge(float value, float low, float high) {
        return Float.isInfinite(value) ? (value > 0 ? high : low) : low + value;
    }
}
