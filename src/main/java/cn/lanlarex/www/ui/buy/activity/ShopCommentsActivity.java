/*
 * Shows a paged list of comments for one product, taken from the "spuId" extra (0 if absent). Page
 * 1 loads on start, the next page loads when scrolling reaches the end, and pull-to-refresh loads
 * page 1 again. page, refreshing and the adapter's loading and endReached flags are shared state.
 * onLoadMore raises page before calling loadComments, and reloadComments resets all of them. The
 * response handler appends the page or, after a refresh, replaces the list; an error rolls page
 * back, and error code -3 finishes the screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.buy.adapter.ShopCmooentListAdapter;
import cn.lanlarex.www.ui.buy.models.ShopCommentVo;
import cn.lanlarex.www.ui.widget.NBRefreshLayout;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ShopCommentsActivity extends BaseActivity{

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    NBRefreshLayout swipeLayout;


    @BindView(R.id.ll_null)
    LinearLayout uwNoDataLayout;

    /**
     * Set by reloadComments and cleared when the refreshed page arrives, so only that response
     * clears the old rows.
     */
    private boolean refreshing;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    private ShopCmooentListAdapter adapter;

    private ArrayList<ShopCommentVo> comments = new ArrayList<ShopCommentVo>();
    private int spuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_comments);
        ButterKnife.bind(this);
        setHeadTitleRes(R.string.text_shop_comment_tittle);
        initContent();
    }

    @Override
    public void initContent() {
        uwNoDataLayout.setVisibility(View.GONE);
        spuId = getIntent().getIntExtra("spuId",0);
        swipeLayout.setRefreshStyle(new URLayout(this));
        swipeLayout.setMaterialRefreshListener(new RefreshEventListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh goes through reloadComments, which reloads from page
                // 1.
                reloadComments();
            }

            @Override
            public void loadMore() {


            }
        });


        adapter = new ShopCmooentListAdapter(this,comments);
        // Reserves the footer row whose state setState switches below.
        adapter.incrementFooterCount();
        ABaseLinearLayoutManager ms = new ABaseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(ms);
        ms.setupHelper(mRecyclerView, new LoadMoreListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // No new page is requested while either adapter flag is set.
                if (adapter.endReached || adapter.loading) {

                    return;
                }
                // page is raised before the request so loadComments fetches the next page;
                // onErrorr lowers it again if the request fails.
                page++;
                // footer shows the loading state
                adapter.setState(-103);
                loadComments();
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The first load does not set refreshing, so its rows are appended to the empty list.
        loadComments();
    }


    /**
     * Resets to page 1 and clears both adapter flags so the next response replaces the list
     * instead of appending.
     */
    public void reloadComments() {
        refreshing = true;
        page = 1;
        adapter.loading = false;
        adapter.endReached = false;
        loadComments();

    }


    public void loadComments(){
        // The body is parsed into a ResponseBean whose result is this page's comments and whose
        // getTotalPage drives the end-of-list footer.
        requestData(ShopManager.getInstance().getCommentList(page,spuId), new TypeToken<ResponseBean<ArrayList<ShopCommentVo>>>() {
        }.getType(), false,new ResponseCallback() {
            @Override
            public void onResponse(Object object) {

                ResponseBean<ArrayList<ShopCommentVo>> shopCommentVoResponseBean = (ResponseBean<ArrayList<ShopCommentVo>>) object;
                showResult(shopCommentVoResponseBean);
            }
            public void showResult(ResponseBean<ArrayList<ShopCommentVo>> shopCommentVoResponseBean) {
                swipeLayout.finishRefresh();
                // A null result hides the list and shows the empty layout even when earlier pages
                // were shown, and refreshing stays as it was.
                if (shopCommentVoResponseBean.getResult()==null) {
                    adapter.loading = false;
                    mRecyclerView.setVisibility(View.GONE);
                    uwNoDataLayout.setVisibility(View.VISIBLE);
                } else{
                    if (refreshing){
                        refreshing=false;
                        comments.clear();
                    }

                    comments.addAll(shopCommentVoResponseBean.getResult());
                    // Example: with getTotalPage 3, pages 1 and 2 leave the footer alone, and once
                    // page 3 arrives (3 >= 3) it switches to the no-more state.
                    if (page>=shopCommentVoResponseBean.getTotalPage()){
                        // footer shows that no more pages exist
                        adapter.setState(-104);
                    }
                    // The empty state depends on the whole list, not this page, so an empty later
                    // page keeps earlier rows visible.
                    if (comments.isEmpty()){
                        mRecyclerView.setVisibility(View.GONE);
                        uwNoDataLayout.setVisibility(View.VISIBLE);
                    }else{
                        mRecyclerView.setVisibility(View.VISIBLE);
                        uwNoDataLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.loading = false;
                }

            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                swipeLayout.finishRefresh();
                adapter.loading = false;
                // Undoes onLoadMore's increment so a retry asks for the same page; page never
                // drops below 1 here.
                if (page > 1) page--;
                // Error code -3 closes the screen and passes -3 to the caller as the result code.
                if (errorBean.getCode() == -3) {
                    setResult(-3);
                    finish();
                }
                return true;
            }
        });
    }



}
