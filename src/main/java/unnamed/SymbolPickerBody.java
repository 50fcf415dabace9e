/*
 * Draws the symbol part of the APRS form from three remembered values. customSymbolState picks the
 * layout, and symbolTableState and symbolCodeState hold the table and code as strings. With the
 * switch on, two text fields edit those values directly. With it off, each known symbol gets a
 * button that writes both values at once. A symbol picked from the list therefore shows in the
 * fields once the switch is turned on.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/**
 * The symbol part of the APRS form, under the custom-symbol switch: the symbol's name, then the
 * table and code fields of a custom symbol, or the known symbols to pick from.
 */
public final class SymbolPickerBody implements SuspendFunction {
    public final String symbolLabel;
    public final TypeStyle host;
    public final MutableValue customSymbolState;
    public final AprsSymbol matchedSymbol;
    public final String customLabel;
    public final MutableValue symbolTableState;
    public final MutableValue symbolCodeState;

    public SymbolPickerBody(String symbolLabel, TypeStyle host, MutableValue customSymbolState, AprsSymbol matchedSymbol, String customLabel,
            MutableValue symbolTableState, MutableValue symbolCodeState) {
        this.symbolLabel = symbolLabel;
        this.host = host;
        this.customSymbolState = customSymbolState;
        this.matchedSymbol = matchedSymbol;
        this.customLabel = customLabel;
        this.symbolTableState = symbolTableState;
        this.symbolCodeState = symbolCodeState;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // The switch state is cast to Boolean, so it must hold a non-null Boolean.
        if ((Boolean) customSymbolState.getValue()) {
            TextComposables.text(customLabel, composer);
            TextFields.textField((String) symbolTableState.getValue(), new StateSetter(symbolTableState, 9),
                    StringRes.string(R.string.prefs_aprs_symbol_table, composer), composer);
            TextFields.textField((String) symbolCodeState.getValue(), new StateSetter(symbolCodeState, 10),
                    StringRes.string(R.string.prefs_aprs_symbol_code, composer), composer);
        } else {
            TextComposables.text(symbolLabel, composer);
            // One button per entry of AprsSymbols.ALL, in that order; each label is read from the
            // symbol's string resource on every composition.
            for (AprsSymbol symbol : AprsSymbols.ALL) {
                Buttons.textButton(StringRes.string(symbol.label, composer), new Producer() {
                    @Override
                    public Object produce() {
                        // Table and code are set together so they name the same symbol;
                        // customSymbolState is left unchanged.
                        symbolTableState.setValue(String.valueOf(symbol.table));
                        symbolCodeState.setValue(String.valueOf(symbol.code));
                        return Unit.INSTANCE;
                    }
                }, composer);
            }
        }
        return Unit.INSTANCE;
    }
}
