package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedCall extends ContinuationBase {
    public Object saved;
    public Object result;
    public int label;
    public final AudioSpectrumCollector collector;

    public SuspendedCall(AudioSpectrumCollector audioSpectrumCollector, Continuation resumable) {
        super(resumable);
        this.collector = audioSpectrumCollector;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so emit continues from label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
