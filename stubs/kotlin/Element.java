// Stand-in for kotlin.coroutines.CoroutineContext.Element; no member of it is called here.
package unnamed;

public interface Element {
}
