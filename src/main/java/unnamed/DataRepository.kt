package unnamed

/** The app's satellite data, as the screens reach it through AppContainer. */
interface DataRepository
