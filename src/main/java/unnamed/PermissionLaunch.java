package unnamed;

import kotlin.Unit;

/** Asks for a permission: kind 8 the Bluetooth permission that it holds, kind 7 network access. */
public final class PermissionLaunch implements Producer {
    public final ResultLauncher launcher;
    public final Object argument;
    public final int kind;

    public PermissionLaunch(ResultLauncher launcher, Object argument, int kind) {
        this.launcher = launcher;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        launcher.launch(kind == 8 ? argument : "android.permission.INTERNET");
        return Unit.INSTANCE;
    }
}
