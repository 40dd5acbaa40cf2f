/*
 * The footer view holder for LoadMoreAdapter. It looks up the ViewSwitcher and the button that
 * bindFooter switches between; a field stays null if its id is missing from the layout.
 */
package cn.lanlarex.www.recyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

public class LoadMoreViewHolder extends ItemClickViewHolder {

    public ViewSwitcher switcher;

    public Button loadMoreButton;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        switcher = (ViewSwitcher) itemView.findViewById(ResourceIds.IdRes.product_more_switch);
        loadMoreButton = (Button) itemView.findViewById(ResourceIds.IdRes.load_more_button);
    }
}
