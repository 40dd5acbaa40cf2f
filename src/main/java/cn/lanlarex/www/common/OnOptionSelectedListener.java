package cn.lanlarex.www.common;

/**
 * Receives what the user picked in a chooser (a list popup or the date picker); the first value is
 * the picked item.
 */
public interface OnOptionSelectedListener {
    void onOptionSelected(Object... selectedValue);
}
