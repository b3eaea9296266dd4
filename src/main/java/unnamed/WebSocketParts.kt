package unnamed

import java.io.IOException
import java.util.ArrayDeque
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.platform.Platform
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString.Companion.toByteString

// The OkHttp pieces that WebSocketConnectCoroutine inlines, under the files' short names; each hands on to OkHttp.

/** awaitClose: waits until the channel is closed (or the wait is cancelled), then runs block. */
suspend fun awaitChannelClose(channel: SendChannel<*>, block: () -> Unit) {
	try {
		suspendCancellableCoroutine { continuation -> channel.invokeOnClose { continuation.resume(Unit) } }
	} finally {
		block()
	}
}

/** Starts one of the files' compiled suspend lambdas (CompiledSuspendLambda) with its argument, from a suspend function. */
suspend fun startLambda(lambda: im, argument: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
	lambda.i(argument, object : hd, Continuation<Any?> by continuation {})
}

/** Platform.get(); g is getStackTraceForCloseable. */
class PlatformStackTraces private constructor() {
	fun g(): Any? = Platform.get().getStackTraceForCloseable("response.body().close()")

	companion object {
		@JvmField val a = PlatformStackTraces()
	}
}

/** The factory of EventListener.NONE (kind 11). */
class NoneEventListenerFactory(kind: Int) : EventListener.Factory {
	override fun create(call: Call): EventListener = EventListener.NONE
}

/**
 * RealWebSocket: OkHttp's own, with the key for the upgrade, the upgrade call and
 * failWebSocket. ONLY_HTTP1 is the protocol list a WebSocket may use.
 */
class WebSocketSession(taskRunner: TaskRunner, request: Request, listener: WebSocketListener, random: Random, pingIntervalMillis: Long, minimumDeflateSize: Long) {
	@JvmField val socket = RealWebSocket(taskRunner, request, listener, random, pingIntervalMillis, null, minimumDeflateSize)
	@JvmField val key: String = ByteArray(16).apply(random::nextBytes).toByteString().base64()
	@JvmField var call: RealCall? = null

	fun failWebSocket(e: Exception) = socket.failWebSocket(e, null)

	companion object {
		@JvmField val ONLY_HTTP1: List<Protocol> = listOf(Protocol.HTTP_1_1)
	}
}

/**
 * Kind 1: the listener of the app's feed, passing each text message into the producer scope and
 * closing it with an IOException when the socket closes or fails. Kind 4: the upgrade callback of
 * the WebSocket owner for request.
 */
class WebSocketCallbacks(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : WebSocketListener() {
	override fun onOpen(webSocket: WebSocket, response: Response) {
		(owner as WebSocketClient).onOpen()
	}

	override fun onMessage(webSocket: WebSocket, text: String) {
		(arg as FlowEndpoint).trySend(text)
	}

	override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
		(arg as FlowEndpoint).close(IOException("closed: $code $reason"))
	}

	override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
		(arg as FlowEndpoint).close(IOException(t))
	}
}

/** The awaitClose block (kind 0): cancels the WebSocket. */
class WebSocketCanceller(private val kind: Int, private val target: Any?) : () -> Unit {
	override fun invoke() {
		(target as WebSocketSession).socket.cancel()
	}
}

/** The app's live-timing connection: its HTTP client, and what to do once the feed is open. */
class WebSocketClient(@JvmField val httpClient: HttpClient, @JvmField val onOpen: () -> Unit)

/** Dispatcher: the calls ready to run and promoteAndExecute. */
class CallDispatcher(@JvmField val dispatcher: okhttp3.Dispatcher) {
	@JvmField val readyAsyncCalls = ArrayDeque<Any>()

	fun promoteAndExecute() {
		val ready = synchronized(this) { ArrayList(readyAsyncCalls).also { readyAsyncCalls.clear() } }
		for (call in ready) (call as AsyncCall).run()
	}
}

/** RealCall: whether it was executed, and the call's stack trace. */
class RealCall(@JvmField val client: HttpClient, @JvmField val request: Request, @JvmField val forWebSocket: Boolean) {
	@JvmField val executed = AtomicBoolean()
	@JvmField var callStackTrace: Any? = null
}

/** AsyncCall of the WebSocket upgrade: OkHttp's RealWebSocket.connect makes the upgrade call on the client. */
class AsyncCall(@JvmField val call: RealCall, @JvmField val callback: WebSocketCallbacks) : Runnable {
	override fun run() {
		(callback.owner as WebSocketSession).socket.connect(call.client.real)
	}
}

/**
 * OkHttpClient.Builder: a dispatcher, b connection pool, c interceptors, d network interceptors,
 * e event listener factory, f retry on connection failure, g authenticator, h/i follow redirects /
 * SSL redirects, j cookie jar, k dns, l proxy selector, m proxy authenticator, n socket factory,
 * o SSL socket factory, p trust manager, q connection specs, r protocols, s hostname verifier,
 * t certificate pinner, u certificate chain cleaner, v/w/x call/connect/read timeouts (ms),
 * y minimum WebSocket message size to compress, z route database.
 */
