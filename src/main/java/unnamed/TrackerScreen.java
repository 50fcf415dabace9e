/*
 * Composes the Map destination. A factory makes SatelliteTrackerViewModel from the app container's
 * tracking and settings. The view model lives in a ViewModelStore that this composition remembers
 * and replaces when the collected passes change. The screen then renders that view model's
 * uiState. With no satellites or no details it shows one message. Otherwise it shows a row of
 * previous, name and next, then the AOS or LOS countdown unless the pass has none, then the info
 * panel when a position can be derived.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import com.rtbishop.look4sat.MainApplication;
import com.rtbishop.look4sat.bg7nta.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The Map destination: the tracked satellite with previous and next buttons (both wrap), the
 * countdown to its AOS or LOS, and its info panel.
 */
public final class TrackerScreen {
    private TrackerScreen() {}

    public static void content(UiComposer composer) {
        // The application context must be MainApplication, whose appContainer supplies the
        // tracking and settings values passed to the factory.
        Context context = (Context) composer.consume(AndroidLocals.context);
        AppContainer container = ((MainApplication) context.getApplicationContext()).appContainer();
        // The factory is rebuilt on each composition but is only used when the store has no view
        // model yet.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(SatelliteTrackerViewModel.class),
                (CreationExtras extras) -> new SatelliteTrackerViewModel(container.tracking.getValue(), container.settings.getValue()));
        ViewModelProvider.Factory factory = builder.build();
        // Each visit has a view model of its own, which reads the station position of that moment,
        // and a new one when the passes change; the old one is cleared, with its per-second loop, as
        // is the last when the Map is left.
        Object passes = Flows.collectAsState(container.tracking.getValue().getPasses(), composer).getValue();
        // changed is true when passes differs from the value recorded here in the last
        // composition; with the empty slot of a first composition, it decides when a new store is
        // made.
        boolean changed = composer.changed(passes);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarkers.empty) {
            remembered = new ViewModelStore();
            composer.updateRememberedValue(remembered);
        }
        ViewModelStore store = (ViewModelStore) remembered;
        // Keying the effect on the store ties its disposal, and so store.clear, to that store's
        // replacement or to the composition's end.
        Effects.disposableEffect(store, null, new SuspendPredicate() {
            @Override
            public Object invoke(Object effect) {
                return (DisposableResult) store::clear;
            }
        }, composer);
        // An owner that only exposes the remembered store, so the lookup and creation below happen
        // in that store alone.
        androidx.lifecycle.ViewModelStoreOwner owner = () -> store;
        // Returns the view model already in the store, or makes one with the factory, so
        // recompositions with the same store reuse one instance.
        SatelliteTrackerViewModel viewModel = (SatelliteTrackerViewModel) UiKit.viewModel(JvmClassMappingKt.getKotlinClass(SatelliteTrackerViewModel.class), owner, factory,
                UiSupport.creationExtras(owner), composer);
        TrackerState state = (TrackerState) Flows.collectAsState(viewModel.getUiState(), composer).getValue();
        ColumnLayout.column(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f), 8f, composer, () -> {
            List satellites = viewModel.getSatellites();
            SatelliteDetails details = state.getDetails();
            // Either condition alone shows the no-satellites text and ends the column's content
            // early.
            if (satellites.isEmpty() || details == null) {
                TextComposables.text(StringRes.string(R.string.map_no_satellites, composer), composer);
                return;
            }
            RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer, () -> {
                // Previous passes true and next passes false to selectAdjacentSatellite.
                Buttons.textButton(StringRes.string(R.string.map_previous, composer), select(viewModel, true), composer);
                // The name takes all the width left between the two buttons (weight 1, fill), at
                // 18 sp in the emphasis weight.
                TextComposables.text(details.getName() + " (" + details.getCatNum() + ")", new WeightModifier(1f, true), 0L, ComposeUtils.sp(18), null,
                        TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
                Buttons.textButton(StringRes.string(R.string.map_next, composer), select(viewModel, false), composer);
            });
            if (!state.getPass().getNoCountdown()) {
                // waiting picks the AOS text; otherwise the countdown is labelled LOS.
                int format = details.getWaiting() ? R.string.map_aos_in : R.string.map_los_in;
                TextComposables.text(StringRes.format(format, new Object[] {details.getCountdown()}, composer), composer);
            }
            // A null position means no panel, so the column ends after the countdown.
            SatellitePosition position = SatellitePosition.of(state);
            if (position != null) {
                ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
                // The panel is drawn in the theme's primary colour, read from the composition
                // local.
                new SatelliteInfoPanel(position, colors.primary).invoke(ComposeScope.INSTANCE, composer, 0);
            }
        });
    }

    /**
     * Each call makes a new Producer; it runs on click, not during composition.
     */
    private static Producer select(SatelliteTrackerViewModel viewModel, boolean previous) {
        return new Producer() {
            @Override
            public Object produce() {
                viewModel.selectAdjacentSatellite(previous);
                return Unit.INSTANCE;
            }
        };
    }
}
