package unnamed;

/** An APRS symbol: its table character ('/' primary, '\' alternate), its code and its name. */
public final class AprsSymbol {
    public final char table;
    public final char code;
    public final int label;

    public AprsSymbol(char table, char code, int label) {
        this.table = table;
        this.code = code;
        this.label = label;
    }
}
