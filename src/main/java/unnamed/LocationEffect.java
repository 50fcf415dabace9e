package unnamed;

import android.location.LocationManager;
import android.os.Looper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The GPS screen's location effect: while location may be used, one LocationUpdateListener takes
 * fixes from the gps and network providers into the screen's state; leaving removes it.
 */
public final class LocationEffect implements SuspendPredicate {
    public final LocationManager manager;
    public final MutableValue gpsEnabledState;
    public final String currentDate;
    public final MutableValue errorMessage;
    public final MutableValue gpsState;

    public LocationEffect(LocationManager manager, MutableValue gpsEnabledState, String currentDate,
            MutableValue errorMessage, MutableValue gpsState) {
        this.manager = manager;
        this.gpsEnabledState = gpsEnabledState;
        this.currentDate = currentDate;
        this.errorMessage = errorMessage;
        this.gpsState = gpsState;
    }

    @Override
    public Object invoke(Object scope) {
        if (manager == null || !Boolean.TRUE.equals(gpsEnabledState.getValue())) {
            return (DisposableResult) () -> { };
        }
        // A fix's time stamp is the day and hour of the registration, then the fix's minute.
        String prefix = currentDate + " " + new SimpleDateFormat("HH:", Locale.getDefault()).format(new Date());
        LocationUpdateListener listener = new LocationUpdateListener("GPS", new MutableValue(prefix), gpsState);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                errorMessage.setValue(provider + ": " + e.getMessage());
            }
        }
        return (DisposableResult) () -> manager.removeUpdates(listener);
    }
}
