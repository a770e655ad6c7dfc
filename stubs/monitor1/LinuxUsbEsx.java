// Stand-in for the native USB driver used on some Linux kernels and the attached UPS (a
// device); not rebuilt here. It fronts the same simulated UPS as WindowsUSB, with the same calls.
package monitor1;

public class LinuxUsbEsx extends WindowsUSB
{
}
