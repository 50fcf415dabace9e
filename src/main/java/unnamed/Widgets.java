/*
 * Composes the settings dialogs through one shared shell: dialog lays out Save, Cancel, a title
 * and content, remember keeps each edited value in a composer slot across recompositions, and
 * field, toggle and button write input back into those states. Save reads the states only at click
 * time and passes typed values to a listener or callback before calling dismiss; in the shell,
 * Cancel only calls dismiss. The APRS section instead reads and writes its SharedPreferences
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.rtbishop.look4sat.bg7nta.R;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The settings dialogs. Each keeps its edits in remembered states while it shows; Save hands them
 * on and closes it, Cancel closes it.
 */
public final class Widgets {
    private Widgets() {}

    /**
     * Both texts start from the given numbers; later changes to latitude or longitude do not reset
     * them once remembered.
     */
    public static void locationDialog(double latitude, double longitude, Producer dismiss, SuspendFunction onSave, UiComposer composer, int changedFlags) {
        MutableValue latText = remember(String.valueOf(latitude), composer);
        MutableValue lonText = remember(String.valueOf(longitude), composer);
        dialog(R.string.prefs_loc_title, dismiss, () -> {
            Double lat = parse((String) latText.getValue(), 90.0);
            Double lon = parse((String) lonText.getValue(), 180.0);
            // Save does nothing unless both texts parse within range, and the dialog stays open
            // with no message; for example, a latitude of "91" or "abc" blocks the save.
            if (lat != null && lon != null) {
                onSave.invoke(lat, lon);
                dismiss.produce();
            }
        }, composer, () -> {
            field(latText, R.string.prefs_loc_latitude, composer);
            field(lonText, R.string.prefs_loc_longitude, composer);
        });
    }

    /**
     * The locator text goes to onSave unchecked, even when it is empty.
     */
    public static void locatorDialog(String locator, Producer dismiss, SuspendPredicate onSave, UiComposer composer, int changedFlags) {
        MutableValue text = remember(locator, composer);
        dialog(R.string.prefs_loc_locator, dismiss, () -> {
            onSave.invoke(text.getValue());
            dismiss.produce();
        }, composer, () -> field(text, R.string.prefs_locator_hint, composer));
    }

    /**
     * onImport takes the current text of a URL field plus 0 for satellites or 1 for transceivers;
     * Save passes the two switches and both URLs to the listener in that order.
     */
    public static void dataSourcesDialog(boolean useCustomSatellites, boolean useCustomTransceivers, String satellitesUrl, String transceiversUrl,
            SuspendFunction onImport, Producer importSatellites, Producer importTransceivers, Producer dismiss, DataSourcesListener listener,
            UiComposer composer, int changedFlags) {
        MutableValue useSatellites = remember(useCustomSatellites, composer);
        MutableValue useTransceivers = remember(useCustomTransceivers, composer);
        MutableValue satellites = remember(satellitesUrl, composer);
        MutableValue transceivers = remember(transceiversUrl, composer);
        dialog(R.string.prefs_data_sources, dismiss, () -> {
            listener.save((Boolean) useSatellites.getValue(), (Boolean) useTransceivers.getValue(), (String) satellites.getValue(), (String) transceivers.getValue());
            dismiss.produce();
        }, composer, () -> {
            toggle(R.string.prefs_data_custom_tle, useSatellites, composer);
            field(satellites, R.string.prefs_data_custom_tle, composer);
            // The import uses the edited text even before Save, so an address can be tried without
            // being kept.
            button(R.string.prefs_data_import_url, () -> onImport.invoke(satellites.getValue(), 0), composer);
            toggle(R.string.prefs_data_custom_satnogs, useTransceivers, composer);
            field(transceivers, R.string.prefs_data_custom_satnogs, composer);
            button(R.string.prefs_data_import_url, () -> onImport.invoke(transceivers.getValue(), 1), composer);
            button(R.string.prefs_data_import_tle, importSatellites::produce, composer);
            button(R.string.prefs_data_import_satnogs, importTransceivers::produce, composer);
        });
    }

