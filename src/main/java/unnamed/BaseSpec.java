/*
 * Abstract ContinuationCore subclass adding FLAG_NONE, a zero constant.
 */
package unnamed;

public abstract class BaseSpec extends ContinuationCore {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
