package monitor1.usb;

/** Which USB driver the monitor uses and how each UPS maps to a device index. */
public class USBDeviceUtil
{
	/** Item 202 at start: 1 LinuxUsbEsx, any other value WindowsUSB. */
	public static int whichUsb = -1;
	/** True when the device list comes from a file; this monitor lists the devices itself. */
	public static boolean openFromFile = false;
	/** Device index of each UPS (upsCounter), set when Monitor1 starts its thread. */
	public static int flag[] = new int[129];
}
