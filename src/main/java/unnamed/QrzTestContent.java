/*
 * Renders the dialog body from shared state objects. The cookie field writes straight into
 * cookieState, testing swaps the test button for a spinner, and testResult is shown below once it
 * is set. A test reads the APRS callsign from shared preferences when clicked and runs
 * QrzService.check on the IO dispatcher in a coroutine launched in the remembered scope. The
 * returned status is mapped to one of the messages given to the constructor.
 */
package unnamed;

import android.content.Context;
import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The QRZ dialog's text: the session cookie field, a test button that looks up the APRS callsign
 * with it, and the test's result.
 */
public final class QrzTestContent implements SuspendFunction {
    public final CoroutineScopeRef scope;
    public final MutableValue cookieState;
    public final MutableValue testResult;
    public final MutableValue testing;
    public final QrzService qrzService;
    public final String emptyMessage;
    public final String signedOutMessage;
    public final String okMessage;
    public final String noGridMessage;
    public final String unreachableMessage;

    public QrzTestContent(CoroutineScopeRef scope, MutableValue cookieState, MutableValue testResult, MutableValue testing, QrzService qrzService,
            String emptyMessage, String signedOutMessage, String okMessage, String noGridMessage, String unreachableMessage) {
        this.scope = scope;
        this.cookieState = cookieState;
        this.testResult = testResult;
        this.testing = testing;
        this.qrzService = qrzService;
        this.emptyMessage = emptyMessage;
        this.signedOutMessage = signedOutMessage;
        this.okMessage = okMessage;
        this.noGridMessage = noGridMessage;
        this.unreachableMessage = unreachableMessage;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // Taken during composition because the click handler needs a Context later to read the
        // preferences.
        Context context = (Context) composer.consume(AndroidLocals.context);
        ColumnLayout.column(BaseModifier.empty, 8f, composer, () -> {
            TextFields.textField((String) cookieState.getValue(), new SuspendPredicate() {
                @Override
                public Object invoke(Object text) {
                    cookieState.setValue(text);
                    return Unit.INSTANCE;
                }
            }, StringRes.string(R.string.prefs_qrz_cookie, composer), composer);
            if ((Boolean) testing.getValue()) {
                ProgressIndicators.circular(BaseModifier.empty, 0L, 0L, 0, 0f, composer, 0);
            } else {
                Buttons.textButton(StringRes.string(R.string.prefs_qrz_test, composer), new Producer() {
                    @Override
                    public Object produce() {
                        // The callsign is loaded on every click, so a change saved elsewhere
                        // applies without recomposing.
                        test(AprsSettings.load(context.getSharedPreferences(AprsSettings.PREFERENCES, 0)).callsign);
                        return Unit.INSTANCE;
                    }
                }, composer);
            }
            // Null means no test has run yet, and nothing is shown.
            if (testResult.getValue() != null) {
                TextComposables.text((String) testResult.getValue(), composer);
            }
        });
        return Unit.INSTANCE;
    }

    private void test(String callsign) {
        // A missing or blank callsign reports emptyMessage at once; no request is made and testing
        // stays false.
        if (callsign == null || callsign.trim().isEmpty()) {
            testResult.setValue(emptyMessage);
            return;
        }
        // Set before the launch so the spinner replaces the button at once; only the coroutine
        // sets it back to false.
        testing.setValue(true);
        // The cookie is read at click time, so edits made while the test runs do not change this
        // test.
        String cookie = (String) cookieState.getValue();
        BuildersKt.launch(scope.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) ->
                BuildersKt.withContext(Dispatchers.getIO(), (io, inner) -> {
                    // check blocks inside runBlocking, which is why it runs on the IO dispatcher
                    // and not on the scope's own dispatcher.
                    int result = qrzService.check(callsign, cookie);
                    // Any other status, including UNREACHABLE, shows unreachableMessage.
                    testResult.setValue(result == QrzService.OK ? okMessage : result == QrzService.NO_GRID ? noGridMessage
                            : result == QrzService.SIGNED_OUT ? signedOutMessage : unreachableMessage);
                    testing.setValue(false);
                    return Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) continuation));
    }
}
