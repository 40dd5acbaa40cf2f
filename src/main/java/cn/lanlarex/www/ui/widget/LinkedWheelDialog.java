/*
 * Two-wheel dialog in which the first wheel lists the names of top-level tree nodes and the second
 * lists the names of the leaves under the chosen node. setItems must run before any wheel change,
 * because the first-wheel handler reads the stored list.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;

import cn.lanlarex.www.ui.widget.dialog.DoubleWheelDialog;

import java.util.ArrayList;

public class LinkedWheelDialog extends DoubleWheelDialog {

    private ArrayList<? extends TreeNode> items;

    public LinkedWheelDialog(Context context) {
        super(context);
    }

    public void setItems(ArrayList<? extends TreeNode> items) {
        this.items = items;

        // Initially shows the leaves of the first node, so items must not be empty.
        setFirstItems(getNames(items));
        setSecondItems(getLeafNames(this.items.get(0).getLeaves()));
    }

    @Override
    protected void onFirstWheelChanged(int index, String value) {
        super.onFirstWheelChanged(index, value);
        // The wheel index is treated as one past the list position, so index 1 maps to
        // items.get(0).
        setSecondItems(getLeafNames(items.get(index - 1).getLeaves()));
    }

    @Override
    protected void onSecondWheelChanged(int index, String value) {
        super.onSecondWheelChanged(index, value);
    }

    /**
     * Returns null rather than an empty list when there are no nodes.
     */
    private ArrayList<String> getNames(ArrayList<? extends TreeNode> nodes) {
        if (nodes == null) {
            return null;
        }
        if (nodes.size() == 0) {
            return null;
        }

        ArrayList<String> names = new ArrayList<String>();
        for (TreeNode node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    private ArrayList<String> getLeafNames(ArrayList<? extends TreeNode> nodes) {
        if (nodes == null) {
            return null;
        }
        if (nodes.size() == 0) {
            return null;
        }

        ArrayList<String> names = new ArrayList<String>();
        for (TreeNode node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    public interface TreeNode {
        public String getName();
        public ArrayList<? extends TreeNode> getLeaves();
    }

}
