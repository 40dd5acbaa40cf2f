/*
 * Footer holder that looks up its view switcher and load-more button by id, for
 * BaseHeaderFootRecyclerAdapter.bindFootView to drive; a missing id leaves that field null.
 */
package cn.lanlarex.www.recyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

public class FootViewHolder extends BaseHolder{
    public FootViewHolder(View itemView) {
        super(itemView);
        switcher = (ViewSwitcher) itemView.findViewById(R.id.product_more_switch);
        loadMoreButton = (Button) itemView.findViewById(R.id.load_more_button);
    }

    public ViewSwitcher switcher;
    public Button loadMoreButton;
}
