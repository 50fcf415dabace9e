// Stand-in for Compose's Saver: turns a value into what the saved state holds, and back.
package unnamed;

public interface StateSaver {
    Object save(Object value);

    Object restore(Object saved);
}
