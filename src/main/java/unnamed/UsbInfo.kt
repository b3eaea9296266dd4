package unnamed

/** The external USB GPS receiver's state: attach/permission status and the device's name. */
data class UsbInfo(@JvmField val status: Ready, @JvmField val deviceName: String?)
