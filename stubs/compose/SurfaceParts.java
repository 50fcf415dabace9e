// Stand-ins for what Material 3's Surface calls: a brush (BrushSpec, a solid colour here), the border
// modifier (BorderModifier: the stand-in has no drawing engine, so the chain adds nothing),
// graphicsLayer and clip (likewise), CompositionLocalProvider (provideAll: the values hold while the
// content composes) and Color.compositeOver, and the surfaces' content lambdas, which lay the content
// out in a box with the surface's modifier (clickable where the surface is).
package unnamed;

import java.util.HashMap;
import java.util.Map;

class BrushSpec {
    final long color;

    BrushSpec(long color) {
        this.color = color;
    }
}

class BorderModifier extends UiModifier {
    final float width;
    final BrushSpec brush;
    final UiShape shape;

    BorderModifier(float width, BrushSpec brush, UiShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}

final class ModifierFactory {
    private ModifierFactory() {}

    static UiModifier graphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha, float shadowElevation, UiShape shape, int mask) {
        return modifier;
    }

    static UiModifier clip(UiModifier modifier, UiShape shape) {
        return modifier;
    }
}

final class CompositionHelpers {
    private CompositionHelpers() {}

    static void provideAll(LocalValue[] values, Object content, UiComposer composer, int changed) {
        Map<CompositionLocalKey, Object> previous = new HashMap<>();
        for (LocalValue value : values) {
            previous.put(value.local, composer.provided.containsKey(value.local) ? composer.provided.get(value.local) : LocalValue.class);
            composer.provided.put(value.local, value.value);
        }
        try {
            ComposableHolder.call(content, null, composer, 0);
        } finally {
            for (Map.Entry<CompositionLocalKey, Object> entry : previous.entrySet()) {
                if (entry.getValue() == LocalValue.class) {
                    composer.provided.remove(entry.getKey());
                } else {
                    composer.provided.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /** The foreground ARGB colour over the opaque background, by its alpha. */
    static long compositeOver(long foreground, long background) {
        return ColorValue.lerp(background, foreground, ((foreground >> 24) & 0xFF) / 255f);
    }
}

class IndicatorContent implements SuspendFunction {
    final UiModifier modifier;
    final UiShape shape;
    final long color;
    final float width;
    final BorderSpec border;
    final float shadow;
    final Object content;

    IndicatorContent(UiModifier modifier, UiShape shape, long color, float width, BorderSpec border, float shadow, Object content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.width = width;
        this.border = border;
        this.shadow = shadow;
        this.content = content;
    }

    UiModifier surface() {
        return IndicatorDefaults.modifierWithBorder(modifier, shape, color, border, shadow);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        ColumnLayout.column(surface(), 0f, ui, () -> ComposableHolder.call(content, null, ui, 0));
        return kotlin.Unit.INSTANCE;
    }
}

final class AnimatedIndicatorContent extends IndicatorContent {
    final boolean selected;
    final InteractionTracker interactionSource;
    final boolean enabled;
    final Producer onClick;

    AnimatedIndicatorContent(UiModifier modifier, UiShape shape, long color, float width, BorderSpec border, boolean selected,
            InteractionTracker interactionSource, boolean enabled, Producer onClick, float shadow, Object content) {
        super(modifier, shape, color, width, border, shadow, content);
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    UiModifier surface() {
        // Unlike Material 3's selectable Surface, which hands selected and the interaction source
        // to its selectable modifier, this drops both.
        return ClickModifiers.clickable(super.surface(), enabled, null, null, onClick, 0);
    }
}

final class TrackIndicatorContent extends IndicatorContent {
    final InteractionTracker interactionSource;
    final boolean enabled;
    final Producer onClick;

    TrackIndicatorContent(UiModifier modifier, UiShape shape, long color, float width, BorderSpec border, InteractionTracker interactionSource,
            boolean enabled, Producer onClick, float shadow, Object content) {
        super(modifier, shape, color, width, border, shadow, content);
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    UiModifier surface() {
        // Unlike Material 3's clickable Surface, the interaction source is dropped here.
        return ClickModifiers.clickable(super.surface(), enabled, null, null, onClick, 0);
    }
}
