/*
 * Shows a swipeable pager of activities fetched from the server, optionally limited to a project
 * id passed in through the launching intent's "bundle" extra. onCreate reads that extra, binds the
 * buttons and starts requestMovements. Network callbacks only store the parsed reply in a field
 * and post a numbered message to the handler, while refreshAdapter and handleApplyResult read
 * those fields. Tapping a page slides the header and footer bars in or out. The share, detail and
 * apply buttons all act on the item at the pager's current position, so they index movementInfos
 * with getCurrentItem().
 */
package cn.lanlarex.www.movement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.MovementListResults;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.thirdshare.ThirdSharePopActivity;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.pccw.gzmobile.res.DefaultImageLoader;
import com.pccw.gzmobile.res.ImageLoader;
import com.pccw.gzmobile.res.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class MovementActivity extends LanlaRexBaseActivity implements View.OnClickListener {
    public static final String TAG = MovementActivity.class.getSimpleName();
    /**
     * Filled by the list request's success callback and read by refreshAdapter; it stays null
     * until a reply parses.
     */
    MovementListResults results;
    /**
     * Reply to the apply request; set to null on error so handleApplyResult can tell a failed
     * request from a refused one.
     */
    ReturnValue returnValue;
    MovementHandler handler;
    /**
     * Same list the adapter was built from, so a pager position indexes it directly.
     */
    private List<MovementListResults.MovementInfo> movementInfos;
    private int type = 0;
    /**
     * An empty string means no project id was supplied; it is passed unchanged to getMovementList.
     */
    private String projectId = "";
    LinearLayout header, footer;
    private ImageView leftButton, rightButton, shareButton, applyButton;
    private Button detailButton;
    private ViewPager viewPager;
    private MovementListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movement_layout);
        setMiddleTitle(getString(R.string.tab_title_activity));
        handler = new MovementHandler(this);
        // Both values keep their defaults, 0 and "", when the activity starts without a "bundle"
        // extra.
        if (getIntent().getBundleExtra("bundle") != null) {
            type = getIntent().getBundleExtra("bundle").getInt("type", 0);
            projectId = getIntent().getBundleExtra("bundle").getString("projectId", "");
        }
        // Views must be bound before the request, because its result is later placed into
        // viewPager.
        initViews();
        this.requestMovements();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.movement_view_pager);
        leftButton = (ImageView) findViewById(R.id.movement_pager_left_btn);
        rightButton = (ImageView) findViewById(R.id.movement_pager_right_btn);
        header = (LinearLayout) findViewById(R.id.movement_header);
        footer = (LinearLayout) findViewById(R.id.movement_footer);
        shareButton = (ImageView) findViewById(R.id.movement_share_btn);
        detailButton = (Button) findViewById(R.id.movement_detail_btn);
        applyButton = (ImageView) findViewById(R.id.movement_apply_btn);
        header.setAnimationCacheEnabled(false);
        footer.setAnimationCacheEnabled(false);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    final void showHeaderAndFooter() {
        // Runs only when both bars are hidden, so a repeated call does not restart the slide-in
        // animations.
        if (header.getVisibility() != View.VISIBLE && footer.getVisibility() != View.VISIBLE) {
            header.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            header.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_slide_down));
            footer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_slide_up));
        }
    }

    final void hideHeaderAndFooter() {
        // Either bar being visible is enough to hide both, so the two bars always end up hidden
        // together.
        if (header.getVisibility() == View.VISIBLE || footer.getVisibility() == View.VISIBLE) {
            header.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_slide_up));
            footer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_slide_down));
            header.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
        }
    }

    private void requestMovements() {
        // refreshAdapter tells success from failure only by whether results holds a non-empty
        // list; onError leaves results at its previous value, which is null on the first request.
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(final String response) {
                // The parsed result is only stored here. Message 1 hands the work to the handler,
                // so no views are touched from this callback. On error message 1 is posted too.
                results = new Gson().fromJson(response, MovementListResults.class);
                handler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "getMovementList " + e.getMessage(), e);
                handler.obtainMessage(1).sendToTarget();
            }
        }).getMovementList(projectId);
    }

    /**
     * Null results, a null list or an empty list all show the "no event" toast instead. The
     * adapter is created once, from the first non-empty list, and builds its pages in its
     * constructor; later calls reuse it and only call notifyDataSetChanged.
     */
    final synchronized void refreshAdapter() {
        if (results != null && results.getResults() != null && results.getResults().size() > 0) {
            movementInfos = results.getResults();
            if (adapter == null) {
                adapter = new MovementListAdapter(this, this, movementInfos, viewPager);
                viewPager.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } else {
            showErrorToast(this, getString(R.string.movementd_no_event));
        }
    }

    /**
     * Applies for the activity on the current page, sending the stored token with that item's id,
     * so movementInfos must already be loaded. Success and error both post message 2 after setting
     * returnValue.
     */
    private void applyForMovement() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                returnValue = new Gson().fromJson(response, ReturnValue.class);
                handler.obtainMessage(2).sendToTarget();
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "enterMovement " + e.getMessage(), e);
                returnValue = null;
                handler.obtainMessage(2).sendToTarget();
            }
        }).enterMovement(AppUtils.getPreference(AppUtils.TOKEN_KEY), movementInfos.get(viewPager.getCurrentItem()).getActivty_id());
    }

    /**
     * A status of "Y" shows the server's results text, any other status shows its error code, and
     * a null reply from a request error shows the literal "ERROR".
     */
    final void handleApplyResult() {
        if (returnValue != null) {
            if ("Y".equals(returnValue.getStatus())) {
                showErrorToast(this, returnValue.getResults());
            } else {
                showErrorToast(this, returnValue.getErrorCode());
            }
        } else {
            showErrorToast(this, "ERROR");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.movement_pager_left_btn:
                // Example: on page 0 the check is 0 - 1 = -1, which fails, so the "first" toast
                // appears instead of moving.
                if (viewPager.getCurrentItem() - 1 >= 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                } else {
                    showErrorToast(this, getString(R.string.movementd_first));
                }
                break;
            case R.id.movement_pager_right_btn:
                // A null adapter, meaning no list was loaded, is treated like the last page.
                // Example: with 3 pages, position 2 gives 2 + 1 = 3, which is not below 3, so the
                // "last" toast shows.
                if (adapter != null && viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else {
                    showErrorToast(this, getString(R.string.movementd_last));
                }
                break;
            case R.id.movement_share_btn:
                // Any exception here, such as movementInfos still being null before the list
                // loads, is only logged, and no share screen opens.
                try {
                    Intent it = new Intent();
                    MovementListResults.MovementInfo item = movementInfos.get(viewPager.getCurrentItem());
                    it.setClass(this, ThirdSharePopActivity.class);
                    it.putExtra("SHARE_URL", item.getActivty_url());
                    it.putExtra("SHARE_TITLE", item.getActivty_name());
                    it.putExtra("SHARE_DESCRIPTION", item.getDescription());
                    // The item's image path is appended to a fixed host prefix to form an absolute
                    // thumbnail URL; the adapter builds its page images with the same prefix.
                    String img1 = "http://203.0.113.10" + item.getActivty_img_path();
                    it.putExtra("SHARE_THUMB_URL", img1);
                    startActivity(it);
                } catch (Exception e) {
                    Log.e(TAG, "movement_share_btn " + e.getMessage(), e);
                }
                break;
            case R.id.movement_detail_btn:
                try {
                    Intent it = new Intent();
                    it.setClass(this, MovementDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The item travels as a Serializable under MovementInfo.TAG inside a "bundle"
                    // extra.
                    bundle.putSerializable(MovementListResults.MovementInfo.TAG, movementInfos.get(viewPager.getCurrentItem()));
                    it.putExtra("bundle", bundle);
                    startActivity(it);
                } catch (Exception e) {
                    Log.e(TAG, "event detail button " + e.getMessage(), e);
                }
                break;
            case R.id.movement_apply_btn:
                try {
                    // Users who are not logged in are sent to the login screen instead of
                    // applying.
                    if (UserInfo.getInstance().isLoggedIn()) {
                        applyForMovement();
                    } else {
                        openLogin();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "movement_apply_btn " + e.getMessage(), e);
                }
                break;
        }
    }

    /**
     * Pager adapter that inflates one page view per item up front in its constructor and keeps
     * them in itemViews. instantiateItem and destroyItem only add and remove those prebuilt views,
     * and getCount is the number built.
     */
    public class MovementListAdapter extends PagerAdapter {
        public final String TAG = MovementListAdapter.class.getSimpleName();
        final MovementActivity activity;
        private Context context;
        private List<View> itemViews;
        private List<MovementListResults.MovementInfo> movementInfos;
        private ImageLoader imageLoader;

        public MovementListAdapter(MovementActivity activity, Context context, List<MovementListResults.MovementInfo> info, ViewPager viewPager) {
            this.activity = activity;
            this.context = context;
            this.movementInfos = info;
            itemViews = new ArrayList<View>();
            // The loader is created with the pager. The cast assumes the factory returns a
            // DefaultImageLoader, whose default drawable serves as the placeholder image.
            imageLoader = ImageLoaderFactory.create(context, viewPager);
            ((DefaultImageLoader) imageLoader).setDefaultImage(context.getResources(), R.drawable.img_movement_bg);
            for (int i = 0; i < info.size(); i++) {
                // Inflated without a parent, because the pager attaches it later in
                // instantiateItem.
                View view = LayoutInflater.from(context).inflate(R.layout.movement_pager_item, null);
                imageLoader.displayImage((ImageView) view.findViewById(R.id.movement_pager_item_image),
                        "http://203.0.113.10" + info.get(i).getActivty_img_path());
                itemViews.add(view);
            }
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(itemViews.get(position));
        }

        @Override
        public int getCount() {
            return itemViews.size();
        }

        /**
         * The toggle listener is set again each time a page is instantiated. The page view is
         * returned as its own key object, which isViewFromObject then compares by identity.
         */
        @Override
        public Object instantiateItem(View view, final int position) {
            // Tapping a page toggles the header and footer bars
            itemViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Follows the same rule as the bar methods: if either bar is visible, both
                    // hide; otherwise both show.
                    if (activity.header.getVisibility() == View.VISIBLE || activity.footer.getVisibility() == View.VISIBLE) {
                        activity.hideHeaderAndFooter();
                    } else {
                        activity.showHeaderAndFooter();
                    }
                }
            });
            ((ViewPager) view).addView(itemViews.get(position), 0);
            return itemViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
