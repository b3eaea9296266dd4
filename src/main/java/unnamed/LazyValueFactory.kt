package unnamed

import com.google.crypto.tink.subtle.Ed25519Verify

/** Builds a lazily made value; variant 2 is the licence table's signature verifier. */
class LazyValueFactory(private val variant: Int) : () -> Any? {
	override fun invoke(): Any? = when (variant) {
		2 -> Ed25519Verify(LICENSE_PUBLIC_KEY)
		else -> null
	}

	companion object {
		/** The verifier's public key: a placeholder of the 32 bytes Tink takes; it signs nothing. */
		private val LICENSE_PUBLIC_KEY = ByteArray(32)
	}
}
