/*
 * Opens a WebSocket inside a FlowEndpoint producer scope and stays suspended until
 * LibraryHandOns.awaitClose ends. o builds a wss request for host at port + 3 and creates a
 * WebSocketSession with a listener bound to the scope. It then derives an upgrade client from the
 * shared one with a checked protocol list, adds the handshake headers, and enqueues an AsyncCall
 * on that client's dispatcher. Finally the session is handed to a WebSocketCanceller for
 * awaitClose. The scope reaches o only through l.
 */
package unnamed

import java.net.ProtocolException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Random
import okhttp3.Protocol
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Request
import okhttp3.internal.concurrent.TaskRunner

class WebSocketConnectCoroutine(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val client: WebSocketClient,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0
    /**
     * Holds the scope handed to l; o casts it back to FlowEndpoint, so only that type may be passed.
     */
    @JvmField var producer: Any? = null

    override fun i(value: Any?, completion: Any?): Any? {
        // The cast rejects anything but a FlowEndpoint before l makes the copy that o runs.
        val scope = value as FlowEndpoint
        return (l(completion as hd, scope) as WebSocketConnectCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        val coroutine = WebSocketConnectCoroutine(host, port, client, completion)
        coroutine.producer = value
        return coroutine
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val scope = producer as FlowEndpoint
            val requestBuilder = Request.Builder()
            requestBuilder.url("wss://" + host + ":" + (port + 3) + "/")
            val request = requestBuilder.build()
            val owner = client
            val listener = WebSocketCallbacks(owner, 1, scope)
            val httpClient = owner.httpClient
            // Created before the header check because both branches use it: the rejected path
            // fails it, and the upgrade path reads its key and stores the call on it.
            val webSocket = WebSocketSession(TaskRunner.INSTANCE, request, listener, Random(), 0, httpClient.B)

            // Extensions are negotiated by the socket itself; callers may not set them.
            if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                webSocket.failWebSocket(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
            } else {
                // Copy the shared client's settings into a builder restricted to the socket protocols.
                val builder = HttpClientBuilder()
                // Fields are copied one by one from the shared client; only e is replaced, r is
                // overwritten below and z may be cleared.
                builder.a = httpClient.d
                builder.b = httpClient.e
                builder.c.addAll(httpClient.f)
                builder.d.addAll(httpClient.g)
                builder.f = httpClient.i
                builder.g = httpClient.j
                builder.h = httpClient.k
                builder.i = httpClient.l
                builder.j = httpClient.m
                builder.k = httpClient.n
                builder.l = httpClient.o
                builder.m = httpClient.p
                builder.n = httpClient.q
                builder.o = httpClient.r
                builder.p = httpClient.s
                builder.q = httpClient.t
                builder.r = httpClient.u
                builder.s = httpClient.v
                builder.t = httpClient.w
                builder.u = httpClient.x
                builder.v = httpClient.y
                builder.w = httpClient.z
                builder.x = httpClient.A
                builder.y = httpClient.B
                builder.z = httpClient.C
                builder.e = NoneEventListenerFactory(11)
                // The list is validated before use. [HTTP_1_1] passes every check,
                // [H2_PRIOR_KNOWLEDGE, HTTP_1_1] fails the second, and a list holding HTTP_1_0 or
                // null fails the third or fourth.
                val protocols = CollectionHelpers.toMutableList(WebSocketSession.ONLY_HTTP1)
                val priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
                if (!protocols.contains(priorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                    throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                }
                if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                    throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                }
                if (protocols.contains(Protocol.HTTP_1_0)) {
                    throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                }
                if (protocols.contains(null)) {
                    throw IllegalArgumentException("protocols must not contain null")
                }
                // SPDY_3 is dropped only after validation, so its presence never causes a throw.
                protocols.remove(Protocol.SPDY_3)
                // z is kept only when the new list equals the protocols copied from the shared
                // client.
                if (protocols != builder.r) {
                    builder.z = null
                }
                builder.r = Collections.unmodifiableList(protocols)
                val upgradeClient = HttpClient(builder)

                // Upgrade request built from the original request.
                val upgradeBuilder = request.newBuilder()
                upgradeBuilder.header("Upgrade", "websocket")
                upgradeBuilder.header("Connection", "Upgrade")
                // The key comes from the session, so the handshake carries the value the session
                // created; version 13 is the standard WebSocket protocol version.
                upgradeBuilder.header("Sec-WebSocket-Key", webSocket.key)
                upgradeBuilder.header("Sec-WebSocket-Version", "13")
                // Only the upgrade request sets this header; the earlier check keeps callers from
                // supplying it.
                upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
                val upgradeRequest = upgradeBuilder.build()
                val call = RealCall(upgradeClient, upgradeRequest, true)
                // The session holds the call before it is enqueued.
                webSocket.call = call
                val callback = WebSocketCallbacks(webSocket, 4, upgradeRequest)
                // compareAndSet lets a call execute only once and makes a second attempt throw;
                // this call is new, so the first set succeeds.
                if (!call.executed.compareAndSet(false, true)) {
                    throw IllegalStateException("Already Executed")
                }
                // The stack trace is captured at enqueue time.
                call.callStackTrace = PlatformStackTraces.a.g()
                val dispatcher = upgradeClient.d
                val asyncCall = AsyncCall(call, callback)
                // The dispatcher queue is only touched while holding the dispatcher's monitor;
                // promoteAndExecute is called after the lock is released.
                synchronized(dispatcher) {
                    (dispatcher.readyAsyncCalls as ArrayDeque<Any>).add(asyncCall)
                }
                dispatcher.promoteAndExecute()
            }

            // Both the rejected and the enqueued paths wait here until LibraryHandOns.awaitClose resumes or ends.
            val onClose = WebSocketCanceller(0, webSocket)
            // Set before awaitClose, so a resume returns uU.a instead of opening a second socket.
            label = 1
            if (LibraryHandOns.awaitClose(scope, onClose, this) === suspended) {
                return suspended
            }
        }
        return uU.a
    }
}
