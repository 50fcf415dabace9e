/*
 * One-argument callback over a text selection manager, whose kind chooses the job. Kind 0 returns
 * a dispose action for an effect, kind 1 asks the manager to update on an event, and any other
 * kind computes the selection's bounding rectangle. That rectangle spans the two handle x
 * positions and runs from the smaller of the two line tops down to 25 density units below the
 * lower handle. It is then translated into the given coordinates, relative to the root of the
 * layout's coordinates.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionBoundsFunction implements SuspendPredicate {
    public final int kind;
    public final TextSelectionManager manager;

    public SelectionBoundsFunction(TextSelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        TextSelectionManager manager = this.manager;
        switch (kind) {
            case 0:
                {
                    // The effect scope is not read; the action only captures the manager.
                    EffectScope scope = (EffectScope) obj;
                    return new DisposeAction(7, manager);
                }
            case 1:
                {
                    EventArg event = (EventArg) obj;
                    // The event value is ignored; only the update call matters.
                    manager.update();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Coordinates coordinates = (Coordinates) obj;
                    TextLayoutState layoutState = manager.layoutState;
                    BoundsRect result = BoundsRect.ZERO;
                    BoundsRect bounds;
                    if (layoutState != null) {
                        // A stale layout state is treated as absent, which gives empty bounds.
                        if (layoutState.isStale) {
                            layoutState = null;
                        }
                        if (layoutState != null) {
                            OffsetTranslator mapping = manager.offsetMapping;
                            long selection = manager.currentValue().selection;
                            int marker = TextRangeSupport.MARKER;
                            // The selection start is the high 32 bits of the packed range and the
                            // end is the low 32 bits, each mapped to a transformed offset.
                            int start = mapping.toTransformed((int) (selection >> 32));
                            int end = manager.offsetMapping.toTransformed((int) (manager.currentValue().selection & 0xffffffffL));
                            TextLayoutState startState = manager.layoutState;
                            long endPosition = 0L;
                            Coordinates startCoordinates;
                            long startPosition;
                            // Handle positions are converted from window to local space; a missing
                            // state or missing coordinates leaves the position at 0.
                            if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                                startPosition = startCoordinates.windowToLocal(manager.handlePosition(true));
                            } else {
                                startPosition = 0L;
                            }
                            TextLayoutState endState = manager.layoutState;
                            if (endState != null) {
                                Coordinates endCoordinates = endState.coordinates();
                                if (endCoordinates != null) {
                                    endPosition = endCoordinates.windowToLocal(manager.handlePosition(false));
                                }
                            }
                            TextLayoutState startTopState = manager.layoutState;
                            float endTop = 0.0F;
                            Coordinates startTopCoordinates;
                            float startTop;
                            // The line top at the start offset is converted as the point (0, top),
                            // and only the y of the result is kept; with no layout result the top
                            // is 0.
                            if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                                TextLayoutInfo layoutResult = layoutState.layoutResult();
                                float lineTop = layoutResult != null ? layoutResult.multiParagraph.boundingBox(start).top : 0.0F;
                                int zeroBits = Float.floatToRawIntBits(0.0F);
                                startTop = Float.intBitsToFloat((int) (startTopCoordinates.windowToLocal(Float.floatToRawIntBits(lineTop)
                                        & 0xffffffffL | (long) zeroBits << 32) & 0xffffffffL));
                            } else {
                                startTop = 0.0F;
                            }
                            TextLayoutState endTopState = manager.layoutState;
                            if (endTopState != null) {
                                Coordinates endTopCoordinates = endTopState.coordinates();
                                if (endTopCoordinates != null) {
                                    TextLayoutInfo layoutResult = layoutState.layoutResult();
                                    // Converts the end offset the same way, with the same bit
                                    // layout: zero x in the high bits and the line top in the low
                                    // bits.
                                    float lineTop = layoutResult != null ? layoutResult.multiParagraph.boundingBox(end).top : 0.0F;
                                    endTop = Float.intBitsToFloat((int) (endTopCoordinates.windowToLocal((long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                                }
                            }
                            // Left and right come from the smaller and the larger handle x.
                            int startXBits = (int) (startPosition >> 32);
                            float startX = Float.intBitsToFloat(startXBits);
                            int endXBits = (int) (endPosition >> 32);
                            float min = Math.min(startX, Float.intBitsToFloat(endXBits));
                            float max = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                            // The top is the smaller line top, so the rectangle starts at the
                            // higher of the two lines.
                            float min2 = Math.min(startTop, endTop);
                            float max2 = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                    Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                            // The bottom lies 25 density units below the lower handle: density 2
                            // and a handle y of 100 give 150.
                            float bottom = ((DensityInfo) layoutState.textDelegate.density).density * 25.0F + max2;
                            bounds = new BoundsRect(min, min2, max, bottom);
                        } else {
                            bounds = result;
                        }
                    } else {
                        bounds = result;
                    }
                    // With no current layout coordinates the result is null, not an empty
                    // rectangle.
                    TextLayoutState current = manager.layoutState;
                    if (current != null) {
                        Coordinates layoutCoordinates = current.coordinates();
                        if (layoutCoordinates != null) {
                            // The rectangle is moved into the caller's coordinates only when both
                            // sides are attached, relative to the root of the layout coordinates
                            // and keeping its size; otherwise empty bounds are returned.
                            if (layoutCoordinates.isAttached() && coordinates.isAttached()) {
                                long topLeft = bounds.topLeft();
                                result = Geometry.rectOf(coordinates.positionInOther(CommonUtils.findRoot(layoutCoordinates), topLeft), bounds.size());
                            }
                            return result;
                        }
                    }
                    return null;
                }
        }
    }
}
