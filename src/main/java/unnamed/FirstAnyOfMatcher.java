/*
 * Function object with two behaviours chosen by kind. Kind 0 treats its arguments as a UiComposer
 * and an Integer, binds the string list through ComposeHelper and returns Unit. Any other kind,
 * which the single-argument constructor selects, searches a character sequence from a start index
 * for the earliest position where any listed string occurs. It returns that index paired with the
 * matched string's length, or null when nothing matches. When several strings match at the same
 * position, the first one in list order is used.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class FirstAnyOfMatcher implements SuspendFunction {

    public final int kind;
    public final List strings;

    public FirstAnyOfMatcher(int kind, List strings) {
        this.kind = kind;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        List list = this.strings;
        switch (i) {
            case 0: {
                UiComposer uiComposer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ComposeHelper.bind(list, uiComposer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                CharSequence charSequence = (CharSequence) obj;
                int start = (Integer) obj2;
                // getClass serves as a null check on the text before any searching.
                charSequence.getClass();
                int size = list.size();
                CharIntPair result = null;
                CharIntPair match;
                // Looks for the first index at or after the start where one of the strings occurs.
                search:
                {
                    // With exactly one string, a plain case-sensitive indexOf from start is enough
                    // and the per-position scan is skipped.
                    if (size == 1) {
                        int size1 = list.size();
                        if (size1 == 0) {
                            Checks.noSuchElement("List is empty.");
                            return result;
                        }
                        if (size1 != 1) {
                            Checks.illegalArgument("List has more than one element.");
                            return result;
                        }
                        String str2 = (String) list.get(0);
                        int indexOfSubstring = StringsKt.indexOf(charSequence, str2, start, false);
                        if (indexOfSubstring >= 0) {
                            match = new CharIntPair(Integer.valueOf(indexOfSubstring), str2);
                        } else {
                            match = null;
                        }
                    } else {
                        // Negative starts are clamped to 0, and the range runs to length
                        // inclusive, so the position just past the end is also tried, where only
                        // an empty string can match.
                        IntProgression range = new IntRange(start = start < 0 ? 0 : start, charSequence.length());
                        String str3;
                        int stride = range.getStep();
                        int last = range.getLast();
                        // Plain Strings use String.regionMatches, while other CharSequences use
                        // the Kotlin helper with ignoreCase false; the two scans are otherwise
                        // identical.
                        if (charSequence instanceof String) {
                            // An IntRange has step 1, so this reduces to start <= last; when start
                            // is past the end, no match is reported.
                            if (stride > 0 && start <= last || stride < 0 && last <= start) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    str3 = null;
                                    while (it.hasNext()) {
                                        String candidate = (String) it.next();
                                        // regionMatches is false when the candidate would run past
                                        // the end of the text, so candidates that are too long are
                                        // skipped at that position.
                                        if (candidate.regionMatches(0, (String) charSequence, start, candidate.length())) {
                                            str3 = candidate;
                                            break;
                                        }
                                    }
                                    // Example: strings [ab, abc] in xabc from 0 find nothing at 0
                                    // and then ab at 1, giving (1, 2) even though abc also starts
                                    // there.
                                    if (str3 != null) {
                                        match = new CharIntPair(Integer.valueOf(start), str3);
                                        break search;
                                    }
                                    // Comparing before stepping stops the loop right after last
                                    // has been tested.
                                    if (start == last) {
                                        break;
                                    }
                                    start += stride;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (stride > 0 && start <= last || stride < 0 && last <= start) {
                            while (true) {
                                Iterator it = list.iterator();
                                str3 = null;
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    if (StringsKt.regionMatches(candidate, 0, charSequence, start, candidate.length(), false)) {
                                        str3 = candidate;
                                        break;
                                    }
                                }
                                if (str3 != null) {
                                    match = new CharIntPair(Integer.valueOf(start), str3);
                                    break search;
                                }
                                if (start == last) {
                                    break;
                                }
                                start += stride;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The matched string is replaced by its length, so callers receive (index,
                    // length).
                    result = new CharIntPair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return result;
            }
        }
    }

    public FirstAnyOfMatcher(List strings) {
        this.kind = 1;
        this.strings = strings;
    }
}
