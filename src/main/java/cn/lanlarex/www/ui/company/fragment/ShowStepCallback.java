package cn.lanlarex.www.ui.company.fragment;

/**
 * Marker for the steps of the U-Show form (UShowStepFragment); it declares no members.
 */
public interface ShowStepCallback {
}
