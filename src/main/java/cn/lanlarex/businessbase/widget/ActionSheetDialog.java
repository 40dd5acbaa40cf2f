package cn.lanlarex.businessbase.widget;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * BottomListDialog under the names the action sheets use: the marked (highlighted) rows are its
 * selected positions, and the text view at the bottom is its cancel button.
 */
public class ActionSheetDialog extends BottomListDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ArrayList<Integer> getItemIds() {
        return getSelectedPositions();
    }

    public ArrayList<Integer> getItems() {
        return getSelectedPositions();
    }

    /**
     * The cancel button at the bottom of the sheet.
     */
    public TextView getTitleView() {
        return getCancelButton();
    }
}
