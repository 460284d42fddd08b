package com.inmobi.commons.core.d;

/**
 * An error event, made from a caught exception.
 */
public class a {
    public final String a;

    public a(Throwable throwable) {
        a = throwable.toString();
    }
}
