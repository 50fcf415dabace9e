// Stand-in for Compose's autoSaver: keeps the value as it is.
package unnamed;

public final class Savers {
    private Savers() {}

    public static final StateSaver AUTO = new StateSaver() {
        @Override
        public Object save(Object value) {
            return value;
        }

        @Override
        public Object restore(Object saved) {
            return saved;
        }
    };
}
