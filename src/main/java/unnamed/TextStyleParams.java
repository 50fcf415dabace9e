/*
 * Holds text and transform values with a bit mask of defaults, where each set bit replaces one
 * argument before the fields are stored. For example, mask 48 (16 + 32) resets scaleX and scaleY
 * to 1 and keeps the rest as passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TextStyleParams {
    public final String text;
    public final float sizeX;
    public final float sizeY;
    public final float offsetX;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final List keyframes;
    public final ArrayList extraList;

    public TextStyleParams(String text, float sizeX, float sizeY, float offsetX, float scaleX, float scaleY, float rotation, float alpha, List keyframes, int mask) {
        // Bit 1 resets text to an empty string, and bits 2, 4 and 8 reset sizeX, sizeY and offsetX
        // to 0.
        if ((mask & 1) != 0) {
            text = "";
        }
        if ((mask & 2) != 0) {
            sizeX = 0.0f;
        }
        if ((mask & 4) != 0) {
            sizeY = 0.0f;
        }
        if ((mask & 8) != 0) {
            offsetX = 0.0f;
        }
        if ((mask & 16) != 0) {
            scaleX = 1.0f;
        }
        if ((mask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 64) != 0) {
            rotation = 0.0f;
        }
        // Unlike the scales, alpha falls back to 0.
        if ((mask & 128) != 0) {
            alpha = 0.0f;
        }
        if ((mask & 256) != 0) {
            int defaultFill = VectorDefaults.fillType;
            keyframes = CollectionsKt.emptyList();
        }
        // extraList starts as a new empty list on every construction, whatever the mask.
        ArrayList extraList = new ArrayList();
        this.text = text;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.offsetX = offsetX;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.keyframes = keyframes;
        this.extraList = extraList;
    }
}
