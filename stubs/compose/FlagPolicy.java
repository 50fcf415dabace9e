// Stand-in for Compose's SecureFlagPolicy: whether a popup or dialog window is secure.
package unnamed;

public enum FlagPolicy {
    Inherit,
    SecureOn,
    SecureOff
}
