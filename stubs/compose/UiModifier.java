// Stand-in for Compose's Modifier: an ordered chain of the elements that this stand-in lays out
// (padding, size, fill, weight, background, click, alignment, offset); LayoutNode applies them to views.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiModifier {
    final List<Object> elements;

    public UiModifier() {
        this.elements = Collections.emptyList();
    }

    UiModifier(List<Object> elements) {
        this.elements = elements;
    }

    public UiModifier then(UiModifier other) {
        if (other == null || other.elements.isEmpty()) {
            return this;
        }
        List<Object> joined = new ArrayList<>(elements);
        joined.addAll(other.elements);
        return new UiModifier(joined);
    }

    static UiModifier with(UiModifier modifier, Object element) {
        List<Object> joined = new ArrayList<>(modifier == null ? Collections.emptyList() : modifier.elements);
        joined.add(element);
        return new UiModifier(joined);
    }

    /** Space around the content, in dp. */
    static final class Padding {
        final float start, top, end, bottom;

        Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** A fixed width and height in dp; NaN leaves that side free. */
    static final class Size {
        final float width, height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Fills the given fraction of the parent's width and height; NaN leaves that side free. */
    static final class Fill {
        final float width, height;

        Fill(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    static final class Background {
        final long color;
        final UiShape shape;

        Background(long color, UiShape shape) {
            this.color = color;
            this.shape = shape;
        }
    }

    static final class Click {
        final Runnable action;

        Click(Runnable action) {
            this.action = action;
        }
    }

    /** Placement inside a box, as android.view.Gravity bits. */
    static final class Align {
        final int gravity;

        Align(int gravity) {
            this.gravity = gravity;
        }
    }

    /** A share of the free space along a row or column. */
    static final class Weight {
        final float weight;

        Weight(float weight) {
            this.weight = weight;
        }
    }

    static final class Offset {
        final float x, y;

        Offset(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
