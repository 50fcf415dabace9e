package unnamed;

import kotlin.Unit;

/**
 * Starts a settings launcher: kind 3 asks for the location permissions, 4 and 5 pick a satellites
 * or transceivers file, 2 asks for network access before an import from an address.
 */
public final class LaunchAction implements Producer {
    public final ResultLauncher launcher;
    public final int kind;

    public LaunchAction(ResultLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (kind) {
            case 3:
                launcher.launch(new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                break;
            case 4:
            case 5:
                launcher.launch("*/*");
                break;
            default:
                launcher.launch("android.permission.INTERNET");
                break;
        }
        return Unit.INSTANCE;
    }
}
