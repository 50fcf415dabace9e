package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/**
 * The GPS screen's start-up effect: asks for the location permission when it is missing, and
 * otherwise marks location as usable and shows whether the GPS provider is on.
 */
public final class EffectLambda extends SuspendBlock {
    static final String PERMISSION = "android.permission.ACCESS_FINE_LOCATION";

    public final Context context;
    public final ResultLauncher permissionLauncher;
    public final MutableValue errorMessage;
    public final MutableValue gpsEnabledState;
    public final MutableValue gpsState;
    public final Object continuation;
    public final int kind;

    public EffectLambda(Context context, ResultLauncher permissionLauncher, MutableValue errorMessage,
            MutableValue gpsEnabledState, MutableValue gpsState, Object continuation, int kind) {
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.errorMessage = errorMessage;
        this.gpsEnabledState = gpsEnabledState;
        this.gpsState = gpsState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (context.checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            errorMessage.setValue("location permission missing");
            permissionLauncher.launch(PERMISSION);
            return kotlin.Unit.INSTANCE;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The flags of the location listener's provider events: waiting for a fix, or off.
        LocationUpdateListener flags = new LocationUpdateListener("GPS", null, gpsState);
        if (gpsOn) {
            flags.onProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            flags.onProviderDisabled(LocationManager.GPS_PROVIDER);
        }
        errorMessage.setValue(gpsOn ? "" : "GPS is off");
        gpsEnabledState.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
