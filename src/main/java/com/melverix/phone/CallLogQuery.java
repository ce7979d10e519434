/*
 * Fixes the column order of call-log queries so that readers can use positions instead of looking
 * up column names.
 */
package com.melverix.phone;

import android.provider.CallLog.Calls;

/**
 * The call-log columns read by position: 0 _id, 1 number, 2 date, 3 duration, 4 type, 5 cached
 * name, 6 cached number type, 7 cached number label, 8 new.
 */
public final class CallLogQuery {
    public static final String[] _PROJECTION = new String[] {
            Calls._ID,
            Calls.NUMBER,
            Calls.DATE,
            Calls.DURATION,
            Calls.TYPE,
            Calls.CACHED_NAME,
            Calls.CACHED_NUMBER_TYPE,
            Calls.CACHED_NUMBER_LABEL,
            Calls.NEW
    };

    public static final int ID = 0;
    public static final int NUMBER = 1;
    public static final int DATE = 2;
    /**
     * CALL_TYPE is 4 because DURATION sits at 3; positions 3 and 6 to 8 have no constant here.
     */
    public static final int CALL_TYPE = 4;
    public static final int CACHED_NAME = 5;

    /**
     * Private so the holder is never instantiated.
     */
    private CallLogQuery() {
    }
}
