// Stand-in for Compose's SnapshotMutationPolicy; structural equality is the one the code asks for.
package unnamed;

public final class Policy {
    public static final Policy STRUCTURAL = new Policy();

    private Policy() {}
}
