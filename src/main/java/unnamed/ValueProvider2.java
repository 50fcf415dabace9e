/*
 * Property-style interface that joins KProperty and Producer and adds a get method with no
 * arguments.
 */
package unnamed;

public interface ValueProvider2 extends kotlin.reflect.KProperty, Producer {
    Object get();
}
