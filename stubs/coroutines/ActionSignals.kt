// Stand-ins for the two cancellation signals with which CancellingAction ends its scope once its action has run
// (kind 0 and the others): library CancellationExceptions that mark a normal end, not a failure.
package unnamed

import kotlinx.coroutines.CancellationException

class ActionFinishedSignal : CancellationException("the action finished")

class ActionEndedSignal : CancellationException("the action ended")
