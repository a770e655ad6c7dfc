package manager2;

/**
 * Holds a static flag that any window can read or set.
 */
public class Dialog_EventSetting1
{
    /** 1 after the pager settings were saved, 0 after they were cancelled. */
    public static int updatePager = 0;
}
