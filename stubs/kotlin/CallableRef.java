// Stand-in for kotlin.jvm.internal.CallableReference: a reference to a method of a receiver, with
// the method's owner, name and signature.
package unnamed;

public abstract class CallableRef {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    protected CallableRef(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallableRef && ((CallableRef) other).receiver == receiver && ((CallableRef) other).name.equals(name)
                && ((CallableRef) other).signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(receiver) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
