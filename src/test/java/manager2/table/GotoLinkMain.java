package manager2.table;

/** Runs DeviceListPane.gotoLink in a process of its own, whose PATH the test chooses. */
public class GotoLinkMain {
    public static void main(String[] args) throws Exception {
        new DeviceListPane().gotoLink(args[0]);
        Thread.sleep(1000);
        // System.exit ends the process even if gotoLink left non-daemon threads running.
        System.exit(0);
    }
}
