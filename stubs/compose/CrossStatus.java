// Stand-in for Compose's selection CrossStatus: whether a selection's start lies after its end.
package unnamed;

public enum CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
