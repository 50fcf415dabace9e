/*
 * Holds the visible and hidden screen lists and compares them by value, so two instances whose
 * lists are equal in the same order are equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;

/** The screens of the main bar, in order, and the other (secondary) screens. */
public final class ScreenLists {
    public final ArrayList visible;
    public final ArrayList hidden;

    public ScreenLists(ArrayList visible, ArrayList hidden) {
        this.visible = visible;
        this.hidden = hidden;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenLists
            && visible.equals(((ScreenLists) other).visible)
            && hidden.equals(((ScreenLists) other).hidden);
    }

    @Override
    public int hashCode() {
        // Swapping the two lists generally changes the hash.
        return visible.hashCode() * 31 + hidden.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenLists(visible=" + visible + ", hidden=" + hidden + ')';
    }
}
