// Stand-in for kotlin.text.MatchResult: one match and its group values.
package unnamed;

import java.util.regex.MatchResult;

public final class RegexMatch {
    private final MatchResult result;

    public RegexMatch(MatchResult result) {
        this.result = result;
    }

    public GroupValues groupValues() {
        return new GroupValues(result);
    }
}
