package unnamed

import kotlinx.coroutines.CoroutineScope

class j4(
    private val action: suspend (Any?) -> Unit,
    private val argument: Any?,
    private val context: CoroutineScope,
    private val kind: Int,
) {
    suspend fun run() {
        val self = this
        // The action finishes before mx0.m runs. Kind 0 selects z3() and every other kind selects
        // a4().
        self.action(self.argument)
        when (self.kind) {
            0 -> mx0.m(self.context, z3())
            else -> mx0.m(self.context, a4())
        }
    }
}
