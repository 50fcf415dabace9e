// Stand-in for Compose's ColumnScope, the receiver of a column's or card's content.
package unnamed;

public final class ComposeScope {
    public static final ComposeScope INSTANCE = new ComposeScope();

    private ComposeScope() {}
}
