// Stand-in for a Compose UI type that AprsConnector's second constructor takes; no member is called.
package unnamed;

public interface InsetSpec {
}
