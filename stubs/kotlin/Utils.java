// Stand-in name for library statics that R8 merged into one class: the path of groups down to a
// slot in Compose's slot table, and kotlinx.serialization's JSON error message.
package unnamed;

import java.util.ArrayList;

public final class Utils {
    private Utils() {}

    /** Group indices from the root down to group, then the slot index when there is one. */
    public static ArrayList collectPath(SlotStoreReader reader, int group, Integer slot) {
        ArrayList path = new ArrayList();
        for (int index = group; index >= 0; index = reader.groups[index * 5 + 2]) {
            path.add(0, index);
        }
        if (slot != null) {
            path.add(slot);
        }
        return path;
    }

    /** The message, after the input offset when there is one. */
    public static String formatMessage(int offset, String message, Object path, Object input, Object hint) {
        return offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message;
    }
}
