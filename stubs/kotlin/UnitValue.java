// Stand-in for kotlin.Unit, the value that compiled Kotlin code returns for "no value".
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