    /**
     * Save passes the switches to the listener in the order utc, sweep, sensors.
     */
    public static void otherSettingsDialog(OtherSettings other, Producer dismiss, OtherSettingsListener listener, UiComposer composer, int changedFlags) {
        MutableValue utc = remember(other.utcTime, composer);
        MutableValue sweep = remember(other.showSweep, composer);
        MutableValue sensors = remember(other.useSensors, composer);
        dialog(R.string.prefs_other_title, dismiss, () -> {
            listener.save((Boolean) utc.getValue(), (Boolean) sweep.getValue(), (Boolean) sensors.getValue());
            dismiss.produce();
        }, composer, () -> {
            toggle(R.string.prefs_other_utc, utc, composer);
            toggle(R.string.prefs_other_sweep, sweep, composer);
            toggle(R.string.prefs_other_sensors, sensors, composer);
        });
    }

    public static void extraSettingsDialog(OtherSettings other, Producer dismiss, ExtraSettingsListener listener, UiComposer composer, int changedFlags) {
        MutableValue rig = remember(other.rigEnabled, composer);
        MutableValue address = remember(other.rigAddress, composer);
        dialog(R.string.prefs_extra_title, dismiss, () -> {
            listener.save((Boolean) rig.getValue(), (String) address.getValue());
            dismiss.produce();
        }, composer, () -> {
            toggle(R.string.prefs_extra_rig, rig, composer);
            field(address, R.string.prefs_extra_address, composer);
        });
    }

    /**
     * Hours come from the option buttons and elevation from a slider; nothing is sent until Save.
     */
    public static void filterDialog(FilterSettings filter, List options, Producer dismiss, SuspendPredicate onSave, UiComposer composer, int changedFlags) {
        MutableValue hours = remember(filter.hoursAhead, composer);
        // Elevation is held as a float because the slider works in floats.
        MutableValue elevation = remember((float) filter.minElevation, composer);
        dialog(R.string.prefs_filter_title, dismiss, () -> {
            // Math.round turns the slider value into an int; for example, 12.5 becomes 13 and 12.4
            // becomes 12.
            onSave.invoke(new FilterSettings((Integer) hours.getValue(), Math.round((Float) elevation.getValue())));
            dismiss.produce();
        }, composer, () -> {
            TextComposables.text(StringRes.string(R.string.prefs_filter_hours, composer), composer);
            // The options in rows of three, so that each shows whole in a narrow window.
            for (Object part : CollectionsKt.chunked(options, 3)) {
                RowLayout.row(BaseModifier.empty, 4f, composer, () -> {
                    for (Object option : (List) part) {
                        // The current choice is shown in brackets, as "[24]"; a match needs equals
                        // between the option and the held value, so both must be the same boxed
                        // type.
                        String label = option.equals(hours.getValue()) ? "[" + option + "]" : String.valueOf(option);
                        Buttons.textButton(label, new Producer() {
                            @Override
                            public Object produce() {
                                hours.setValue(option);
                                return Unit.INSTANCE;
                            }
                        }, composer);
                    }
                });
            }
            // The slider covers 0 to 90 degrees, and every move overwrites the held elevation.
            UiHelpers.labeledSlider(R.string.prefs_filter_elevation, (Float) elevation.getValue(), new SliderRange(0f, 90f), new SuspendPredicate() {
                @Override
                public Object invoke(Object value) {
                    elevation.setValue(value);
                    return Unit.INSTANCE;
                }
            }, composer, 0);
        });
    }

    public static void wavelogDialog(OtherSettings other, Producer dismiss, SuspendPredicate onAction, UiComposer composer) {
        MutableValue url = remember(other.wavelogUrl, composer);
        MutableValue key = remember(other.wavelogKey, composer);
        MutableValue call = remember(other.wavelogCall, composer);
        MutableValue grid = remember(other.wavelogGrid, composer);
        dialog(R.string.prefs_wavelog_title, dismiss, () -> {
            // withWavelog copies the settings that the dialog last received, so the rest of
            // OtherSettings goes back unchanged and only the four Wavelog fields take the edits.
            onAction.invoke(new SettingsAction(SettingsAction.SAVE_OTHER, other.withWavelog((String) url.getValue(), (String) key.getValue(),
                    (String) call.getValue(), (String) grid.getValue())));
            dismiss.produce();
        }, composer, () -> {
            field(url, R.string.prefs_wavelog_url, composer);
            field(key, R.string.prefs_wavelog_key, composer);
            field(call, R.string.prefs_wavelog_call, composer);
            field(grid, R.string.prefs_wavelog_grid, composer);
        });
    }

