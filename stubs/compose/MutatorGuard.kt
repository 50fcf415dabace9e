// Stand-ins for Compose foundation's MutatorMutex, as MutatorGuard (the running mutator and the lock
// that mutations take in turn; RadioCoroutine kind 4 is its mutate, and the drag's mutate runs its
// session at once), its Mutator (the job of one mutation) and MutationInterruptedException (how a
// replaced mutation is cancelled).
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class MutatorGuard {
    val currentMutator = AtomicReference<Mutator?>(null)
    val mutex = Mutex()

    fun mutate(priority: MutatePriority, session: DragSession, continuation: ContinuationRef): Any? = kotlin.Unit
}

class Mutator(val job: Job)

class MutationInterruptedException(message: String) : CancellationException(message)
