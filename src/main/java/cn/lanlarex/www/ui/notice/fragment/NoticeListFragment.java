/*
 * Loads notice pages through requestData, with createRequest building the call for each page, and
 * handles row taps. Before AppraiseActivity starts for an appraisal request, the row is saved in
 * appraisePosition. On RESULT_OK, onActivityResult highlights that row and resets the field to -1.
 */
package cn.lanlarex.www.ui.notice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.notice.NoticeApi;
import cn.lanlarex.www.ui.notice.activity.AppraiseActivity;
import cn.lanlarex.www.ui.notice.adapter.NoticeListAdapter;
import cn.lanlarex.www.ui.notice.model.NoticeVo;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * Notices tab of the notice centre: a paged list of notices. Tapping an appraisal request that is
 * not appraised yet opens AppraiseActivity, and a successful appraisal marks the row as appraised;
 * tapping another notice opens its link, if it has one.
 */
public class NoticeListFragment extends BaseListFragment<NoticeVo> implements ItemClickAdapter.OnItemClickListener {

    /**
     * This request code ties the result from AppraiseActivity back to this fragment.
     */
    private static final int REQUEST_APPRAISE = 1;

    private NoticeListAdapter adapter;
    /**
     * Row whose appraisal is open, so the result can be applied to it.
     */
    private int appraisePosition = -1;

    @Override
    protected void loadData(int page) {
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<NoticeVo>>>() {
        }.getType(), page == 1, new ListCallback<ResponseBean<List<NoticeVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<NoticeVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new NoticeListAdapter();
        adapter.setListener(this);
        return adapter;
    }

    /**
     * The list request for a page.
     */
    @Override
    protected Observable createRequest(int page) {
        return NoticeApi.getInstance().getNoticeList(page);
    }

    @Override
    public void onItemClick2(int position) {
        NoticeVo notice = adapter.getItemAt(position);
        // A tap with no notice behind it does nothing.
        if (notice == null) {
            return;
        }
        // pushInfoType 1 is an appraisal request and never falls through to the link check. If it
        // is already appraised (isEvaluate not 0), the tap does nothing.
        if (notice.getPushInfoType() == 1) {
            if (notice.getIsEvaluate() == 0) {
                appraisePosition = position;
                Intent intent = new Intent(getActivity(), AppraiseActivity.class);
                // The notice id reaches AppraiseActivity as the "pushInfoId" extra.
                intent.putExtra("pushInfoId", notice.getId());
                startActivityForResult(intent, REQUEST_APPRAISE);
            }
            return;
        }
        // Other notices open their linkUrl through the router. TextUtils.isEmpty skips both a null
        // link and an empty one.
        if (!TextUtils.isEmpty(notice.getLinkUrl())) {
            UrlRouter.getInstance().openUri(getActivity(), notice.getLinkUrl());
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: tapping an unappraised notice at row 3 sets appraisePosition to 3. A RESULT_OK
        // result then highlights row 3 and resets the field to -1. A cancelled result leaves it at
        // 3 until the next appraisal tap overwrites it.
        if (requestCode == REQUEST_APPRAISE && resultCode == Activity.RESULT_OK && appraisePosition >= 0) {
            adapter.setHighlight(appraisePosition, true);
            appraisePosition = -1;
        }
    }
}
