/*
 * Renders the APRS settings form into a composer. A column holds outlined fields for callsign,
 * passcode and comment, a button, a latitude/longitude row, an SSID/digipeater-path row, a
 * custom-symbol switch section and two help texts. Each field reads its text from a MutableValue
 * and writes back through a StateSetter that is remembered once in the composer's slots and tagged
 * with an index from 1 to 8. The symbol label comes from matching the first characters of the
 * table and code states against the known symbols, with a formatted custom label as fallback. When
 * the composer reports nothing changed, the body is skipped.
 */
package unnamed;

import android.content.Context;

import com.rtbishop.look4sat.bg7nta.R;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Composable body of the APRS settings: station fields, position rows and symbol selection.
 */
public final class AprsSymbolPickerContent implements SuspendFunction {
   /**
    * Text style passed to every outlined field and to the symbol picker body.
    */
   public final TypeStyle host;
   public final Context context;
   public final MutableValue callsignState;
   public final MutableValue passcodeState;
   public final MutableValue commentState;
   public final MutableValue latitudeState;
   public final MutableValue longitudeState;
   public final MutableValue ssidState;
   public final MutableValue digiPathState;
   public final MutableValue symbolTableState;
   public final MutableValue symbolCodeState;
   /**
    * Boolean state driving the switch section; its remembered setter has index 8.
    */
   public final MutableValue customSymbolState;

   public AprsSymbolPickerContent(TypeStyle host, Context context, MutableValue callsignState, MutableValue passcodeState, MutableValue commentState, MutableValue latitudeState, MutableValue longitudeState, MutableValue ssidState, MutableValue digiPathState, MutableValue symbolTableState, MutableValue symbolCodeState, MutableValue customSymbolState) {
      this.host = host;
      this.context = context;
      this.callsignState = callsignState;
      this.passcodeState = passcodeState;
      this.commentState = commentState;
      this.latitudeState = latitudeState;
      this.longitudeState = longitudeState;
      this.ssidState = ssidState;
      this.digiPathState = digiPathState;
      this.symbolTableState = symbolTableState;
      this.symbolCodeState = symbolCodeState;
      this.customSymbolState = customSymbolState;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UiComposer composer = (UiComposer) p1;
      int changed = (Integer) p2;
      // shouldExecute receives bit 0 of changed and whether the low two bits differ from 2. When
      // it returns false, skipToGroupEnd keeps the content composed earlier.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // outer column holding every settings field
         ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(6.0F, true, new SharedLambda(1)), Alignments.start, composer, 6);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues columnLocals = composer.currentCompositionLocalMap();
         BaseModifier modifier = BaseModifier.empty;
         UiModifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
         NodeConstructor nodeFactory = UiNodeOps.factory;
         // A node is created only while the composer is inserting. On recomposition the existing
         // node is reused, and the setters below refresh its measure policy, locals, key hash and
         // modifier.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
         NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
         NodeSetter setLocals = UiNodeOps.setCompositionLocals;
         NodeUpdater.set(setLocals, composer, columnLocals);
         Integer columnKey = columnKeyHash;
         NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
         NodeUpdater.set(setKeyHash, composer, columnKey);
         NodeHook keyHashUpdate = UiNodeOps.nodeHook;
         NodeUpdater.applyHook(composer, keyHashUpdate);
         NodeSetter setModifier = UiNodeOps.setModifier;
         NodeUpdater.set(setModifier, composer, columnModifier);

         String callsign = (String) this.callsignState.getValue();
         // The setter is created only while the slot still holds the empty marker, then reused.
         // Each field therefore keeps the same callback object across recompositions.
         Object callsignSetter = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.empty;
         if (callsignSetter == empty) {
            callsignSetter = new StateSetter(this.callsignState, 1);
            composer.updateRememberedValue(callsignSetter);
         }
         TextFields.outlined(callsign, (SuspendPredicate) callsignSetter, null, false, false, this.host, AprsFieldLabels.callsign, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257436);

         String passcode = (String) this.passcodeState.getValue();
         // The passcode and SSID fields get the same KeyboardSettings values; the other fields
         // pass none.
         KeyboardSettings passcodeKeyboard = new KeyboardSettings(3, 123);
         Object passcodeSetter = composer.rememberedValue();
         if (passcodeSetter == empty) {
            passcodeSetter = new StateSetter(this.passcodeState, 2);
            composer.updateRememberedValue(passcodeSetter);
         }
         TextFields.outlined(passcode, (SuspendPredicate) passcodeSetter, null, false, false, this.host, AprsFieldLabels.passcode, null, null, null, false, null, passcodeKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224668);

