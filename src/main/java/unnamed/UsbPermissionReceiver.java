/*
 * Handles the USB permission broadcast for one GPS device and ignores every other action. On the
 * first matching broadcast it unregisters itself. It then either opens the serial port through
 * UsbGpsManager or publishes a permission-denied state labelled with the device's product name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialDriver;

public final class UsbPermissionReceiver extends BroadcastReceiver {
  public final Context context;
  public final UsbDevice device;
  public final UsbSerialDriver driver;
  public final UsbManager usbManager;

  public UsbPermissionReceiver(
      Context context,
      UsbManager usbManager,
      UsbSerialDriver driver,
      UsbDevice device) {
    super();
    this.context = context;
    this.usbManager = usbManager;
    this.driver = driver;
    this.device = device;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!Checks.valuesEqual(
        intent != null
            ? intent.getAction()
            : null,
        "com.ralvefen.karting.USB_GPS_PERMISSION")) {
      return;
    } else {
      // Unregistering uses the stored context, which must be the one the receiver was registered
      // on; after this the receiver gets no further broadcasts.
      this.context.unregisterReceiver(this);

      // A missing permission extra counts as denied.
      if (intent.getBooleanExtra("permission", false)) {
        UsbGpsManager.openPort(usbManager, driver);
      } else {
        StateFlowImpl mutableStateFlow1 = UsbGpsManager.stateFlow;
        Ready state = Ready.ATTACHED_PERMISSION_DENIED;
        StateFlowImpl mutableStateFlow2 = UsbGpsManager.stateFlow;
        String label;
        String productName = device.getProductName();
        if (productName != null) {
          // A null or blank product name falls back to the label usb_gps, so a name made only of
          // spaces gives usb_gps.
          String string = StringChecks.isBlank(productName) ? null : productName;
          label = string == null ? "usb_gps" : string;
        } else {
          label = "usb_gps";
        }
        UsbInfo usbinfo = new UsbInfo(state, label);
        mutableStateFlow1.getClass();
        mutableStateFlow1.updateState(null, usbinfo);
      }
    }
    return;
  }
}
