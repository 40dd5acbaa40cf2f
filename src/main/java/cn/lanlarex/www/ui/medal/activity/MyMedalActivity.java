/*
 * Shows the signed-in user's name and avatar above a two-column grid of medals. initContent sets
 * up the adapter and grid first, then loadMedals fetches the list through the MedalApi singleton.
 * The parsed response fills both the header binding and the adapter's data. Tapping a grid item
 * opens MedalDetailActivity, unless that medal's hasGot value is 0.
 */
package cn.lanlarex.www.ui.medal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import rx.Observable;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ItemMedalBinding;
import cn.lanlarex.www.binding.MyMedalsBaseBinding;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.medal.models.MyMedalVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.brarevio.community.feed.viewholder.DataBindingViewHolder;

public class MyMedalActivity extends BaseActivity implements ItemClickAdapter.OnItemClickListener {

    private MyMedalsBaseBinding binding;
    private MedalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_medal);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.medal_title);
        UserVo user = UserVo.get(this);
        binding.userNameView.setUser(user);
        binding.userHeadView.setHeadSize(70.0F).setUser(user);

        adapter = new MedalAdapter();
        adapter.setListener(this);
        // Two columns, so medals fill the grid left to right, two per row.
        binding.medalListView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.medalListView.setAdapter(adapter);
        binding.medalListView.setFocusableInTouchMode(false);
        binding.medalListView.requestFocus();
        // Fetches the medal list and fills the header and grid.
        loadMedals();
    }

    private void loadMedals() {
        Observable call = MedalApi.getInstance().fetchMedals();
        // requestData parses the whole response into one MyMedalVo. That object carries both the
        // header data and the medal list.
        requestData(call, MyMedalVo.class, new ResponseCallback<MyMedalVo>() {
            @Override
            public void onResponse(MyMedalVo response) {
                handleResponse(response);
            }

            public void handleResponse(MyMedalVo response) {
                // The whole response goes to the layout binding, while the grid gets only its
                // medal list.
                binding.setMedalVo(response);
                adapter.setData(response.getUserMedals());
            }
        });
    }

    @Override
    public void onItemClick2(int position) {
        UserMedalVo medal = adapter.getItemAt(position);
        // A hasGot value of 0 makes the tap do nothing. Any other value opens the detail screen.
        if (medal.getHasGot() == 0) {
            return;
        }
        Intent intent = new Intent(this, MedalDetailActivity.class);
        intent.putExtra("MedalVo", medal);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    /**
     * Each cell inflates item_medal into a data-binding holder. On bind, it loads the icon at 104
     * by 114 dp, with the default medal as placeholder and failure image, then sets the medal on
     * the binding.
     */
    private class MedalAdapter extends BaseListFragment.BaseListAdapter<UserMedalVo> {

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            ItemMedalBinding medalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_medal, parent, false);
            return new DataBindingViewHolder(medalBinding);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, int position) {
            ItemMedalBinding medalBinding = (ItemMedalBinding) ((DataBindingViewHolder) holder).binding;
            final String resizeUrl = UWImageProcessor.uwReSize(getItemAt(position).getIcon(), DensityUtil.dip2px(MyMedalActivity.this, 104), DensityUtil.dip2px(MyMedalActivity.this, 114));
            UWImageProcessor.loadImage(medalBinding.iconView, resizeUrl, R.drawable.medal_default, R.drawable.medal_default);
            medalBinding.setMedal(getItemAt(position));
            // Applies the binding at once, so a recycled cell does not briefly show the previous
            // medal's data.
            medalBinding.executePendingBindings();
        }
    }
}
