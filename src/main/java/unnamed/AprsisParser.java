package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class AprsisParser {

  public static final Regex whitespace = new Regex("\\s+");

  /** Prefixes of server comment lines that are ignored. */
  public static final List commentPrefixes =
      CollectionsKt.listOf(
          new String[] {
            "# aprsc",
            "# javaprssrvr",
            "# aprsis",
            "# filter"
          });

  /**
   * Builds the APRS-IS login line:
   * {@code user <CALL[-SSID]> pass <passcode> vers <App> <Version> <filter>}.
   *
   * <ul>
   *   <li>base user is {@code callsign} plus {@code "-" + ssid} if ssid non-empty
   *   <li>app name is sanitized: whitespace runs replaced with "-", blanks -> "Look4Sat"
   *   <li>app version is sanitized the same way, blanks -> "0"
   *   <li>trailing segment is just " " + filter if filter non-blank, else empty
   * </ul>
   */
  public static String buildLoginLine(String callsign, String ssid, int passcode, String filter) {
    // An empty ssid yields the bare callsign, but a blank non-empty ssid still adds a dash.
    String user = ssid.length() != 0 ? StringConcat.join(callsign, "-", ssid) : callsign;
    // Both inputs are constants, so the blank fallbacks below apply only when a constant trims to
    // empty.
    String app =
        whitespace.replace(StringsKt.trim("Look4Sat").toString(), "-");
    String appName = app.length() != 0 ? app : "Look4Sat";
    String version =
        whitespace.replace(StringsKt.trim("4.6.2").toString(), "-");
    String base = "user " + user + " pass " + passcode + " vers " + appName + " "
        + (version.length() == 0 ? "0" : version);
    // The filter is trimmed, so a whitespace-only filter adds nothing, not even a trailing space.
    String extra = StringsKt.trim(filter).toString();
    if (extra.length() == 0) {
      return base;
    }
    return StringConcat.join(base, " ", extra);
  }

  /**
   * Parse a raw line from the server.
   * Returns null if the line should be ignored, otherwise returns a parsed line.
   *
   * <p>Line shapes handled:
   *
   * <ul>
   *   <li>empty / whitespace-only line -> {@code null}
   *   <li>non-comment, non-empty line -> {@code new TextLine(line)}
   *   <li>comment line containing {@code logresp} and {@code unverified} /
   *       {@code verified} -> {@code UnverifiedLogin} / {@code VerifiedLogin}, other ones -> {@code LoginReply}
   *   <li>a comment that starts with any ignored prefix -> {@code null}
   *   <li>any other comment line -> {@code new TextLine(comment-stripped text)}
   * </ul>
   */
  public static AprsisLine parseLine(String line) {
    // Trimming first keeps leading spaces from hiding the '#' comment marker.
    String trimmed = StringsKt.trim(line).toString();

    if (trimmed.length() == 0) {
      return null;
    }

    // Data lines don't start with a comment
    if (!StringsKt.startsWith(trimmed, "#", false)) {
      return new TextLine(trimmed);
    }

    // For easier comparisons checking strings
    String lower =
        trimmed.toLowerCase(Locale.ROOT);

    // logresp is matched anywhere in the lowercased line, before the ignored prefixes are checked.
    if (StringsKt.contains(lower, "logresp", false)) {

      // Login response: the callsign follows the logresp token
      String remaining = StringsKt.trim(StringsKt.removePrefix(trimmed, "#")).toString();

      List parts = split(remaining);
      // If logresp is not a token or is the last token, the callsign stays empty.
      int logrespIndex = indexOf(parts, (p) -> StringsKt.equals(p, "logresp", false));
      String callsign = "";
      if (logrespIndex >= 0) {
        String next = (String) CollectionsKt.getOrNull(parts, logrespIndex + 1);
        if (next != null) {
          // Text from the first comma on is dropped, e.g. 'ABC,server' gives 'ABC'.
          String beforeComma = StringsKt.substringBefore(next, ',', next);
          if (beforeComma != null) {
            callsign = beforeComma;
          }
        }
      }

      // unverified must be tested first because it contains verified.
      if (StringsKt.contains(lower, "unverified", false)) {
        return new UnverifiedLogin(callsign);
      } else if (StringsKt.contains(lower, "verified", false)) {
        return new VerifiedLogin(callsign);
      }

      return new LoginReply(trimmed);
    }

    // Check for and ignore common system comments
    if (commentPrefixes.isEmpty()) {
      return new TextLine(StringsKt.trim(StringsKt.removePrefix(trimmed, "#")).toString());
    }

    Iterator iterator = commentPrefixes.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        // Return all other comments
        return new TextLine(StringsKt.trim(StringsKt.removePrefix(trimmed, "#")).toString());
      }

      String prefix = (String) iterator.next();
      // The prefixes are lowercase and compared with the lowercased line, so '# APRSC' is ignored
      // too.
      if (StringsKt.startsWith(lower, prefix, false)) {
        break;
      }
    }

    return null;
  }

  private static List split(String input) {
    Pattern pattern = Pattern.compile("\\s+");
    Matcher nativeMatcher = pattern.matcher(input);
    // With no whitespace match, the whole input is the only token.
    return !nativeMatcher.find() ? CollectionsKt.listOf(input.toString()) : findSequenceOf(input, nativeMatcher);
  }

  private static List findSequenceOf(String input, Matcher nativeMatcher) {
    int start = 0;
    ArrayList result = new ArrayList(10);

    do {
      // Leading whitespace would give an empty first token; the input here is already trimmed.
      result.add(input.subSequence(start, nativeMatcher.start()).toString());
      start = nativeMatcher.end();
    } while (nativeMatcher.find());

    // The text after the last match is always added, even if empty.
    result.add(input.subSequence(start, input.length()).toString());
    return result;
  }

  private static int indexOf(List parts, Predicate<String> predicate) {
    Iterator iterator = parts.iterator();
    int i = 0;

    while (true) {
      if (!iterator.hasNext()) {
        // -1 means no element matched.
        i = -1;
        break;
      }

      if (predicate.test((String) iterator.next())) {
        break;
      }

      ++i;
    }

    return i;
  }
}
