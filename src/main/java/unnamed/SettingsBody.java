/*
 * Composes the settings screen as one padded, full-width column of cards. Each card summarises
 * part of the SettingsState and then either toggles a dialog through DialogToggle, runs a
 * launcher, or sends a SettingsAction to onAction. It keeps no state of its own: every invocation
 * reads the current state, dialog flags and launchers from its fields, and all changes leave
 * through onAction or the dialog toggles.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import java.util.Locale;
import kotlin.Unit;

/**
 * The settings list: the station position and how to set it, the satellite data, the pass filter,
 * the other and rig settings, Wavelog and LoTW, APRS, QRZ and the screen order.
 */
public final class SettingsBody implements ComposableFunction {
    public final SettingsState state;
    public final SettingsLaunchers launchers;
    public final DialogStates dialogs;
    public final SuspendPredicate onAction;
    public final DataRepository repository;
    public final QrzService qrzService;
    public final int kind;

    public SettingsBody(SettingsState state, SettingsLaunchers launchers, DialogStates dialogs, SuspendPredicate onAction, DataRepository repository,
            QrzService qrzService, int kind) {
        this.state = state;
        this.launchers = launchers;
        this.dialogs = dialogs;
        this.onAction = onAction;
        this.repository = repository;
        this.qrzService = qrzService;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        LocationSettings location = state.locationState;
        GeoPosition position = location.position;
        ColumnLayout.column(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f), 8f, composer, () -> {
            // Locale.ROOT keeps a dot separator on every device locale. For example, 51.5 and
            // -0.1276 with locator IO91wm print as "51.5000, -0.1276  IO91wm".
            String place = String.format(Locale.ROOT, "%.4f, %.4f  %s", position.latitude, position.longitude, position.locator);
            UiHelpers.titledSurface(R.string.prefs_loc_title, 0, new DialogToggle(dialogs, 0), composer, BaseModifier.empty, place);
            // The location launcher and dialogs 0 and 1 are passed in the same order as the spec's
            // GPS, manual and locator labels; dialog 0 is also what the title above opens.
            UiHelpers.cardWithSlots(new CardSpec(R.string.prefs_loc_source, R.string.prefs_loc_gps, R.string.prefs_loc_manual, R.string.prefs_loc_locator),
                    launchers.location, new DialogToggle(dialogs, 0), new DialogToggle(dialogs, 1), composer, 0);
            // While a GPS fix is awaited the progress turns; then the result's message shows.
            UiHelpers.progressOrPlaceholder(location.isUpdating, BaseModifier.empty, composer, 0);
            // A msgId of 0 means there is no message, so no text shows until a GPS result sets
            // one.
            if (location.msgId != 0) {
                TextComposables.text(StringRes.string(location.msgId, composer), composer);
            }
            UiHelpers.titledSurface(R.string.prefs_data_title, 0, new DialogToggle(dialogs, 2), composer, BaseModifier.empty,
                    UiHelpers.formatUpdatedTitle(state.lastSync, composer));
            UiHelpers.fullWidthButton(new SettingsSection(R.string.prefs_data_title, R.string.prefs_data_update, new SettingsAction(SettingsAction.UPDATE_DATA, null)),
                    onAction, BaseModifier.empty, composer, 0);
            FilterSettings filter = state.filter;
            UiHelpers.titledSurface(R.string.prefs_filter_title, 0, new DialogToggle(dialogs, 3), composer, BaseModifier.empty,
                    filter.hoursAhead + " h, " + filter.minElevation + "\u00b0");
            // The other-settings and rig cards run launchers rather than dialogs, and the
            // other-settings card has no summary text.
            UiHelpers.titledSurface(R.string.prefs_other_title, 0, launchers.network, composer, BaseModifier.empty, "");
            UiHelpers.titledSurface(R.string.prefs_extra_title, 0, launchers.bluetooth, composer, BaseModifier.empty, state.other.rigAddress);
            UiHelpers.titledSurface(R.string.prefs_wavelog_title, 0, new DialogToggle(dialogs, 13), composer, BaseModifier.empty,
                    state.other.wavelogCall + " " + state.other.wavelogUrl);
            UiHelpers.fullWidthButton(new SettingsSection(R.string.prefs_wavelog_title, R.string.prefs_wavelog_check, new SettingsAction(SettingsAction.CHECK_WAVELOG, null)),
                    onAction, BaseModifier.empty, composer, 0);
            UiHelpers.fullWidthButton(new SettingsSection(R.string.prefs_wavelog_title, R.string.prefs_wavelog_upload, new SettingsAction(SettingsAction.UPLOAD_LOG, null)),
                    onAction, BaseModifier.empty, composer, 0);
            UiHelpers.fullWidthButton(new SettingsSection(R.string.prefs_lotw_title, R.string.prefs_lotw_update, new SettingsAction(SettingsAction.UPDATE_LOTW, null)),
                    onAction, BaseModifier.empty, composer, 0);
            // The two replace groups have distinct keys, so the composer tells the branch holding
            // the dialog from the empty one and drops the dialog when showWavelog turns false.
            if ((Boolean) dialogs.showWavelog.getValue()) {
                composer.startReplaceGroup(1473512262);
                Widgets.wavelogDialog(state.other, new DialogToggle(dialogs, 14), onAction, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1473690118);
                composer.endGroup(false);
            }
            // A pending prompt shows its dialog, which is given onAction, so the user's answer can
            // come back as an action.
            if (state.uploadPrompt != null) {
                Widgets.uploadPromptDialog(state.uploadPrompt, onAction, composer);
            }
            Widgets.aprsSection(dialogs, composer);
            // This section carries a null action; the card gets the repository and QRZ service
            // instead.
            UiHelpers.qrzSettings(new SettingsSection(R.string.prefs_qrz_title, R.string.prefs_qrz_setup, null), onAction, repository, qrzService, composer, 0);
            // The menu's three callbacks become TOGGLE_SCREEN with the route, RESET_SCREENS with
            // no value, and SAVE_SCREENS with Object[] {main, more}.
            UiHelpers.navigationMenu(state.disabledScreens, state.mainScreens, state.moreScreens, new SuspendPredicate() {
                @Override
                public Object invoke(Object route) {
                    return onAction.invoke(new SettingsAction(SettingsAction.TOGGLE_SCREEN, route));
                }
            }, new Producer() {
                @Override
                public Object produce() {
                    return onAction.invoke(new SettingsAction(SettingsAction.RESET_SCREENS, null));
                }
            }, (main, more) -> onAction.invoke(new SettingsAction(SettingsAction.SAVE_SCREENS, new Object[] {main, more})), composer, 0);
        });
        return Unit.INSTANCE;
    }
}
