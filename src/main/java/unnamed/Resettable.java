package unnamed;

/** What the CW screen's Clear resets along with the spectrum (DispatchLambda case 10): the decoder. */
public interface Resettable {
    void reset();
}
