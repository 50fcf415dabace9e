/*
 * Turns an upload's HTTP status code and response body into one outcome: unexpected, duplicate,
 * failure or success. Checks run in a fixed order on a lower-cased copy of the body with spacing
 * around colons and commas removed, so marker strings match regardless of spacing. Messages and
 * excerpts are taken from the trimmed original instead. extractMessage pulls readable error text
 * out of the JSON-like body with regular expressions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ServerResponseParser {

    public static final IntRange successRange = new IntRange(200, 299);
    public static final List failureMarkers = CollectionsKt.listOf(new String[]{"\"status\":\"failed\"", "\"status\":\"error\"", "\"result\":\"failed\""});
    public static final List successMarkers = CollectionsKt.listOf(new String[]{"\"status\":\"created\"", "\"status\":\"success\"", "\"status\":\"successful\"", "\"status\":\"ok\""});
    /**
     * Matches whitespace before or after a colon or comma. Replacing matches with empty text turns
     * "a" : 1 into "a":1.
     */
    public static final Regex tokenSeparatorPattern = new Regex("\\s*(?=[:,])|(?<=[:,])\\s*");
    public static final List importKeys = CollectionsKt.listOf(new String[]{"imported", "adif_count"});
    public static final List messageKeys = CollectionsKt.listOf(new String[]{"reason", "message", "error"});

    /**
     * Tries the keys reason, message and error in that order, returning the first quoted value
     * that is non-empty after trimming. Next it falls back to the first string in a messages
     * array, and otherwise returns an empty string. Example: {"error":" bad key "} yields "bad
     * key".
     */
    public static String extractMessage(String str) {
        for (Object key : messageKeys) {
            Matcher matcher = Pattern.compile("\"" + (String) key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(str);
            RegexMatch match = SharedExtensions.findMatch(matcher, 0, str);
            if (match != null) {
                String group = (String) ((GroupValues) match.groupValues()).get(1);
                if (group != null) {
                    String trimmed = StringsKt.trim(group).toString();
                    if (trimmed != null) {
                        String message = trimmed.length() > 0 ? trimmed : null;
                        if (message != null) {
                            return message;
                        }
                    }
                }
            }
        }
        Matcher matcher = Pattern.compile("\"messages\"\\s*:\\s*\\[\\s*\"([^\"]*)\"").matcher(str);
        RegexMatch match = SharedExtensions.findMatch(matcher, 0, str);
        if (match != null) {
            String group = (String) ((GroupValues) match.groupValues()).get(1);
            if (group != null) {
                String trimmed = StringsKt.trim(group).toString();
                if (trimmed != null) {
                    if (!(trimmed.length() > 0)) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        return trimmed;
                    }
                }
            }
        }
        return "";
    }

    public static UploadOutcome parseResponse(int i, String str) {
        String trimmed = StringsKt.trim(str).toString();
        // lower-cased body without whitespace around ':' and ','
        String compact = tokenSeparatorPattern.replace(trimmed.toLowerCase(Locale.ROOT), "");
        // A body starting with '<' is treated as markup rather than JSON and reported with its
        // first 200 characters.
        if (StringsKt.startsWith(compact, "<", false)) {
            String str2 = trimmed;
            return new UploadUnexpected(StringsKt.take(str2, 200));
        }
        // Duplicate takes precedence over the status code and over later markers. A 409 code or a
        // dupe status is always reported as a duplicate.
        if (i == 409 || StringsKt.contains(compact, "\"status\":\"dupe\"", false)) {
            return UploadDuplicate.INSTANCE;
        }
        IntProgression range = successRange;
        // Any code outside 200 to 299 is a failure. Without an extractable message, the text is
        // built from the prefix HTTP and the code.
        if (i > range.getLast() || range.getFirst() > i) {
            String message = extractMessage(trimmed);
            if (StringsKt.isBlank(message)) {
                message = TextJoiner.appendNumber(i, "HTTP ");
            }
            return new UploadFailure(message);
        }
        List list = failureMarkers;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(compact, (String) it.next(), false)) {
                    String message2 = extractMessage(trimmed);
                    if (StringsKt.isBlank(message2)) {
                        message2 = "server reported failure";
                    }
                    return new UploadFailure(message2);
                }
            }
        }
        // Any error key counts as a failure even on a 2xx code, whatever its value.
        if (StringsKt.contains(compact, "\"error\":", false)) {
            String message3 = extractMessage(trimmed);
            if (StringsKt.isBlank(message3)) {
                message3 = "server reported an error";
            }
            return new UploadFailure(message3);
        }
        if (StringsKt.contains(compact, "\"status\"", false)) {
            List list2 = successMarkers;
            boolean matched = false;
            if (list2 == null || !list2.isEmpty()) {
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    if (StringsKt.contains(compact, (String) it2.next(), false)) {
                        matched = true;
                        break;
                    }
                }
            }
            // a status field without any known success value
            if (!matched) {
                String str3 = trimmed;
                return new UploadUnexpected(StringsKt.take(str3, 200));
            }
        }
        // Example: a body containing {"imported":0} fails, while {"imported":3} goes on to
        // success.
        List list3 = importKeys;
        if (list3 == null || !list3.isEmpty()) {
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
                if (StringsKt.contains(compact, "\"" + ((String) it3.next()) + "\":0", false)) {
                    return new UploadFailure("server imported nothing");
                }
            }
        }
        // A body that passes all the checks above is a success carrying the first 200 characters
        // of the trimmed body.
        return new UploadSuccess(StringsKt.take(trimmed, 200));
    }
}
