/*
 * A composable for the settings screen's header: the settings title over two rows of three links.
 * Five links open a URL through openUrl. The sixth toggles an entry of DialogStates for the about
 * dialog. Every URL and the two store titles come through the constructor. Only the other labels
 * are string resources looked up while composing.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The settings screen's top bar: its title and the app's links, with the about dialog. */
public final class AboutContent implements SuspendFunction {
    /**
     * Kept with the dialog states and the URLs; invoke itself reads only dialogs, openUrl and the
     * link fields.
     */
    public final SettingsState state;
    public final DialogStates dialogs;
    public final SuspendPredicate openUrl;
    public final String donateUrl;
    public final String licenseUrl;
    public final String privacyUrl;
    public final String fdroidUrl;
    public final String fdroidTitle;
    public final String githubUrl;
    public final String githubTitle;

    public AboutContent(SettingsState state, DialogStates dialogs, SuspendPredicate openUrl, String donateUrl, String licenseUrl, String privacyUrl,
            String fdroidUrl, String fdroidTitle, String githubUrl, String githubTitle) {
        this.state = state;
        this.dialogs = dialogs;
        this.openUrl = openUrl;
        this.donateUrl = donateUrl;
        this.licenseUrl = licenseUrl;
        this.privacyUrl = privacyUrl;
        this.fdroidUrl = fdroidUrl;
        this.fdroidTitle = fdroidTitle;
        this.githubUrl = githubUrl;
        this.githubTitle = githubTitle;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // One full-width column with spacing 4 between the title and the two rows.
        ColumnLayout.column(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 4f, composer, () -> {
            // The header title is the settings screen's own name.
            TextComposables.text(StringRes.string(R.string.nav_prefs, composer), null, 0L, 20L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            // Two rows of three, so that each link shows whole in a narrow window.
            RowLayout.row(BaseModifier.empty, 4f, composer, () -> {
                link(StringRes.string(R.string.prefs_donate_title, composer), donateUrl, composer);
                link(StringRes.string(R.string.prefs_license_title, composer), licenseUrl, composer);
                link(StringRes.string(R.string.prefs_privacy_title, composer), privacyUrl, composer);
            });
            // The second row mixes two store links with the info entry, which opens no URL.
            RowLayout.row(BaseModifier.empty, 4f, composer, () -> {
                link(fdroidTitle, fdroidUrl, composer);
                link(githubTitle, githubUrl, composer);
                // Toggles entry 17 of dialogs instead of calling openUrl.
                UiHelpers.externalLinkText(new DialogToggle(dialogs, 17), BaseModifier.empty, StringRes.string(R.string.prefs_info_title, composer), composer, 0);
            });
        });
        return Unit.INSTANCE;
    }

    /**
     * The producer runs only on a click. It hands this link's url to openUrl and returns what
     * openUrl returns.
     */
    private void link(String title, String url, UiComposer composer) {
        UiHelpers.externalLinkText(new Producer() {
            @Override
            public Object produce() {
                return openUrl.invoke(url);
            }
        }, BaseModifier.empty, title, composer, 0);
    }
}