    /**
     * The APRS section: the beacon switch, the settings' summary that opens the APRS form, and the
     * button that reports the position now.
     */
    public static void aprsSection(DialogStates dialogs, UiComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        // The APRS settings are loaded again on every composition, so the summary follows what the
        // form last saved.
        SharedPreferences preferences = context.getSharedPreferences(AprsSettings.PREFERENCES, Context.MODE_PRIVATE);
        AprsSettings aprs = AprsSettings.load(preferences);
        // The switch state is seeded from the stored flag once, then follows the user's taps.
        MutableValue enabled = remember(aprs.enabled, composer);
        UiHelpers.toggleRow(R.string.prefs_aprs_enabled, (Boolean) enabled.getValue(), new SuspendPredicate() {
            @Override
            public Object invoke(Object value) {
                enabled.setValue(value);
                // Each tap writes "enabled" at once, unlike the form, which writes only on Save;
                // apply commits in the background.
                preferences.edit().putBoolean("enabled", (Boolean) value).apply();
                return Unit.INSTANCE;
            }
        }, composer, 0);
        UiHelpers.titledSurface(R.string.prefs_aprs_title, 0, new DialogToggle(dialogs, 15), composer, BaseModifier.empty,
                aprs.ssid.isEmpty() ? aprs.callsign : aprs.callsign + "-" + aprs.ssid);
        MutableValue reports = remember(0, composer);
        button(R.string.prefs_aprs_report, () -> new DispatchLambda(context, reports, 3).produce(), composer);
        // The form is composed only while showAprs is true; a kind-16 DialogToggle is its dismiss.
        if ((Boolean) dialogs.showAprs.getValue()) {
            aprsDialog(aprs, preferences, new DialogToggle(dialogs, 16), context, composer);
        }
    }

    /** The APRS form in a dialog; saving writes what it holds to the APRS settings. */
    private static void aprsDialog(AprsSettings aprs, SharedPreferences preferences, Producer dismiss, Context context, UiComposer composer) {
        MutableValue callsign = remember(aprs.callsign, composer);
        MutableValue passcode = remember(aprs.passcode, composer);
        MutableValue comment = remember(aprs.comment, composer);
        MutableValue latitude = remember(aprs.latitude, composer);
        MutableValue longitude = remember(aprs.longitude, composer);
        MutableValue ssid = remember(aprs.ssid, composer);
        MutableValue path = remember(aprs.packetPath, composer);
        MutableValue table = remember(aprs.symbolTable, composer);
        MutableValue code = remember(aprs.symbolCode, composer);
        // custom starts false on each opening of the form and is not saved.
        MutableValue custom = remember(false, composer);
        dialog(R.string.prefs_aprs_title, dismiss, () -> {
            // enabled, sendFrequency, noActivity, host and port are kept as loaded; every other
            // field takes the form's text.
            new AprsSettings(aprs.enabled, (String) callsign.getValue(), (String) ssid.getValue(), (String) path.getValue(), aprs.sendFrequency,
                    aprs.noActivity, aprs.host, aprs.port, (String) passcode.getValue(), (String) comment.getValue(), (String) latitude.getValue(),
                    (String) longitude.getValue(), (String) table.getValue(), (String) code.getValue()).save(preferences);
            dismiss.produce();
        }, composer, () -> new AprsSymbolPickerContent(((TypographyScheme) composer.consume(ThemeLocals.typography)).bodyLarge, context, callsign,
                passcode, comment, latitude, longitude, ssid, path, table, code, custom).invoke(composer, 0));
    }

