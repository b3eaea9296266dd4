package unnamed

/** The external USB GPS location source; statusMessage tells why it stopped. */
class UsbSource {
	@JvmField var statusMessage: String? = null
}
