// Stand-in for lifecycle-viewmodel-compose's default creation extras, and for Compose's LazyColumn:
// a column of the items that its content adds, each in its own group.
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class UiSupport {
    private UiSupport() {}

    public static CreationExtras creationExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public static void lazyColumn(int changed, int defaults, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, SuspendPredicate content, UiComposer composer, ListStateRef state, UiModifier modifier,
            Object overscroll, boolean reverseLayout) {
        LazyListBuilder scope = new LazyListBuilder();
        content.invoke(scope);
        // Every item is composed in each pass, unlike LazyColumn, which composes only the visible
        // ones; padding, arrangement, state and reverse layout are ignored.
        ColumnLayout.column(modifier, 0f, composer, () -> {
            for (int i = 0; i < scope.keys.size(); i++) {
                composer.startReplaceGroup(java.util.Objects.hashCode(scope.keys.get(i)));
                scope.contents.get(i).invoke(LazyListBuilder.ITEM_SCOPE, composer, 6);
                composer.endGroup(false);
            }
        });
    }
}
