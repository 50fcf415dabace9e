// Stand-in name for Compose's structuralEqualityPolicy(), the policy of compositionLocalOf.
package unnamed;

public final class ValuePolicies {
    public static final Policy defaultPolicy = Policy.STRUCTURAL;

    private ValuePolicies() {}
}
