// Stand-in for the base class of Kotlin's compiled continuations; no member of it is called here.
package unnamed;

public abstract class ContinuationCore {
}
