// Stand-in name for kotlin-stdlib's Matcher.findNext (kotlin.text.Regex.find) and Compose's drawOutline,
// which R8 merged under one name.
package unnamed;

import java.util.regex.Matcher;

public final class SharedExtensions {
    private SharedExtensions() {}

    /** Compose's DrawScope.drawOutline: the stand-in has no drawing engine, so it records the call. */
    public static void drawOutline(DrawingScope scope, MiscUtils outline, long color) {
        scope.outlinesDrawn++;
    }

    public static RegexMatch findMatch(Matcher matcher, int from, String input) {
        return matcher.find(from) ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
