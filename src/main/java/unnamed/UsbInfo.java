package unnamed;

/**
 * Status of the external USB GPS receiver and its device name.
 */
public final class UsbInfo {
    public final Ready status;
    public final String deviceName;

    public UsbInfo(Ready status, String deviceName) {
        this.status = status;
        this.deviceName = deviceName;
    }

    /** Bit 1 of mask gives the status NOT_ATTACHED, bit 2 leaves the device name null. */
    public UsbInfo(Ready status, int mask) {
        this((mask & 1) != 0 ? Ready.NOT_ATTACHED : status, null);
    }

    /** The status under the name the recording reads. */
    public Ready getState() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsbInfo && status == ((UsbInfo) other).status
                && Checks.areEqual(deviceName, ((UsbInfo) other).deviceName);
    }

    @Override
    public int hashCode() {
        return (status == null ? 0 : status.hashCode()) * 31 + (deviceName == null ? 0 : deviceName.hashCode());
    }

    @Override
    public String toString() {
        return "UsbInfo(status=" + status + ", deviceName=" + deviceName + ")";
    }
}
