// Stand-ins for Compose foundation's MutatorMutex (the running mutator and the lock that mutations
// take in turn), its Mutator (the job of one mutation) and MutationInterruptedException (how a
// replaced mutation is cancelled). RadioCoroutine kind 4 is its mutate.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class MutatorMutex {
    val currentMutator = AtomicReference<Mutator?>(null)
    val mutex = Mutex()
}

class Mutator(val job: Job)

class MutationInterruptedException(message: String) : CancellationException(message)
