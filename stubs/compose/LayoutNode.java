// Stand-in for Compose's LayoutNode: one node of the composed tree, shown as an Android view. A
// node with a policy becomes that policy's layout; a leaf node carries the view it shows.
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public final class LayoutNode {
    final List<LayoutNode> children = new ArrayList<>();
    Object policy;
    UiModifier modifier;
    final View leaf;
    private Boolean fillsWidth;
    /** The parent data that the node's modifiers give it (none from the stand-in's modifiers). */
    Object data;

    Object getData() {
        return data;
    }

    /** Compose's node chain: the outermost coordinator of the node's modifiers (none here). */
    final NodeChain chain = new NodeChain();

    LayoutNode(View leaf, UiModifier modifier) {
        this.leaf = leaf;
        this.modifier = modifier;
    }

    /**
     * The node's view. A layout updates old, the view that stood at its place in the last pass, when
     * that is the same kind of layout, as Compose keeps its nodes: a field that a composable keeps
     * stays in place with its focus, and a slider that is being dragged keeps its touch.
     */
    View toView(Context context, View old) {
        View view = leaf;
        if (view == null) {
            LayoutPolicy layout = policy instanceof LayoutPolicy ? (LayoutPolicy) policy : new LayoutPolicy(LayoutPolicy.BOX, 0, 0f);
            ViewGroup group = layout.createView(context, old);
            List<View> views = new ArrayList<>();
            List<ViewGroup.LayoutParams> params = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                views.add(children.get(i).toView(context, group.getChildAt(i)));
                params.add(children.get(i).layoutParams(context, layout));
            }
            place(group, views, params);
            view = group;
        }
        applyTo(view, context);
        return view;
    }

    /**
     * Shows views in group in this order (each with its params, or its own where params is null),
     * leaving each view that stands at its place already where it is.
     */
    static void place(ViewGroup group, List<View> views, List<ViewGroup.LayoutParams> params) {
        Set<View> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(views);
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (!kept.contains(group.getChildAt(i))) {
                group.removeViewAt(i);
            }
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (group.getChildAt(i) == view) {
                if (params != null) {
                    view.setLayoutParams(params.get(i));
                }
                continue;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (params != null) {
                group.addView(view, i, params.get(i));
            } else {
                group.addView(view, i);
            }
        }
    }

    /** Padding and background, clicks and offsets of this node's modifier, set on its view. */
    private void applyTo(View view, Context context) {
        if (leaf == null) {
            // A layout kept from the last pass drops what that pass's modifier set.
            view.setBackground(null);
            view.setPadding(0, 0, 0, 0);
            view.setOnClickListener(null);
            view.setClickable(false);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
        if (modifier == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        boolean backgroundSeen = false;
        int[] inner = new int[4];
        for (Object element : modifier.elements) {
            if (element instanceof UiModifier.Background) {
                UiModifier.Background background = (UiModifier.Background) element;
                if (!backgroundSeen && background.color != 0L) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(background.shape != null && background.shape.circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                    drawable.setColor((int) background.color);
                    view.setBackground(drawable);
                }
                backgroundSeen = true;
            } else if (element instanceof UiModifier.Padding && backgroundSeen) {
                UiModifier.Padding padding = (UiModifier.Padding) element;
                inner[0] += Math.round(padding.start * density);
                inner[1] += Math.round(padding.top * density);
                inner[2] += Math.round(padding.end * density);
                inner[3] += Math.round(padding.bottom * density);
            } else if (element instanceof UiModifier.Click) {
                Runnable action = ((UiModifier.Click) element).action;
                view.setOnClickListener(clicked -> action.run());
            } else if (element instanceof UiModifier.Offset) {
                view.setTranslationX(((UiModifier.Offset) element).x * density);
                view.setTranslationY(((UiModifier.Offset) element).y * density);
            }
        }
        if (backgroundSeen) {
            view.setPadding(view.getPaddingLeft() + inner[0], view.getPaddingTop() + inner[1],
                view.getPaddingRight() + inner[2], view.getPaddingBottom() + inner[3]);
        }
    }

    /** Size, weight, margins (padding outside the background) and alignment in the parent. */
    ViewGroup.LayoutParams layoutParams(Context context, LayoutPolicy parent) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0f;
        int gravity = -1;
        int[] margins = new int[4];
        boolean backgroundSeen = false;
        if (modifier != null) {
            for (Object element : modifier.elements) {
                if (element instanceof UiModifier.Size) {
                    UiModifier.Size size = (UiModifier.Size) element;
                    if (!Float.isNaN(size.width)) {
                        width = Math.round(size.width * density);
                    }
                    if (!Float.isNaN(size.height)) {
                        height = Math.round(size.height * density);
                    }
                } else if (element instanceof UiModifier.Fill) {
                    UiModifier.Fill fill = (UiModifier.Fill) element;
                    if (!Float.isNaN(fill.width)) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (!Float.isNaN(fill.height)) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (element instanceof UiModifier.Weight) {
                    weight = ((UiModifier.Weight) element).weight;
                } else if (element instanceof UiModifier.Align) {
                    gravity = ((UiModifier.Align) element).gravity;
                } else if (element instanceof UiModifier.Background) {
                    backgroundSeen = true;
                } else if (element instanceof UiModifier.Padding && !backgroundSeen) {
                    UiModifier.Padding padding = (UiModifier.Padding) element;
                    margins[0] += Math.round(padding.start * density);
                    margins[1] += Math.round(padding.top * density);
                    margins[2] += Math.round(padding.end * density);
                    margins[3] += Math.round(padding.bottom * density);
                }
            }
        }
        // As in Compose, a layout whose child fills the width takes the width it was offered.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT && fillsWidth()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        ViewGroup.MarginLayoutParams params;
        if (parent.kind == LayoutPolicy.BOX) {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
            frame.gravity = gravity != -1 ? gravity : (parent.gravity == 0 ? Gravity.START | Gravity.TOP : parent.gravity);
            params = frame;
        } else {
            boolean row = parent.kind == LayoutPolicy.ROW;
            if (weight > 0f) {
                if (row) {
                    width = 0;
                } else {
                    height = 0;
                }
            }
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height, weight);
            linear.gravity = gravity;
            params = linear;
            int space = Math.round(parent.spacing * density);
            if (row) {
                margins[2] += space;
            } else {
                margins[3] += space;
            }
        }
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        params.setMarginStart(margins[0]);
        params.setMarginEnd(margins[2]);
        return params;
    }

    /**
     * Whether this node fills the width: its modifier says so, or a child of this layout does. Each
     * pass builds a new tree, so the answer is kept for the parents that ask again.
     */
    private boolean fillsWidth() {
        if (fillsWidth == null) {
            fillsWidth = findFillWidth();
        }
        return fillsWidth;
    }

    private boolean findFillWidth() {
        if (modifier != null) {
            for (Object element : modifier.elements) {
                if (element instanceof UiModifier.Fill && !Float.isNaN(((UiModifier.Fill) element).width)) {
                    return true;
                }
                if (element instanceof UiModifier.Size && !Float.isNaN(((UiModifier.Size) element).width)) {
                    return false;
                }
            }
        }
        for (LayoutNode child : children) {
            if (child.fillsWidth()) {
                return true;
            }
        }
        return false;
    }
}
