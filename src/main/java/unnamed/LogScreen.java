/*
 * Composes the log screen. It reads the app container through the composition's context and keeps
 * one ScreenModel in the composer's remembered slot. It then passes that model, with prefs, a
 * coroutine scope, a message reporter, a navigator and a launcher, to CapturedLambda, which
 * supplies the lazy column's rows.
 */
package unnamed;

import android.content.Context;
import com.rtbishop.look4sat.MainActivity;
import com.rtbishop.look4sat.MainApplication;
import kotlin.Unit;

/** The WavelogLog destination: the log's rows (CapturedLambda's list) in a lazy column. */
public final class LogScreen {
    private LogScreen() {}

    public static void content(UiComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        AppContainer container = ((MainApplication) context.getApplicationContext()).appContainer();
        Object remembered = composer.rememberedValue();
        // The model is created only while the slot is still empty, so it survives recomposition
        // and the three container values are read once.
        if (remembered == SlotMarkers.empty) {
            remembered = new ScreenModel(container.log.getValue(), container.uploader.getValue(), container.qrzService.getValue());
            composer.updateRememberedValue(remembered);
        }
        ScreenModel model = (ScreenModel) remembered;
        CoroutineScopeRef scope = Effects.rememberScope(composer);
        SuspendPredicate report = new SuspendPredicate() {
            @Override
            public Object invoke(Object message) {
                model.message.setValue(message);
                return Unit.INSTANCE;
            }
        };
        // Navigation assumes the context is the MainActivity, and any other context makes the cast
        // fail.
        NavigatorRef navigator = new NavigatorRef(route -> {
            ((MainActivity) context).show(Screen.Companion.of(route));
            return kotlin.Unit.INSTANCE;
        });
        CapturedLambda rows = new CapturedLambda(model, new ScreenPrefs(context), scope, report, navigator, new LauncherRef(context), 2);
        UiSupport.lazyColumn(0, 508, null, null, null, null, rows, composer, ListStates.rememberListState(composer),
                PaddingModifiers.padding(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f), null, false);
    }
}