         String comment = (String) this.commentState.getValue();
         Object commentSetter = composer.rememberedValue();
         if (commentSetter == empty) {
            commentSetter = new StateSetter(this.commentState, 3);
            composer.updateRememberedValue(commentSetter);
         }
         TextFields.outlined(comment, (SuspendPredicate) commentSetter, null, false, false, this.host, AprsFieldLabels.comment, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257436);

         Context context = this.context;
         // Unlike the field setters, this action is rebuilt whenever the context changes, so the
         // button does not keep an old context.
         boolean contextChanged = composer.changed(context);
         Object contextAction = composer.rememberedValue();
         if (contextChanged || contextAction == empty) {
            contextAction = new ContextAction(context, 0);
            composer.updateRememberedValue(contextAction);
         }
         Buttons.button((Producer) contextAction, null, false, null, null, null, AprsFieldLabels.buttonContent, composer, 805306368, 510);

         // latitude / longitude row
         SpacedArrangement rowSpacing = new SpacedArrangement(8.0F, true, new SharedLambda(1));
         VerticalAlignment rowAlignment = Alignments.centerVertically;
         // Both rows use 8.0 spacing and centre their children vertically.
         RowPolicy positionRowPolicy = RowLayout.rowPolicy(rowSpacing, rowAlignment, composer, 6);
         int positionRowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues positionRowLocals = composer.currentCompositionLocalMap();
         UiModifier positionRowModifier = ModifierMaterializer.materialize(composer, modifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(setMeasurePolicy, composer, positionRowPolicy);
         NodeUpdater.set(setLocals, composer, positionRowLocals);
         // One helper sets the key hash and applies the hook, the same two steps done separately
         // for the column.
         NodeUpdaterHelper.setKeyHashAndHook(positionRowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
         NodeUpdater.set(setModifier, composer, positionRowModifier);
         String latitude = (String) this.latitudeState.getValue();
         RowScopeImpl rowScope = RowScopeImpl.instance;
         // Equal weights of 1.0 on both fields split the row width evenly.
         UiModifier latitudeModifier = rowScope.weight(modifier, 1.0F);
         Object latitudeSetter = composer.rememberedValue();
         if (latitudeSetter == empty) {
            latitudeSetter = new StateSetter(this.latitudeState, 4);
            composer.updateRememberedValue(latitudeSetter);
         }
         TextFields.outlined(latitude, (SuspendPredicate) latitudeSetter, latitudeModifier, false, false, this.host, AprsFieldLabels.latitude, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257432);
         String longitude = (String) this.longitudeState.getValue();
         UiModifier longitudeModifier = rowScope.weight(modifier, 1.0F);
         Object longitudeSetter = composer.rememberedValue();
         if (longitudeSetter == empty) {
            longitudeSetter = new StateSetter(this.longitudeState, 5);
            composer.updateRememberedValue(longitudeSetter);
         }
         TextFields.outlined(longitude, (SuspendPredicate) longitudeSetter, longitudeModifier, false, false, this.host, AprsFieldLabels.longitude, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257432);
         // Closes the row node started above; the column stays open until the final endGroup.
         composer.endGroup(true);

         // ssid / digipeater path row
         RowPolicy routeRowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F, true, new SharedLambda(1)), rowAlignment, composer, 6);
         int routeRowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues routeRowLocals = composer.currentCompositionLocalMap();
         UiModifier routeRowModifier = ModifierMaterializer.materialize(composer, modifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(setMeasurePolicy, composer, routeRowPolicy);
         NodeUpdater.set(setLocals, composer, routeRowLocals);
         NodeUpdaterHelper.setKeyHashAndHook(routeRowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
         NodeUpdater.set(setModifier, composer, routeRowModifier);
         String ssid = (String) this.ssidState.getValue();
         UiModifier ssidModifier = rowScope.weight(modifier, 1.0F);
         KeyboardSettings ssidKeyboard = new KeyboardSettings(3, 123);
         Object ssidSetter = composer.rememberedValue();
         if (ssidSetter == empty) {
            ssidSetter = new StateSetter(this.ssidState, 6);
            composer.updateRememberedValue(ssidSetter);
         }
         TextFields.outlined(ssid, (SuspendPredicate) ssidSetter, ssidModifier, false, false, this.host, AprsFieldLabels.ssid, null, null, null, false, null, ssidKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224664);
         String digiPath = (String) this.digiPathState.getValue();
         UiModifier digiPathModifier = rowScope.weight(modifier, 1.0F);
         Object digiPathSetter = composer.rememberedValue();
         if (digiPathSetter == empty) {
            digiPathSetter = new StateSetter(this.digiPathState, 7);
            composer.updateRememberedValue(digiPathSetter);
         }
         TextFields.outlined(digiPath, (SuspendPredicate) digiPathSetter, digiPathModifier, false, false, this.host, AprsFieldLabels.digiPath, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257432);
         composer.endGroup(true);

         AprsSymbol defaultSymbol = AprsSymbols.DEFAULT;
         String symbolTable = (String) this.symbolTableState.getValue();
         String symbolCode = (String) this.symbolCodeState.getValue();
         // Only the first character of each state is used, and an empty string falls back to the
         // default symbol's table or code. Example: table "/x" with code "" gives table '/' and
         // the default code.
         Character tableChar = StringsKt.firstOrNull(symbolTable);
         char table = tableChar != null ? tableChar.charValue() : defaultSymbol.table;
         Character codeChar = StringsKt.firstOrNull(symbolCode);
         char code = codeChar != null ? codeChar.charValue() : defaultSymbol.code;
         // look for a known symbol with this table/code pair
         Iterator iterator = AprsSymbols.ALL.iterator();
         AprsSymbol matchedSymbol = null;
         while (iterator.hasNext()) {
            AprsSymbol candidate = (AprsSymbol) iterator.next();
            if (candidate.table == table && candidate.code == code) {
               matchedSymbol = candidate;
               break;
            }
         }
         // The custom label takes the first character of each raw state, or empty text when a
         // state is empty, instead of the defaults used above. It is built even when a known
         // symbol matches, because the picker body also receives it.
         String customLabel = StringRes.format(R.string.prefs_aprs_symbol_custom,
               new Object[]{StringsKt.take((String) this.symbolTableState.getValue(), 1), StringsKt.take((String) this.symbolCodeState.getValue(), 1)}, composer);
         String symbolName = null;
         if (matchedSymbol == null) {
            // Distinct replace-group keys keep the slots of the matched and unmatched branches
            // apart. Only the matched branch reads a string resource.
            composer.startReplaceGroup(-252879674);
         } else {
            composer.startReplaceGroup(-252879673);
            symbolName = StringRes.string(matchedSymbol.label, composer);
         }
         composer.endGroup(false);
         // A known symbol shows its own name; anything else shows the custom label.
         String symbolLabel = symbolName == null ? customLabel : symbolName;
         boolean customSymbol = (Boolean) this.customSymbolState.getValue();
         Object customSymbolSetter = composer.rememberedValue();
         if (customSymbolSetter == empty) {
            customSymbolSetter = new StateSetter(this.customSymbolState, 8);
            composer.updateRememberedValue(customSymbolSetter);
         }
         // The section content is remembered under a fixed key. It receives the label, the matched
         // symbol, the custom label and the custom, table and code states.
         SharedOps.switchSection(customSymbol, (SuspendPredicate) customSymbolSetter, null, UiBuilders.rememberLambda(-1411397493, new SymbolPickerBody(symbolLabel, this.host, this.customSymbolState, matchedSymbol, customLabel, this.symbolTableState, this.symbolCodeState), composer), composer, 3120);

         String symbolHelp = StringRes.string(R.string.prefs_aprs_symbol_help, composer);
         // The symbol help uses the theme's bodySmall style. The passcode hint keeps the default
         // style but sets size 12 sp. Both use the onSurfaceVariant color.
         TypeStyle bodySmall = ((TypographyScheme) composer.consume(ThemeLocals.typography)).bodySmall;
         CompositionLocalKey colorsLocal = ThemeLocals.colors;
         TextComposables.text(symbolHelp, null, ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0,
               131066);
         String passcodeHint = StringRes.string(R.string.prefs_aprs_passcode_hint, composer);
         long hintSize = ComposeUtils.sp(12);
         TextComposables.text(passcodeHint, null, ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, hintSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
               24576, 0, 262122);
         // Closes the outer column node.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
