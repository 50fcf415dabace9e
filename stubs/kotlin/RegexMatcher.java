// Stand-in name for kotlin.text.Regex.findAll; hands on to it.
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class RegexMatcher {
    private RegexMatcher() {}

    public static Sequence findAll(Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }
}
