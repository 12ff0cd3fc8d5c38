/*
 * Orders change records by local USN, ascending, through one shared instance.
 */
package jeus.uddi.judy.util.replication;

import java.util.Comparator;

import jeus.uddi.judy.datatype.ChangeRecord;

public class ChangeRecordComparator implements Comparator<ChangeRecord> {
    private static ChangeRecordComparator instance = new ChangeRecordComparator();

    private ChangeRecordComparator() {
    }

    public static ChangeRecordComparator getInstance() {
        if(instance == null) {
            instance = new ChangeRecordComparator();
        }
        return instance;
    }

    @Override
    public int compare(ChangeRecord o1, ChangeRecord o2) {
        if(o1 != null && o2 != null) {
            if(o1.getLocalUSN() > o2.getLocalUSN())
                return 1;
        }
        return -1;
    }
}
