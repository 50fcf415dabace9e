package unnamed;

/** A line read from an APRS-IS server, as AprsisParser.parseLine classifies it. */
public abstract class AprsisLine {
}
