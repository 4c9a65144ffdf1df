/*
 * Exposes one static on/off switch that callers read through isEnabled.
 */
package com.drateto.android.phone;

public class FeatureToggle {

    /**
     * Private and never reassigned in this class, so isEnabled always returns true.
     */
    private static boolean enabled = true;
    private static boolean disabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

}
