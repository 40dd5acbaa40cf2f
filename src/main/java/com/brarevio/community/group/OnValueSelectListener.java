/*
 * Callback that reports a chosen value along with its list position.
 */
package com.brarevio.community.group;

public interface OnValueSelectListener {

    void onSelect(int position, int value);

}
