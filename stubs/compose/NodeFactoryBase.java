// Stand-in for Compose's ProvidableCompositionLocal: a CompositionLocal whose default comes from a
// factory, and the provided values (LocalValue, Compose's ProvidedValue) that it makes.
package unnamed;

public abstract class NodeFactoryBase extends CompositionLocalKey {
    protected NodeFactoryBase(Producer defaultFactory) {
        super(defaultFactory.invoke());
    }

    public abstract LocalValue create(Object value);
}
