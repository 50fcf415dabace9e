// Stand-ins for the library classes whose compiled suspend functions the recovered continuations
// resume (each continuation calls its owner's function again with itself): SuspendOwner, SuspendTask,
// ValueLoader (with its StorageScope) and StreamWriter (with its PendingState).
package unnamed;

import kotlin.coroutines.Continuation;

interface SuspendOwner {
    Object call(Object argument, Continuation continuation);
}

interface SuspendTask {
    Object execute(Object argument, Continuation continuation);
}

interface ValueLoader {
    Object load(Object argument, int index, Continuation continuation);
}

class StorageScope {}

interface StreamWriter {
    Object write(Object name, Object output, Object encoder, Continuation continuation);
}

class PendingState {}
