// Stand-in name for kotlin-stdlib's Matcher.findNext (kotlin.text.Regex.find).
package unnamed;

import java.util.regex.Matcher;

public final class SharedExtensions {
    private SharedExtensions() {}

    public static RegexMatch findMatch(Matcher matcher, int from, String input) {
        return matcher.find(from) ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
