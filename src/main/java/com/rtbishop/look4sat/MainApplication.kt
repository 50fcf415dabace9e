package com.rtbishop.look4sat

import android.app.Application
import unnamed.AppContainer

/** The application: holds the container of the app's shared parts. */
class MainApplication : Application() {
    private val container by lazy { AppContainer(this) }

    fun appContainer(): AppContainer = container
}
