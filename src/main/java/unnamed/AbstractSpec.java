/*
 * Abstract base that joins the Spec and Descriptor interfaces and adds no members of its own.
 */
package unnamed;

public abstract class AbstractSpec implements Spec, Descriptor {
}
