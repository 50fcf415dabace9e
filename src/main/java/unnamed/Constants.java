/*
 * Defines NONE as 0 and builds a GrowableArray(0) at class load without storing it.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        new GrowableArray(0);
    }
}
