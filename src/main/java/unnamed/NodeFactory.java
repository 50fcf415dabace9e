/*
 * Creates a LocalValue for the given data, flagging null data in the third argument; kind 0 also
 * attaches the default policy and passes true, while any other kind passes null and false.
 */
package unnamed;

public final class NodeFactory extends NodeFactoryBase {
    public final int kind;

    public NodeFactory(int kind, Producer fillViewport) {
        super(fillViewport);
        this.kind = kind;
    }

    @Override
    public LocalValue create(Object data) {
        switch (this.kind) {
            case 0:
                return new LocalValue(this, data, data == null, ValuePolicies.defaultPolicy, true);
            default:
                return new LocalValue(this, data, data == null, null, false);
        }
    }
}
