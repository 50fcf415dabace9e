/*
 * Composes the Radar screen by building a pass scheduler once per composition slot from the app
 * container's tracking and settings. A repeating effect runs the follow coroutine while the
 * lifecycle is started, and the scheduler is closed when the screen leaves composition. The
 * followed pass flow drives the body, which shows either a no-pass message or the pass's name,
 * times, transmitter and info panel.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.rtbishop.look4sat.MainApplication
import com.rtbishop.look4sat.bg7nta.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Radar destination: the pass that RadioCoroutine kind 5 follows while the activity is started
 * (the selected satellite's pass now or next, then the next ones), its transmitter and its
 * satellite's values in the info panel.
 */
object RadarContent {
    @JvmStatic
    fun content(composer: UiComposer) {
        val context = composer.consume(AndroidLocals.context) as Context
        var remembered = composer.rememberedValue()
        if (remembered === SlotMarkers.empty) {
            val container = (context.applicationContext as MainApplication).appContainer()
            val tracking = container.tracking.value
            // The selection starts as the tracking's currently selected id, paired with the time
            // the screen first composed.
            val selection = MutableStateFlow(tracking.selectedId.value to System.currentTimeMillis())
            remembered = PassScheduler(PassState(tracking.passes, selection), tracking, container.settings.value,
                context.getSystemService(BluetoothManager::class.java))
            composer.updateRememberedValue(remembered)
        }
        val scheduler = remembered as PassScheduler
        // The context must be a LifecycleOwner, such as the hosting activity, and any other
        // context fails this cast.
        val lifecycle = (context as LifecycleOwner).lifecycle
        val follow: suspend CoroutineScope.() -> Unit = { RadioCoroutine(5, scheduler).invoke(this) }
        val repeat: suspend CoroutineScope.() -> Unit = { RadioCoroutine(lifecycle, Lifecycle.State.STARTED, this, follow, 6).invoke(this) }
        // The follow starts again on a new pass list, such as the one after a station move.
        val passes = Flows.collectAsState(scheduler.state.passes, composer).value
        // The effect is keyed on the scheduler paired with the current pass list, so a change to
        // either cancels the running loop and launches a new one.
        Effects.launchedEffect(repeat, composer, scheduler to passes)
        Effects.disposableEffect(scheduler, null, object : SuspendPredicate {
            override fun invoke(argument: Any?): Any = DisposableResult { scheduler.close() }
        }, composer)
        val followed = Flows.collectAsState(scheduler.followed, composer).value as FollowedPass?
        ColumnLayout.column(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f), 8f, composer) {
            if (followed == null) {
                TextComposables.text(StringRes.string(R.string.radar_no_pass, composer), composer)
                return@column
            }
            val pass = followed.pass
            // No time zone is set on this formatter, so times print in the device's default zone.
            val time = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
            TextComposables.text("${pass.satellite?.tle?.name} (${pass.catNum})", composer)
            TextComposables.text(StringRes.format(R.string.radar_times, arrayOf(time.format(Date(pass.startTime)), time.format(Date(pass.endTime))), composer), composer)
            followed.transmitter?.let {
                // The low downlink is in hertz and is printed in megahertz, so 145800000 becomes
                // "145.800 MHz".
                TextComposables.text(String.format(Locale.ROOT, "%s, %s, %.3f MHz", it.description, it.mode, it.downlinkLow!! / 1e6), composer)
            }
            val colors = composer.consume(ThemeLocals.colors) as ThemeColors
            SatelliteInfoPanel(followed.position, colors.primary).invoke(ComposeScope.INSTANCE, composer, 0)
        }
    }
}
