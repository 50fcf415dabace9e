package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import java.util.Arrays;
import java.util.List;

/** The symbols that the APRS form offers by name; the beacon shows the house unless another is set. */
public final class AprsSymbols {
    public static final AprsSymbol DEFAULT = new AprsSymbol('/', '-', R.string.aprs_symbol_house);
    public static final List<AprsSymbol> ALL = Arrays.asList(DEFAULT, new AprsSymbol('/', '>', R.string.aprs_symbol_car),
            new AprsSymbol('/', '[', R.string.aprs_symbol_person), new AprsSymbol('/', 'b', R.string.aprs_symbol_bicycle),
            new AprsSymbol('/', '_', R.string.aprs_symbol_weather));

    private AprsSymbols() {}
}
