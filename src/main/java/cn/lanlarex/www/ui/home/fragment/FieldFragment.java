/*
 * Shows a titled screen that hosts a single web page as a child fragment. onFirstCreate sets the
 * header text, then adds a WebFragment for the field URL into the web_layout container and passes
 * it this fragment's handler. The handler closes the loading dialog and stops the child's swipe
 * refresh when the page sends message 2 or 1026. On each resume, the child's current url is copied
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

import com.baidu.mobstat.StatService;

/**
 * @说明:场景
 */
public class FieldFragment extends BaseFragment {
    /**
     * Stays null until addWebFragment runs, so both the handler and onResume check it before use.
     */
    private WebFragment webFragment;


    @Override
    public void onFirstCreate() {
        initHeader();
        addWebFragment();
    }


    private void addWebFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConstants.FIELD_URL);
        bundle.putBoolean("isRedirect",false);
        bundle.putBoolean("isHome",true);
        // handler is set by a field initializer, so it is already non-null here even though it is
        // declared lower in the file.
        webFragment.setHandler(handler);
        webFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.web_layout, webFragment);
        fragmentTransaction.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.activity_fragment_layout);
    }

    // Hides the loading dialog and stops the swipe refresh once the web page reports progress
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Codes 2 and 1026 take the same path, and any other code is ignored.
                case 2:
                case 1026:
                    LoadingDialogs.dismissLoading(getActivity());
                    if (webFragment != null){
                        webFragment.getSwipeLayout().finishRefresh();
                    }
                    break;
                default:break;
            }
        }
    };


    private void initHeader() {
        TextView treeTitle = (TextView) getView().findViewById(R.id.head_title);
        treeTitle.setText(getString(R.string.field_field));

    }


    @Override
    public void onResume() {
        super.onResume();
        //统计
        StatService.onResume(getActivity());
        if (webFragment != null){
            // The child's current url is copied into the inherited url field first, so setCookie
            // runs after that field is updated.
            url = this.webFragment.url;
            setCookie();
        }

    }

}
