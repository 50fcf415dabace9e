package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Kind 2: opens the system's location settings, where GPS is switched on. */
public final class ContextAction implements Producer {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return UnitValue.INSTANCE;
    }
}