    /** Asks whether to upload the entries that Wavelog had before once more, with the new ones. */
    public static void uploadPromptDialog(UploadPrompt prompt, SuspendPredicate onAction, UiComposer composer) {
        // Both the alert's dismiss and Cancel send DISMISS_UPLOAD through onAction.
        Producer dismiss = new Producer() {
            @Override
            public Object produce() {
                return onAction.invoke(new SettingsAction(SettingsAction.DISMISS_UPLOAD, null));
            }
        };
        String text = StringRes.string(R.string.wavelog_upload_prompt, composer);
        UiBuilders.alertDialog(dismiss, (SuspendFunction) (c, f) -> {
            // OK sends CONFIRM_UPLOAD and does not call dismiss itself.
            button(R.string.dialog_ok, () -> onAction.invoke(new SettingsAction(SettingsAction.CONFIRM_UPLOAD, null)), (UiComposer) c);
            return Unit.INSTANCE;
        }, null, (SuspendFunction) (c, f) -> {
            button(R.string.dialog_cancel, dismiss::produce, (UiComposer) c);
            return Unit.INSTANCE;
        }, null, new TextContent(0, String.format(text, prompt.first, prompt.second)), null, 0L, 0L, 0L, 0L, null, composer, 0);
    }

    /**
     * A single OK button, which only dismisses; the title is a shared constant, not a resource.
     */
    public static void infoDialog(Producer dismiss, UiComposer composer, int changedFlags) {
        UiBuilders.alertDialog(dismiss, (SuspendFunction) (c, f) -> {
            button(R.string.dialog_ok, dismiss::produce, (UiComposer) c);
            return Unit.INSTANCE;
        }, null, null, SharedSingletons.ABOUT_DIALOG_TITLE, new TextContent(0, StringRes.string(R.string.prefs_info_text, composer)),
                null, 0L, 0L, 0L, 0L, null, composer, 0);
    }

    /**
     * The title is resolved once with the outer composer, and each slot draws with the composer it
     * is given; dismiss serves both the alert and Cancel.
     */
    private static void dialog(int titleRes, Producer dismiss, Runnable save, UiComposer composer, Runnable content) {
        String title = StringRes.string(titleRes, composer);
        UiBuilders.alertDialog(dismiss, (SuspendFunction) (c, f) -> {
            button(R.string.dialog_save, save, (UiComposer) c);
            return Unit.INSTANCE;
        }, null, (SuspendFunction) (c, f) -> {
            button(R.string.dialog_cancel, dismiss::produce, (UiComposer) c);
            return Unit.INSTANCE;
        }, (SuspendFunction) (c, f) -> {
            TextComposables.text(title, (UiComposer) c);
            return Unit.INSTANCE;
        }, (SuspendFunction) (c, f) -> {
            content.run();
            return Unit.INSTANCE;
        }, null, 0L, 0L, 0L, 0L, null, composer, 0);
    }

    /**
     * Each call takes the composer's next remembered slot, so the calls must run in the same order
     * on every composition, and initial is read only when the slot is first filled.
     */
    private static MutableValue remember(Object initial, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        // The empty marker means the slot was never written; only then is a state made from
        // initial and stored.
        if (remembered == SlotMarkers.empty) {
            remembered = UiHelpers.createMutableState(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableValue) remembered;
    }

    /**
     * Each edit writes the field's whole new text into the state, which redraws the field with it.
     */
    private static void field(MutableValue text, int labelRes, UiComposer composer) {
        TextFields.textField((String) text.getValue(), new SuspendPredicate() {
            @Override
            public Object invoke(Object value) {
                text.setValue(value);
                return Unit.INSTANCE;
            }
        }, StringRes.string(labelRes, composer), composer);
    }

    private static void toggle(int titleRes, MutableValue checked, UiComposer composer) {
        UiHelpers.toggleRow(titleRes, (Boolean) checked.getValue(), new SuspendPredicate() {
            @Override
            public Object invoke(Object value) {
                checked.setValue(value);
                return Unit.INSTANCE;
            }
        }, composer, 0);
    }

    /**
     * Wraps the Runnable in a Producer that returns Unit, as Buttons expects.
     */
    private static void button(int labelRes, Runnable action, UiComposer composer) {
        Buttons.textButton(StringRes.string(labelRes, composer), new Producer() {
            @Override
            public Object produce() {
                action.run();
                return Unit.INSTANCE;
            }
        }, composer);
    }

    /** The number in text if it lies within -limit..limit, else null. */
    private static Double parse(String text, double limit) {
        try {
            // The text is trimmed first, and both limits are inclusive; for example, " -90 "
            // passes with limit 90, while "NaN" fails both comparisons and gives null.
            double value = Double.parseDouble(text.trim());
            return value >= -limit && value <= limit ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
