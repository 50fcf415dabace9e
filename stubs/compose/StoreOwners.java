// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: the activity that holds the
// composition, when it keeps view models.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwners {
    private StoreOwners() {}

    public static ViewModelStoreOwner current(UiComposer composer) {
        return composer.context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) composer.context : null;
    }
}
