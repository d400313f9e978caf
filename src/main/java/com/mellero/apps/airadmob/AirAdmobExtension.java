/*
 * Holds one context in a static field: each createContext call replaces it and dispose sets it
 * back to null.
 */
package com.mellero.apps.airadmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer. The AIR runtime creates it and asks it for the context, which the ad
 * classes reach through the static field context.
 */
public class AirAdmobExtension implements FREExtension {
    public static AirAdmobContext context;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        // Each call overwrites the field, so only the newest context receives the events that the
        // ad classes send through it.
        context = new AirAdmobContext();
        return context;
    }

    @Override
    public void dispose() {
        context = null;
    }
}
