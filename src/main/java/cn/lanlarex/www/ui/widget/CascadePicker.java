/*
 * Drives a two-wheel picker from a tree of named nodes. setData fills the first wheel with the
 * top-level names and the second wheel with the first node's leaf names. Each change on the first
 * wheel refills the second wheel from the chosen node's leaves, so the node list kept by setData
 * must be in place before any wheel change.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;

import cn.lanlarex.www.ui.widget.wheel.DoubleWheelDialog;

import java.util.ArrayList;

public class CascadePicker extends DoubleWheelDialog {

    private ArrayList<? extends CascadeNode> nodes;

    public CascadePicker(Context context) {
        super(context);
    }

    public void setData(ArrayList<? extends CascadeNode> nodes) {
        this.nodes = nodes;
        setFirstItems(extractNames(nodes));
        // The list must hold at least one node, because the first node's leaves seed the second
        // wheel.
        setSecondItems(extractLeafNames(this.nodes.get(0).getLeaves()));
    }

    @Override
    protected void onFirstWheelChanged(int index, String item) {
        super.onFirstWheelChanged(index, item);
        // The node is read at index - 1, so a wheel index of 3 refills the second wheel from the
        // third node's leaves.
        setSecondItems(extractLeafNames(nodes.get(index - 1).getLeaves()));
    }

    @Override
    protected void onSecondWheelChanged(int index, String item) {
        super.onSecondWheelChanged(index, item);
    }

    /**
     * Returns null rather than an empty list when the input is null or empty; extractLeafNames
     * follows the same rule.
     */
    private ArrayList<String> extractNames(ArrayList<? extends CascadeNode> nodes) {
        if (nodes == null || nodes.size() == 0)
            return null;
        ArrayList<String> names = new ArrayList<>();
        for (CascadeNode node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    private ArrayList<String> extractLeafNames(ArrayList<? extends CascadeNode> leaves) {
        if (leaves == null || leaves.size() == 0)
            return null;
        ArrayList<String> names = new ArrayList<>();
        for (CascadeNode node : leaves) {
            names.add(node.getName());
        }
        return names;
    }

    public interface CascadeNode {

        String getName();

        ArrayList<? extends CascadeNode> getLeaves();

    }

}
