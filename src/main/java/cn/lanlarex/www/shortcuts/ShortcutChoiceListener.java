/*
 * Receives ShortCutDialog's choice: 1, 2 or 3 for the create, next and no buttons.
 */
package cn.lanlarex.www.shortcuts;

public interface ShortcutChoiceListener {
    void onShortcutChosen(int choice);
}
