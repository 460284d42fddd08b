package com.inmobi.commons.core.a;

import com.inmobi.commons.utils.Logger;

/**
 * Stand-in error reporter: it writes each event through Logger and sends nothing anywhere.
 */
public class a {
    private static final String TAG = a.class.getSimpleName();
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(com.inmobi.commons.core.d.a event) {
        Logger.log(Logger.InternalLogLevel.ERROR, TAG, event.a);
    }
}
