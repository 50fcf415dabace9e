/*
 * Builds one of two log-screen layouts from four untyped captures, chosen by kind, and any kind
 * other than 11 takes the share-and-settings branch. In the form branch, two remembered text
 * states feed the text fields. The add button writes an entry through the model, clears the call
 * field and starts a grid look-up whose callback gets the new entry's id, a refresh of the model
 * and the report callback. In the other branch, one button turns the model's current entries into
 * text for a share chooser and the other opens the settings route.
 */
package unnamed;

import android.content.Intent;
import com.rtbishop.look4sat.bg7nta.R;
import java.util.List;
import kotlin.Unit;

/**
 * Two rows of the log screen. Kind 11 (model, prefs, scope, report): the form that logs a contact,
 * whose grid is then looked up on QRZ. Kind 12 (model, report, navigator, launcher): sharing the log
 * as ADIF, and the way to the Wavelog settings.
 */
public final class QuadLambda implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public QuadLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        ScreenModel model = (ScreenModel) first;
        if (kind == 11) {
            ScreenPrefs prefs = (ScreenPrefs) second;
            CoroutineScopeRef coroutines = (CoroutineScopeRef) third;
            SuspendPredicate report = (SuspendPredicate) fourth;
            // Each remember call takes the composer's next slot, so call and satellite must keep
            // this order on every composition for each to get back its own state.
            MutableValue call = remember(composer);
            MutableValue satellite = remember(composer);
            ColumnLayout.column(BaseModifier.empty, 4f, composer, () -> {
                TextFields.textField((String) call.getValue(), setter(call), StringRes.string(R.string.log_call, composer), composer);
                TextFields.textField((String) satellite.getValue(), setter(satellite), StringRes.string(R.string.log_satellite, composer), composer);
                // Both messages are resolved during composition, so the click handler only passes
                // finished strings on to the look-up callback.
                String rejected = StringRes.string(R.string.log_qrz_rejected, composer);
                String unreachable = StringRes.string(R.string.qrz_test_unreachable, composer);
                Buttons.textButton(StringRes.string(R.string.log_add, composer), new Producer() {
                    @Override
                    public Object produce() {
                        // Surrounding blanks are cut, so "  AB1C " is stored as "AB1C"; a blank
                        // call adds nothing and leaves both fields as they are.
                        String callsign = ((String) call.getValue()).trim();
                        if (!callsign.isEmpty()) {
                            String id = model.add(callsign, (String) satellite.getValue(), 0L);
                            // Only the call field is cleared, and the satellite stays filled for
                            // the next contact.
                            call.setValue("");
                            Producer refresh = new Producer() {
                                @Override
                                public Object produce() {
                                    model.refresh();
                                    return Unit.INSTANCE;
                                }
                            };
                            // The look-up uses the trimmed call rather than the field, which has
                            // just been emptied.
                            model.lookUpGrid(coroutines.coroutineScope, callsign, prefs.cookie(),
                                    new CapturedLambda(model.store, id, refresh, report, rejected, unreachable, 1));
                        }
                        return Unit.INSTANCE;
                    }
                }, composer);
            });
        } else {
            NavigatorRef navigator = (NavigatorRef) third;
            LauncherRef launcher = (LauncherRef) fourth;
            RowLayout.row(BaseModifier.empty, 8f, composer, () -> {
                Buttons.textButton(StringRes.string(R.string.log_share, composer), new Producer() {
                    @Override
                    public Object produce() {
                        StringBuilder adif = new StringBuilder();
                        // Each entry gives one ADIF record followed by a newline, and with no
                        // entries the shared text is empty.
                        for (Object entry : (List) model.entries.getValue()) {
                            adif.append(WavelogUploader.adif((ServiceEntry) entry)).append('\n');
                        }
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, adif.toString());
                        launcher.launch(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return Unit.INSTANCE;
                    }
                }, composer);
                Buttons.textButton(StringRes.string(R.string.prefs_wavelog_title, composer), new Producer() {
                    @Override
                    public Object produce() {
                        navigator.open("Settings");
                        return Unit.INSTANCE;
                    }
                }, composer);
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the state stored in the composer's current slot. An empty-text state is created and
     * stored only on the first composition, so typed text survives recomposition.
     */
    private static MutableValue remember(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty) {
            remembered = UiHelpers.createMutableState("");
            composer.updateRememberedValue(remembered);
        }
        return (MutableValue) remembered;
    }

    private static SuspendPredicate setter(MutableValue state) {
        return new SuspendPredicate() {
            @Override
            public Object invoke(Object value) {
                state.setValue(value);
                return Unit.INSTANCE;
            }
        };
    }
}
