/*
 * The app's single activity, which builds its own view tree instead of a layout file. A vertical
 * shell holds two scrollable button rows and, below them, a ComposeHost that renders the chosen
 * screen. ScreenOrdering splits the screen routes into the two rows from three saved lists, and a
 * preferences listener rebuilds the rows when one of those lists changes. The activity forwards
 * its own callbacks to a LifecycleRegistry, so that the composed content sees lifecycle events. It
 * also forwards permission and activity results to ResultLauncher.
 */
package com.rtbishop.look4sat

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import com.rtbishop.look4sat.bg7nta.R
import unnamed.ComposeHost
import unnamed.CwDecodeContent
import unnamed.CwDecodeScreen
import unnamed.GpsScreenUi
import unnamed.LogScreen
import unnamed.MapDestination
import unnamed.PassesContent
import unnamed.PassesScreen
import unnamed.RadarContent
import unnamed.RadarScreen
import unnamed.RoamingScreen
import unnamed.SatellitesScreen
import unnamed.Screen
import unnamed.SettingsScreen
import unnamed.WavelogLogScreen
import unnamed.TrackerScreen
import unnamed.ResultLauncher
import unnamed.ScreenLists
import unnamed.ScreenOrdering
import unnamed.SettingsStore
import unnamed.TextComposables
import unnamed.SuspendFunction
import unnamed.UiComposer
import unnamed.UiHelpers

/**
 * The app shell: a bar of the main screens in ScreenOrdering's order, a row of the other
 * screens, and the chosen screen's content below them. The chosen screen is kept in the saved
 * state, so a recreated activity shows it again.
 */
class MainActivity : Activity(), ViewModelStoreOwner, LifecycleOwner {
    /**
     * Cleared in onDestroy, so view models held here live exactly as long as this activity
     * instance.
     */
    override val viewModelStore = ViewModelStore()
    /**
     * Driven by hand from each activity callback below; nothing else moves this registry's state.
     */
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    /**
     * Assigned once in onCreate; show() and onDestroy both need it to exist.
     */
    lateinit var host: ComposeHost
        private set
    /**
     * Starts as SatellitesScreen until onCreate chooses a screen; onSaveInstanceState writes
     * whatever is here.
     */
    var current: Screen = SatellitesScreen
        private set
    private lateinit var shell: LinearLayout
    /**
     * Lazy, so the preferences are first read in onCreate, after the context is ready.
     */
    private val preferences by lazy { getSharedPreferences(SettingsStore.PREFERENCES, MODE_PRIVATE) }

