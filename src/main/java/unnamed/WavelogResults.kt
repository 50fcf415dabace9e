package unnamed

/** An upload that the server answered: its outcome as ServerResponseParser classified it. */
data class UploadDone(val outcome: UploadOutcome)

/** An upload that waits: first entries are new, second were uploaded before and would go again. */
data class UploadPending(val first: Int, val second: Int)

/** What the upload prompt asks the user to confirm (UploadPending's counts). */
data class UploadPrompt(@JvmField val first: Int, @JvmField val second: Int)

/** The Wavelog check found the station profile of the settings' callsign and grid. */
data class WavelogSuccess(val message: String, val stationId: String)

data class WavelogFailure(val error: String)

/** The LoTW user list was downloaded: count users. */
data class LotwUpdated(val count: Int)

data class LotwFailed(val error: String)
