/*
 * Three journal modes; declaration order sets each constant's ordinal.
 */
package unnamed;

public enum JournalMode {
  AUTOMATIC,
  TRUNCATE,
  WRITE_AHEAD_LOGGING,
}
