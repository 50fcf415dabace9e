/*
 * Holds a suspended ValueLoader.load call: the fields keep its locals across suspension, and
 * invokeSuspend stores the result and re-enters load with this object.
 */
package unnamed;

public final class ValueContinuation extends ContinuationBase {
    public final ValueLoader owner;
    public Object result;
    public int label;
    public int sizeA;
    public int sizeB;
    public int sizeC;
    public String name;
    public StorageScope scope;
    public String[] names;

    public ValueContinuation(ValueLoader owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, this);
    }
}
