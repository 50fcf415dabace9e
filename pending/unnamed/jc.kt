package unnamed

import java.util.concurrent.CancellationException

class jc(
    private val owner: lc,
    private val input: Any?,
    private val sampler: j23,
    private val limit: Long,
    private val next: xl0,
) {
    suspend fun run(): pd {
        val self = this
        try {
            val owner = self.owner
            owner.c.i = owner.a.a.i(self.input) as xd
            owner.e.value = self.sampler.c
            owner.d.value = true
            val c = owner.c
            val state = sd(c.g, c.h.value, lx0.s(c.i), c.j, Long.MIN_VALUE, c.l)
            val controller = ya2()
            h31.j(state, self.sampler, self.limit, ic(owner, state, self.next, controller, 0))
            // BoundReached is reported when h31.j left controller.g set, otherwise Finished.
            val reason: nd = if (controller.g) nd.BoundReached else nd.Finished
            owner.c()
            return pd(state, reason)
        } catch (ex: CancellationException) {
            // owner.c() runs on cancellation as well as on normal return, and the cancellation is
            // rethrown.
            owner.c()
            throw ex
        }
    }
}