    /** Shows the bars again when the settings save another screen order. */
    private val orderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key in ORDER_KEYS) showBars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ON_CREATE is raised before any content is composed, so the host never sees an
        // uninitialized lifecycle.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        host = ComposeHost(this)
        shell = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Height 0 with weight 1 gives the host all space the two bars leave over.
        shell.addView(host, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(shell)
        // The bars are built before the listener is registered, and the returned order supplies
        // the fallback start screen.
        val order = showBars()
        preferences.registerOnSharedPreferenceChangeListener(orderListener)
        // A recreated activity decodes the screen it saved; a fresh start has no bundle, so saved
        // is null.
        val saved = savedInstanceState?.getBundle(SCREEN)?.let { decodeFromSavedState(Screen.serializer(), it) }
        // With no saved screen, the first route of the main bar is shown. This assumes the visible
        // list is never empty.
        show(saved ?: Screen.of(order.visible.first() as String))
    }

    /** The main bar and the more-screens row in the saved order, as UiHelpers.navigationMenu orders them. */
    private fun showBars(): ScreenLists {
        // One list per key, in ORDER_KEYS order: main, more and disabled, which is the order
        // orderScreens takes them.
        val saved = ORDER_KEYS.map { SettingsStore.savedScreens(preferences, it) }
        val order = ScreenOrdering.orderScreens(ArrayList(Screen.all.map { it.route }), saved[0], saved[1], saved[2])
        // The host is always the last child. Removing index 0 until one child is left drops old
        // bars: none on the first call, two on later calls.
        while (shell.childCount > 1) shell.removeViewAt(0)
        // The main bar is inserted at 0 and the more row at 1, which keeps the host last for the
        // next rebuild.
        shell.addView(bar(order.visible, MAIN_BAR), 0)
        shell.addView(bar(order.hidden, MORE_BAR), 1)
        return order
    }

    /**
     * Each route becomes a button tagged with its route and labelled from its screen. The row is
     * wrapped in a horizontal scroller, so a long list scrolls instead of clipping.
     */
    private fun bar(routes: List<*>, id: Int): View {
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; this.id = id }
        for (route in routes) {
            // The routes come from ScreenOrdering as untyped elements and must be Strings, or the
            // cast throws.
            val screen = Screen.of(route as String)
            row.addView(Button(this).apply {
                text = getString(screen.label)
                tag = route
                setOnClickListener { show(screen) }
            })
        }
        return HorizontalScrollView(this).apply { addView(row) }
    }

    /**
     * Shows a screen: the GPS locator, the settings, the tracker (Map), the passes and the log, else
     * the screen's title. Each screen composes in a group of its own, as a composable function does.
     */
    fun show(screen: Screen) {
        // Recorded before composing, so a save that follows sees the new screen.
        current = screen
        title = getString(screen.label)
        // Captured as a plain string now; the else branch below reads it when the content
        // composes.
        val title = title.toString()
        host.setContent(SuspendFunction { composerObj, changed ->
            val composer = composerObj as UiComposer
            // The group key is the route's hash. Different screens therefore open groups with
            // different keys.
            composer.startReplaceGroup(screen.route.hashCode())
            when (screen) {
                RoamingScreen -> GpsScreenUi.GpsScreen(changed as Int, composer)
                SettingsScreen -> UiHelpers.settingsRoute(changed as Int, composer)
                WavelogLogScreen -> LogScreen.content(composer)
                MapDestination.INSTANCE -> TrackerScreen.content(composer)
                PassesScreen -> PassesContent.content(composer)
                RadarScreen -> RadarContent.content(composer)
                CwDecodeScreen -> CwDecodeContent.content(composer)
                else -> TextComposables.text(title, null, 0L, 20L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            }
            // Closes the group opened above; every branch of the when passes through here, so
            // starts and ends stay paired.
            composer.endGroup(false)
        })
    }

    override fun onStart() {
        super.onStart()
        // ON_START and ON_RESUME are raised after super, and ON_PAUSE and ON_STOP before it, so
        // observers are active only between them.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the current screen is saved; onCreate decodes it with the same serializer.
        outState.putBundle(SCREEN, encodeToSavedState(Screen.serializer(), current))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permissions array is copied into a new Array<String> before it is passed on.
        ResultLauncher.deliver(requestCode, permissions.map { it }.toTypedArray(), grantResults)
    }

    @Deprecated("Activity's own result callback, which the result launchers need")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to ResultLauncher, which matches it by requestCode.
        ResultLauncher.deliverContent(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregistered first, so a preference change during teardown cannot rebuild bars on a
        // shell being destroyed.
        preferences.unregisterOnSharedPreferenceChangeListener(orderListener)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // The host is disposed after ON_DESTROY is raised, and the view models are cleared after
        // it.
        host.dispose()
        viewModelStore.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * View ids given to the two button rows, so other code can find them.
         */
        const val MAIN_BAR = 0x7f0f0001
        const val MORE_BAR = 0x7f0f0002
        private const val SCREEN = "screen"
        /**
         * The order of these keys sets the order of the saved lists passed to orderScreens.
         */
        private val ORDER_KEYS = listOf(SettingsStore.MAIN_SCREENS, SettingsStore.MORE_SCREENS, SettingsStore.DISABLED_SCREENS)
    }
}
