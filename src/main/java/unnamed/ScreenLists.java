package unnamed;

import java.util.List;

/** The screens of the main bar, in order, and the secondary screens. */
public final class ScreenLists {
    public final List main;
    public final List secondary;

    public ScreenLists(List main, List secondary) {
        this.main = main;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenLists
            && main.equals(((ScreenLists) other).main)
            && secondary.equals(((ScreenLists) other).secondary);
    }

    @Override
    public int hashCode() {
        return main.hashCode() * 31 + secondary.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenLists(main=" + main + ", secondary=" + secondary + ')';
    }
}
