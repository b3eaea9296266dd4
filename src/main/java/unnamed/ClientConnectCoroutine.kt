package unnamed

/**
 * Coroutine body that starts collecting VU.b with a pj collector built from the source and scope;
 * it has no normal completion.
 */
class ClientConnectCoroutine(
    @JvmField val source: UsbSource,
    @JvmField val scope: vF,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as Vd
        (l(completion as hd, coroutineScope) as ClientConnectCoroutine).o(uU.a)
        return Wd.COROUTINE_SUSPENDED
    }

    override fun l(completion: hd, value: Any?): hd {
        return ClientConnectCoroutine(source, scope, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = Wd.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
            // The collection never completes normally, so resuming here is an error.
            throw Xa()
        }
        ResultSupport.throwOnFailure(result)
        val flow = VU.b
        val collector = pj(source, 0, scope)
        // The label is set before the call, so a later resume takes the label-1 branch.
        label = 1
        flow.b(collector, this)
        return suspended
    }
}
