package unnamed

class TaskCoroutine(
    private val host: cq,
    private val block: kh0,
    private var payload: Any?,
    private val caseIndex: Int
) {
    suspend operator fun invoke(receiver: b10): Any? = create(receiver).invokeSuspend(Unit)

    // Case 0 keeps its captured payload; case 1 takes the scope it is started with.
    fun create(input: Any?): TaskCoroutine =
        TaskCoroutine(host, block, if (caseIndex == 0) payload else input, caseIndex)

    suspend fun invokeSuspend(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                host.k.invoke(block, payload)
            }

            else -> {
                // Case 1 reads the start scope from payload, so it must run on an instance made by
                // create; case 0 keeps its captured value there.
                val scope = this.payload as b10
                val localNode = cb2()
                val dispatcher = host.j
                dispatcher.a(bq(localNode, scope, host, block, 0))
            }
        }
        return Unit
    }
}
