/*
 * Shows a titled "server" screen that hosts one web page as a child fragment. onFirstCreate styles
 * the header and then adds a WebFragment for the server URL, passing it this fragment's handler.
 * The handler closes the loading dialog and ends the child's swipe refresh on message 2 or 1026.
 * onResume and onPause report to the statistics service, and on resume the child's url is copied
 * before setCookie is called.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.LogUtils;

import com.baidu.mobstat.StatService;

/**
 * @说明:服务
 */
public class ServerFragment extends BaseFragment {
    /**
     * Used only as the log tag in this class.
     */
    private String tag = "ActivityFragment";
    private WebFragment webFragment;


    @Override
    public void onFirstCreate() {
        // initHeader reads getView(), so it needs the layout inflated by onCreateView.
        initHeader();
        addWebFragment();
    }


    private void addWebFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConstants.SERVER_URL);
        bundle.putBoolean("isRedirect",false);
        bundle.putBoolean("isHome",true);
        // The handler field is initialised before any method runs, so the child receives a
        // non-null handler.
        webFragment.setHandler(handler);
        webFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.web_layout, webFragment);
        fragmentTransaction.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d(tag, "onCreateView() : enter");
        return initView(inflater, container, R.layout.activity_fragment_layout);
    }

    // Hides the loading dialog and stops the swipe refresh once the web page reports progress
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Both codes take the same path, and every other code falls through to default and
                // does nothing.
                case 2:
                case 1026:
                    LoadingDialogs.dismissLoading(getActivity());
                    if (webFragment != null){
                        // The null check covers messages that arrive before addWebFragment has
                        // assigned the field.
                        webFragment.getSwipeLayout().finishRefresh();
                    }
                    break;
                default:break;
            }
        }
    };


    private void initHeader() {
        LogUtils.d(tag, "initHeader() : enter");
        TextView treeTitle = (TextView) getView().findViewById(R.id.head_title);
        // Fake bold draws the title bold without needing a bold font resource.
        treeTitle.getPaint().setFakeBoldText(true);
        View backHeadView = getView().findViewById(R.id.head_view_back);
        // GONE removes the back view from the header layout entirely rather than just hiding it.
        backHeadView.setVisibility(View.GONE);
        treeTitle.setText(getString(R.string.server));
    }


    @Override
    public void onPause() {
        // Paired with StatService.onResume below, so the statistics service sees when this screen
        // leaves the foreground.
        super.onPause();
        //统计
        StatService.onPause(getActivity());
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //统计
        StatService.onResume(getActivity());
        if (webFragment != null){
            // The url field is updated from the child first, so setCookie runs after it changes.
            url = this.webFragment.url;
            setCookie();
        }
    }

}
