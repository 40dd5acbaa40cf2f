/*
 * Refreshable list of users in which each row shows a user view, and tapping a row opens that
 * user's detail page through the URL router. createAdapter builds the adapter and registers this
 * fragment as its click listener, so item taps come back to onItemClick2. createExtraView supplies
 * a fixed-height gray text block for the base fragment to show.
 */
package com.brarevio.community.other;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.BaseRefreshFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.community.R;
import com.brarevio.infoflow.widget.InfoUserView;

public class LikeListFragment extends BaseRefreshFragment<UserVo> implements ItemClickAdapter.OnItemClickListener{



    @Override
    protected BaseListFragment.BaseListAdapter createAdapter() {
        LikeListAdapter adapter = new LikeListAdapter();
        // Without this registration, onItemClick2 is never reached.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.like_list_come_on);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(getResources().getColor(R.color.base_content_white));
        textView.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        // Width fills the parent, and height is fixed at 250dp whatever the text.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(),250)));
        return textView;
    }

    @Override
    public void onItemClick2(int position) {
        LikeListAdapter adapter = (LikeListAdapter) getAdapter();
        // The position is looked up in this adapter, and the user's id becomes the userId query
        // value of the detail URL.
        UserVo userVo = adapter.getItemAt(position);
        UrlRouter.getInstance().openUri(getActivity(), UrlConstants.BASE_URL+"user/userDetail?userId="+userVo.getId());
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    static class LikeListAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_list, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, int position) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            UserVo userVo = getItemAt(position);
            // A row with no user at that position is left as it is, keeping whatever a recycled
            // view last showed.
            if(userVo==null)return;
            // Clears workstage names on the list's own item before binding, so the change stays on
            // that object.
            userVo.setWorkstageNames(null);
            userViewHolder.infoUserView.bind(userVo,null);
        }

        public class UserViewHolder extends ItemClickViewHolder {

            private InfoUserView infoUserView;

            public UserViewHolder(View itemView) {
                super(itemView);
                // The id is resolved from the infoflow module's R class, not this module's.
                infoUserView = itemView.findViewById(com.brarevio.infoflow.R.id.info_user);
            }
        }
    }
}