class HttpClientBuilder {
	@JvmField var a: Any? = null
	@JvmField var b: Any? = null
	@JvmField val c: MutableList<Any?> = ArrayList()
	@JvmField val d: MutableList<Any?> = ArrayList()
	@JvmField var e: Any? = null
	@JvmField var f: Any? = null
	@JvmField var g: Any? = null
	@JvmField var h: Any? = null
	@JvmField var i: Any? = null
	@JvmField var j: Any? = null
	@JvmField var k: Any? = null
	@JvmField var l: Any? = null
	@JvmField var m: Any? = null
	@JvmField var n: Any? = null
	@JvmField var o: Any? = null
	@JvmField var p: Any? = null
	@JvmField var q: Any? = null
	@JvmField var r: Any? = null
	@JvmField var s: Any? = null
	@JvmField var t: Any? = null
	@JvmField var u: Any? = null
	@JvmField var v: Any? = null
	@JvmField var w: Any? = null
	@JvmField var x: Any? = null
	@JvmField var y: Long = 0
	@JvmField var z: Any? = null
}

/** OkHttpClient: the builder's settings, three letters on (d is the builder's a, ...), and OkHttp's client made from them. */
@Suppress("UNCHECKED_CAST")
class HttpClient(builder: HttpClientBuilder) {
	@JvmField val d = builder.a as CallDispatcher
	@JvmField val e = builder.b
	@JvmField val f: List<Any?> = builder.c.toList()
	@JvmField val g: List<Any?> = builder.d.toList()
	@JvmField val h = builder.e
	@JvmField val i = builder.f
	@JvmField val j = builder.g
	@JvmField val k = builder.h
	@JvmField val l = builder.i
	@JvmField val m = builder.j
	@JvmField val n = builder.k
	@JvmField val o = builder.l
	@JvmField val p = builder.m
	@JvmField val q = builder.n
	@JvmField val r = builder.o
	@JvmField val s = builder.p
	@JvmField val t = builder.q
	@JvmField val u = builder.r
	@JvmField val v = builder.s
	@JvmField val w = builder.t
	@JvmField val x = builder.u
	@JvmField val y = builder.v
	@JvmField val z = builder.w
	@JvmField val A = builder.x
	@JvmField val B = builder.y
	@JvmField val C = builder.z

	@JvmField val real: OkHttpClient = OkHttpClient.Builder().apply {
		dispatcher(d.dispatcher)
		connectionPool(e as okhttp3.ConnectionPool)
		interceptors().addAll(f as List<Interceptor>)
		networkInterceptors().addAll(g as List<Interceptor>)
		eventListenerFactory(h as EventListener.Factory)
		retryOnConnectionFailure(i as Boolean)
		authenticator(j as okhttp3.Authenticator)
		followRedirects(k as Boolean)
		followSslRedirects(l as Boolean)
		cookieJar(m as okhttp3.CookieJar)
		dns(n as okhttp3.Dns)
		proxySelector(o as java.net.ProxySelector)
		proxyAuthenticator(p as okhttp3.Authenticator)
		socketFactory(q as javax.net.SocketFactory)
		if (r != null && s != null) sslSocketFactory(r as SSLSocketFactory, s as X509TrustManager)
		connectionSpecs(t as List<okhttp3.ConnectionSpec>)
		protocols((u as List<Protocol?>).filterNotNull())
		hostnameVerifier(v as javax.net.ssl.HostnameVerifier)
		certificatePinner(w as okhttp3.CertificatePinner)
		callTimeout((y as Int).toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
		connectTimeout((z as Int).toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
		readTimeout((A as Int).toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
		minWebSocketMessageToCompress(B)
	}.build()

	companion object {
		/** The files' client with the settings of OkHttp's client. */
		@JvmStatic
		fun of(client: OkHttpClient): HttpClient = HttpClient(HttpClientBuilder().apply {
			a = CallDispatcher(client.dispatcher)
			b = client.connectionPool
			c.addAll(client.interceptors)
			d.addAll(client.networkInterceptors)
			e = client.eventListenerFactory
			f = client.retryOnConnectionFailure
			g = client.authenticator
			h = client.followRedirects
			i = client.followSslRedirects
			j = client.cookieJar
			k = client.dns
			l = client.proxySelector
			m = client.proxyAuthenticator
			n = client.socketFactory
			o = if (client.x509TrustManager != null) client.sslSocketFactory else null
			p = client.x509TrustManager
			q = client.connectionSpecs
			r = client.protocols
			s = client.hostnameVerifier
			t = client.certificatePinner
			u = client.certificateChainCleaner
			v = client.callTimeoutMillis
			w = client.connectTimeoutMillis
			x = client.readTimeoutMillis
			y = client.minWebSocketMessageToCompress
		})
	}
}
