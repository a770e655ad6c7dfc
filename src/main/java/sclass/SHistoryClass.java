package sclass;

/**
 * Where the event flags of the SMR and ATS event rows are kept: the sub-index of item 320 for
 * each row. The general rows use sub-indexes 0, 2, 3 and 5.
 */
public class SHistoryClass
{
    public static int indexSMR[] = new int[62];
    public static int indexATS[] = new int[13];

    static {
        for (int i = 0; i < indexSMR.length; i++) {
            // SMR rows take 100..161 and ATS rows 177..189.
            indexSMR[i] = 100 + i;
        }
        for (int i = 0; i < indexATS.length; i++) {
            indexATS[i] = 177 + i;
        }
    }
}
