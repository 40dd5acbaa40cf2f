/*
 * Holds one mutable on/off flag, set at construction and then changed or read through its
 * accessors.
 */
package cn.lanlarex.www.ui.main;

public class ToggleState {

    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
