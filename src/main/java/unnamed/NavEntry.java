/*
 * Value type with final fields holding a key, a content key, a metadata map and a composable
 * content function, plus a render method that runs the content inside a restartable group.
 * Equality compares the first three fields by value and content by identity. The copy constructor
 * keeps the first three fields and swaps in new content.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class NavEntry {
    public final Object key;
    public final Object contentKey;
    public final Map metadata;
    public final ComposableFunction content;

    public NavEntry(Object key, Object contentKey, Map metadata, ComposableFunction content) {
        this.key = key;
        this.contentKey = contentKey;
        this.metadata = metadata;
        this.content = content;
    }

    public final void render(int changed, UiComposer composer) {
        composer.startRestartGroup(295512821);
        int dirty = changed;
        // When the caller's bits for this slot are unset, 4 marks the entry as changed since the
        // last composition and 2 as unchanged.
        if ((changed & 6) == 0)
            dirty |= composer.changed(this) ? 4 : 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object key = this.key;
            Integer num0 = 0;
            // The content receives the entry key and 0 as its own changed flags.
            this.content.invoke(key, composer, num0);
        } else
            composer.skipToGroupEnd();
        RestartScope restartGroup = composer.endRestartGroup();
        // Stored on the restart scope so this entry can be rendered again with the original
        // changed flags.
        if (restartGroup != null)
            restartGroup.updateBlock = new NavEntryUpdate(changed, 4, this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && NavEntry.class == other.getClass()) {
                NavEntry other1 = (NavEntry) other;
                if (Intrinsics.areEqual(this.key, other1.key) && Intrinsics.areEqual(this.contentKey, other1.contentKey) && Intrinsics.areEqual(this.metadata, other1.metadata) && this.content == other1.content)
                    return true;
                return false;
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        result = this.contentKey.hashCode() * 31 + result;
        result = this.metadata.hashCode() * 31 + result;
        return this.content.hashCode() * 31 + result;
    }

    @Override
    public final String toString() {
        return "NavEntry(key=" + this.key + ", contentKey=" + this.contentKey + ", metadata=" + this.metadata + ", content=" + this.content + ')';
    }

    public NavEntry(NavEntry entry, ComposableFunction value1) {
        this(entry.key, entry.contentKey, entry.metadata, value1);
    }
}
