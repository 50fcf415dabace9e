/*
 * Modifier element describing styled text and the callbacks for its node. create builds a TextNode
 * from the stored fields, and update writes them into an existing node, telling applyChanges
 * whether the text, font resolver or autoSize changed. equals and hashCode cover all eight fields,
 * so the element can be compared with the one it replaces.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StyledTextElement extends ModifierElement {
    /**
     * One shared ModeSpec(1), passed to every node in both create and update.
     */
    public static final ModeSpec ORIGIN_SPEC = new ModeSpec(1);
    public final AnnotatedText text;
    public final FontResolver fontFamilyResolver;
    public final boolean softWrap;
    public final SuspendPredicate onTextLayout;
    public final boolean singleLine;
    public final ComposableFunction placeholders;
    public final ComposableFunction onDraw;
    public final boolean autoSize;

    public StyledTextElement(AnnotatedText text, FontResolver fontFamilyResolver, boolean softWrap, SuspendPredicate onTextLayout, boolean singleLine, PlaceholderContent placeholders, ComposableFunction onDraw, boolean autoSize) {
        this.text = text;
        this.fontFamilyResolver = fontFamilyResolver;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.singleLine = singleLine;
        this.placeholders = placeholders;
        this.onDraw = onDraw;
        this.autoSize = autoSize;
    }

    @Override
    public final ModifierNode create() {
        // softWrap, onTextLayout and the resolver go through the constructor; the rest are set as
        // fields whose names differ: dataSource holds text, scope the resolver, startAction
        // placeholders, endAction onDraw and dirty autoSize.
        TextNode scrollableNode = new TextNode(ORIGIN_SPEC, this.softWrap, this.onTextLayout, this.fontFamilyResolver);
        scrollableNode.dataSource = this.text;
        scrollableNode.scope = this.fontFamilyResolver;
        scrollableNode.singleLine = this.singleLine;
        scrollableNode.startAction = this.placeholders;
        scrollableNode.endAction = this.onDraw;
        scrollableNode.dirty = this.autoSize;
        return scrollableNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (StyledTextElement.class != obj.getClass()) {
            return false;
        }
        StyledTextElement styledTextElement = (StyledTextElement) obj;
        // The resolver is compared by reference and the other object fields by areEqual, which
        // accepts a null onTextLayout.
        return Intrinsics.areEqual(this.text, styledTextElement.text) && this.fontFamilyResolver == styledTextElement.fontFamilyResolver && this.softWrap == styledTextElement.softWrap && Intrinsics.areEqual(this.onTextLayout, styledTextElement.onTextLayout) && this.singleLine == styledTextElement.singleLine && Intrinsics.areEqual(this.placeholders, styledTextElement.placeholders) && Intrinsics.areEqual(this.onDraw, styledTextElement.onDraw) && this.autoSize == styledTextElement.autoSize;
    }

    @Override
    public final void update(ModifierNode node) {
        TextNode scrollableNode = (TextNode) node;
        // Only text, resolver and autoSize can set changed; singleLine, placeholders and onDraw
        // are assigned without marking it, and softWrap and onTextLayout go straight to
        // applyChanges.
        boolean changed = false;
        if (!Intrinsics.areEqual(scrollableNode.dataSource, this.text)) {
            scrollableNode.dataSource = this.text;
            changed = true;
        }
        FontResolver currentResolver = scrollableNode.scope;
        FontResolver resolver = this.fontFamilyResolver;
        if (currentResolver != resolver) {
            scrollableNode.scope = resolver;
            changed = true;
        }
        boolean autoSize = this.autoSize;
        if (scrollableNode.dirty != autoSize) {
            scrollableNode.dirty = autoSize;
            changed = true;
        }
        scrollableNode.startAction = this.placeholders;
        scrollableNode.endAction = this.onDraw;
        scrollableNode.singleLine = this.singleLine;
        // A new text alone passes changed as true, while a new singleLine alone passes false.
        scrollableNode.applyChanges(ORIGIN_SPEC, this.softWrap, this.onTextLayout, resolver, changed);
    }

    @Override
    public final int hashCode() {
        // Only onTextLayout is null-checked; text, the resolver, placeholders and onDraw must be
        // non-null or hashCode throws NullPointerException.
        int hash = (this.fontFamilyResolver.hashCode() + (this.text.hashCode() * 31)) * 31;
        int softWrapHash = CommonUtil.hashWithBoolean(hash, 31, this.softWrap);
        SuspendPredicate callback = this.onTextLayout;
        return Boolean.hashCode(this.autoSize) + ((this.onDraw.hashCode() + ((this.placeholders.hashCode() + CommonUtil.hashWithBoolean((softWrapHash + (callback != null ? callback.hashCode() : 0)) * 31, 31, this.singleLine)) * 31)) * 31);
    }
}
