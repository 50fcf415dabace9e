// Stand-in for Compose's SemanticsPropertyKey: a named key of semantics information.
package unnamed;

public final class DebugTag {
    public final String name;

    public DebugTag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
