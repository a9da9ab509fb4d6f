// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the library is not served here):
// the chart's description text, kept only as an on/off switch.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
