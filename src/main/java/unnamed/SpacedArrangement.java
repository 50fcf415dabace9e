/*
 * Places children along one axis with a fixed gap and writes each child's start offset into the
 * output array. Spacing is converted to pixels on each call, and the gap is clamped against the
 * space still left. When an alignment is set and space remains, the whole block is shifted by an
 * amount that depends only on layout direction; the alignment itself is only checked for null. The
 * four-argument overload always lays out left-to-right.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float spacing;
    public final boolean reversed;
    public final SuspendFunction alignment;
    /**
     * Copy of spacing taken at construction; getSpacing reports it.
     */
    public final float defaultSpacing;

    public SpacedArrangement(float f, boolean z, SuspendFunction alignment) {
        this.spacing = f;
        this.reversed = z;
        this.alignment = alignment;
        this.defaultSpacing = f;
    }

    @Override
    public final float getSpacing() {
        return this.defaultSpacing;
    }

    @Override
    public final void arrange(DensityInfo density, int i, int[] iArr, LayoutDirectionMode layoutDirection, int[] iArr2) {
        // With no children the output array is left untouched.
        if (iArr.length != 0) {
            int roundToPx = density.roundToPx(this.spacing);
            // End-to-start placement applies only when reversed is set and the direction is Rtl.
            boolean z2 = this.reversed && layoutDirection == LayoutDirectionMode.Rtl;
            int remaining;
            if (z2) {
                // Places the children from the end towards the start.
                int length = iArr.length;
                int i5 = 0;
                int gap = 0;
                int index = 0;
                while (i5 < length) {
                    // Each child sits flush against the current end, and max(0, ...) keeps an
                    // oversized child from getting a negative offset.
                    iArr2[index] = Math.max(0, i - iArr[i5]);
                    gap = Math.min(roundToPx, iArr2[index]);
                    i = iArr2[index] - gap;
                    i5++;
                    index++;
                }
                // The last gap is added back because no child follows it; e.g. size 100, children
                // 20 and 30, spacing 10 give offsets 80 and 40, i ends at 30, and 40 remains.
                remaining = i + gap;
            } else {
                int occupied = 0;
                int gap = 0;
                int index = 0;
                for (int childSize : iArr) {
                    // Example: size 100, children 20 and 30, spacing 10 give offsets 0 and 30,
                    // occupied ends at 70, and 100 - 60 leaves 40.
                    iArr2[index] = Math.min(occupied, i - childSize);
                    gap = Math.min(roundToPx, i - iArr2[index] - childSize);
                    occupied = iArr2[index] + childSize + gap;
                    index++;
                }
                remaining = i - (occupied - gap);
            }
            if (this.alignment != null && remaining > 0) {
                // The factor is 0 for Ltr and 2 otherwise, so the shift is either none or the full
                // leftover; e.g. 40 left in Rtl moves every child by 40.
                int i11 = Math.round((1.0f + (layoutDirection == LayoutDirectionMode.Ltr ? -1.0f : 1.0f)) * (remaining / 2.0f));
                if (z2) {
                    // Reverse placement is already packed to the end, so subtracting the leftover
                    // cancels the shift to 0.
                    i11 -= remaining;
                }
                if (i11 != 0) {
                    for (int k = 0; k < iArr2.length; k++) {
                        iArr2[k] = iArr2[k] + i11;
                    }
                }
            }
        }
    }

    @Override
    public final void arrange(DensityInfo density, int i, int[] iArr, int[] iArr2) {
        arrange(density, i, iArr, LayoutDirectionMode.Ltr, iArr2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedArrangement)) {
            return false;
        }
        SpacedArrangement spacedArrangement = (SpacedArrangement) obj;
        // defaultSpacing is not compared because it always equals spacing.
        if (!DpValue.equalValues(this.spacing, spacedArrangement.spacing) || this.reversed != spacedArrangement.reversed || !Intrinsics.areEqual(this.alignment, spacedArrangement.alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = HashCombiner.combine(Float.hashCode(this.spacing) * 31, 31, this.reversed);
        SuspendFunction alignment = this.alignment;
        return hashCode + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public final String toString() {
        // No prefix when reversed is set, and Absolute when it is not.
        String str = this.reversed ? "" : "Absolute";
        return new StringBuilder(str).append("Arrangement#spacedAligned(").append(DpValue.toStringValue(this.spacing)).append(", ").append(this.alignment).append(')').toString();
    }
}
