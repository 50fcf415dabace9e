// Stand-in for kotlin.LazyThreadSafetyMode, in its declaration order.
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
