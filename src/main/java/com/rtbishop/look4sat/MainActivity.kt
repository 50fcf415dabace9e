package com.rtbishop.look4sat

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.rtbishop.look4sat.bg7nta.R
import unnamed.ComposeHost
import unnamed.GpsScreenUi
import unnamed.LogScreen
import unnamed.PassesScreen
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
 * screens, and the chosen screen's content below them.
 */
class MainActivity : Activity(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    lateinit var host: ComposeHost
        private set
    var current: String = ""
        private set
    private lateinit var shell: LinearLayout
    private val preferences by lazy { getSharedPreferences(SettingsStore.PREFERENCES, MODE_PRIVATE) }

    /** Shows the bars again when the settings save another screen order. */
    private val orderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key in ORDER_KEYS) showBars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ComposeHost(this)
        shell = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        shell.addView(host, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(shell)
        val order = showBars()
        preferences.registerOnSharedPreferenceChangeListener(orderListener)
        show(order.visible.first() as String)
    }

    /** The main bar and the more-screens row in the saved order, as UiHelpers.navigationMenu orders them. */
    private fun showBars(): ScreenLists {
        val saved = ORDER_KEYS.map { SettingsStore.savedScreens(preferences, it) }
        val order = ScreenOrdering.orderScreens(ArrayList(LABELS.keys), saved[0], saved[1], saved[2])
        while (shell.childCount > 1) shell.removeViewAt(0)
        shell.addView(bar(order.visible, MAIN_BAR), 0)
        shell.addView(bar(order.hidden, MORE_BAR), 1)
        return order
    }

    private fun bar(routes: List<*>, id: Int): View {
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; this.id = id }
        for (route in routes) {
            row.addView(Button(this).apply {
                text = getString(LABELS.getValue(route as String))
                tag = route
                setOnClickListener { show(route) }
            })
        }
        return HorizontalScrollView(this).apply { addView(row) }
    }

    /**
     * Shows a screen: the GPS locator, the settings, the tracker (Map), the passes and the log, else
     * the screen's title. Each screen composes in a group of its own, as a composable function does.
     */
    fun show(route: String) {
        current = route
        title = getString(LABELS.getValue(route))
        val title = title.toString()
        host.setContent(SuspendFunction { composerObj, changed ->
            val composer = composerObj as UiComposer
            composer.startReplaceGroup(route.hashCode())
            when (route) {
                "Roaming" -> GpsScreenUi.GpsScreen(changed as Int, composer)
                "Settings" -> UiHelpers.settingsRoute(changed as Int, composer)
                "WavelogLog" -> LogScreen.content(composer)
                "Map" -> TrackerScreen.content(composer)
                "Passes" -> PassesScreen.content(composer)
                else -> TextComposables.text(title, null, 0L, 20L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            }
            composer.endGroup(false)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        ResultLauncher.deliver(requestCode, permissions.map { it }.toTypedArray(), grantResults)
    }

    @Deprecated("Activity's own result callback, which the result launchers need")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ResultLauncher.deliverContent(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(orderListener)
        host.dispose()
        viewModelStore.clear()
        super.onDestroy()
    }

    companion object {
        const val MAIN_BAR = 0x7f0f0001
        const val MORE_BAR = 0x7f0f0002
        private val ORDER_KEYS = listOf(SettingsStore.MAIN_SCREENS, SettingsStore.MORE_SCREENS, SettingsStore.DISABLED_SCREENS)

        /** Each screen's route and label, in the order that the navigation settings list them. */
        val LABELS: Map<String, Int> = linkedMapOf(
            "Satellites" to R.string.nav_sat,
            "Passes" to R.string.nav_pass,
            "Radar" to R.string.nav_radar,
            "Mutual" to R.string.nav_mutual,
            "Roaming" to R.string.nav_roaming,
            "CwDecode" to R.string.nav_cw,
            "WavelogLog" to R.string.nav_log,
            "AMSAT" to R.string.nav_amsat,
            "Map" to R.string.nav_map,
            "Settings" to R.string.nav_prefs,
        )
    }
}
