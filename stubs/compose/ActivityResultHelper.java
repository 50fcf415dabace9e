// Stand-in name for androidx.activity's rememberLauncherForActivityResult.
package unnamed;

public final class ActivityResultHelper {
    private ActivityResultHelper() {}

    public static ResultLauncher rememberLauncher(ResultContract contract, SuspendPredicate callback, UiComposer composer, int changed) {
        Object slot = composer.rememberedValue();
        // Later contracts are ignored; the library re-registers on a changed contract.
        if (slot == SlotMarkers.empty) {
            slot = new ResultLauncher(contract, composer.context);
            composer.updateRememberedValue(slot);
        }
        ResultLauncher launcher = (ResultLauncher) slot;
        launcher.callback = callback;
        return launcher;
    }
}
