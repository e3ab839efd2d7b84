package com.facebook;

import java.util.List;

/**
 * Ad set-up handed from the application to the ad managers: a ads enabled, b app-open ads on,
 * c test device ids, d the application.
 */
public final class AdSetup {
    public final int kind;
    public boolean a;
    public boolean b;
    public List c;
    public Object d;

    public AdSetup(int kind) {
        this.kind = kind;
    }
}
