/*
 * One class stands in for several UI callbacks: kind picks the branch, and the three stored
 * objects are that branch's captured values, cast on each call to the types it expects. The
 * two-argument invoke takes a composer or value plus a second argument; the three-argument invoke
 * adds a scope, which only kind 11 uses. A kind with no branch does nothing, and both invoke
 * methods return Unit.
 */
package unnamed;

import android.content.Context;
import java.util.List;
import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/**
 * Kind 11, a row of the log screen (model, report, scope): how many contacts the log holds and how
 * many Wavelog has, and the button that uploads the others. Kind 13: the QRZ dialog's save button, which keeps the cookie and closes the dialog. Kind 15: the
 * message dialog's copy button. Kind 16: an import from an address, which keeps the address and its
 * target and asks for network access. Kind 14 composes externalLinkText again.
 */
public final class TripleLambda implements SuspendFunction, ComposableFunction {
    /**
     * The three captured values are untyped, so pairing a kind with the wrong objects fails with a
     * ClassCastException only when the callback runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only kind 14 reads changedFlags, and it forwards them with the lowest bit set.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * This constructor leaves changedFlags at 0.
     */
    public TripleLambda(Object first, Object second, Object third, int kind) {
        this(first, second, third, 0, kind);
    }

    public TripleLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument, Object changed) {
        switch (kind) {
            case 13: {
                UiComposer composer = (UiComposer) argument;
                // On click, stores second's text under "cookie" in the private "qrz_cookie"
                // preferences, then sets third to false; apply writes in the background.
                Buttons.textButton(StringRes.string(R.string.dialog_save, composer), new Producer() {
                    @Override
                    public Object produce() {
                        ((Context) first).getSharedPreferences("qrz_cookie", 0).edit().putString("cookie", (String) ((MutableValue) second).getValue()).apply();
                        ((MutableValue) third).setValue(false);
                        return Unit.INSTANCE;
                    }
                }, composer);
                break;
            }
            case 15: {
                UiComposer composer = (UiComposer) argument;
                Buttons.textButton(StringRes.string(R.string.dialog_copy, composer), new Producer() {
                    @Override
                    public Object produce() {
                        // Copies second through DialogContent, then returns what a kind-1
                        // DismissAction on the view model produces, so the click's result is that
                        // action's result.
                        DialogContent.copy((Context) first, (String) second);
                        return new DismissAction((SettingsViewModel) third, 1).produce();
                    }
                }, composer);
                break;
            }
            case 16:
                ((MutableValue) first).setValue(argument);
                ((MutableValue) second).setValue(changed);
                ((SettingsLaunchers) third).importUrl.produce();
                break;
            case 14:
                UiHelpers.externalLinkText((Producer) first, (UiModifier) second, (String) third, (UiComposer) argument, changedFlags | 1);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kind 11: the log screen's upload row; the other kinds take no scope. */
    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        // Any other kind drops the scope and goes to the two-argument invoke, which has no branch
        // for kind 11.
        if (kind != 11) {
            return invoke(composerObj, changed);
        }
        UiComposer composer = (UiComposer) composerObj;
        ScreenModel model = (ScreenModel) first;
        SuspendPredicate report = (SuspendPredicate) second;
        CoroutineScopeRef coroutines = (CoroutineScopeRef) third;
        // Counts the entries flagged as uploaded; for example, five entries with two uploaded give
        // the summary 5 and 2.
        List entries = (List) model.entries.getValue();
        int uploadedCount = 0;
        for (Object entry : entries) {
            uploadedCount += ((ServiceEntry) entry).uploaded ? 1 : 0;
        }
        int uploaded = uploadedCount;
        // The three messages are resolved now, while composing, and captured for the upload
        // callback, which runs later.
        String done = StringRes.string(R.string.wavelog_upload_done, composer);
        String duplicate = StringRes.string(R.string.wavelog_upload_duplicate, composer);
        String pending = StringRes.string(R.string.log_upload_pending, composer);
        RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer, () -> {
            TextComposables.text(StringRes.format(R.string.log_summary, new Object[] {entries.size(), uploaded}, composer), new WeightModifier(1f, true),
                    0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
            Buttons.textButton(StringRes.string(R.string.prefs_wavelog_upload, composer), new Producer() {
                @Override
                public Object produce() {
                    // Starts the upload in third's scope; the callback refreshes the model first,
                    // so the counts redraw, then sends one message through report.
                    model.upload(coroutines.coroutineScope, new SuspendPredicate() {
                        @Override
                        public Object invoke(Object result) {
                            model.refresh();
                            if (result instanceof UploadPending) {
                                // A pending result fills the pending text with its two counts.
                                return report.invoke(String.format(pending, ((UploadPending) result).getFirst(), ((UploadPending) result).getSecond()));
                            }
                            UploadOutcome outcome = ((UploadDone) result).getOutcome();
                            // Any other result is taken as UploadDone: success and duplicate use
                            // their fixed texts, a failure shows its message, and any other
                            // outcome is read as UploadUnexpected and shows its body.
                            return report.invoke(outcome instanceof UploadSuccess ? done : outcome instanceof UploadDuplicate ? duplicate
                                    : outcome instanceof UploadFailure ? ((UploadFailure) outcome).message : ((UploadUnexpected) outcome).body);
                        }
                    });
                    return Unit.INSTANCE;
                }
            }, composer);
        });
        return Unit.INSTANCE;
    }
}
