// Stand-in name for helpers that compiled Compose code calls: kotlin-stdlib's coerceIn, and
// lifecycle-viewmodel-compose's viewModel().
package unnamed;

import kotlin.ranges.RangesKt;

public final class UiKit {
    private UiKit() {}

    public static double clampDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Stand-in for lifecycle-viewmodel-compose's viewModel(): the owner's view model of that class. */
    public static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass type, androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, UiComposer composer) {
        return androidx.lifecycle.ViewModelProvider.create(owner.getViewModelStore(), factory, extras).get(type);
    }
}
