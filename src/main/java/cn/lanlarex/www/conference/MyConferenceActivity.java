/*
 * Lists the conferences booked by the logged-in user. onCreate binds the list once with no data,
 * then requests the user's list with the session token and user id. The callback stores the parsed
 * list and posts a numbered message. The handler then either rebuilds the list or shows the
 * no-data label.
 */
package cn.lanlarex.www.conference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.ConferenceMyListResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.pccw.gzmobile.res.ImageLoaderProvider;
import com.pccw.gzmobile.res.ListImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MyConferenceActivity extends LanlaRexBaseActivity {
    private ListImageLoader adapterHelper;

    /**
     * Written by the request callback before message 1 is posted and read when the list is bound;
     * it is null until then.
     */
    protected ArrayList<ConferenceMyListResults.MyConferenceInfo> conferenceList;
    /**
     * Codes: 1 means a list with entries; 2 means a request or parse failure, with an error code
     * or null; 3 means success with an empty or missing list. Messages 2 and 3 both show the
     * no-data view, and message 1 hides it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                findViewById(R.id.no_date_tv).setVisibility(View.GONE);
                showConferenceList();
                break;
            case 2: //返回失败提示
                showErrorToast(MyConferenceActivity.this, (String)msg.obj);
                findViewById(R.id.no_date_tv).setVisibility(View.VISIBLE);
                break;
            case 3:
                findViewById(R.id.no_date_tv).setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }
        }
    };

    private void loadMyConferences() {
        ResponseCallback responseCallback = new ResponseCallback() {

            @Override
            public void onFailure(Exception ex) {
                // A failed request sends no message text, so the toast in case 2 gets null.
                handler.obtainMessage(2, null).sendToTarget();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject ret = new JSONObject(result);
                    String status = ret.getString("status");
                    // getString throws when errorCode is missing, even if status is Y; that lands
                    // in the catch and is reported as message 2 with null.
                    String errorCode = ret.getString("errorCode");
                    if ("Y".equals(status)) {
                        ConferenceMyListResults results
                        = new Gson().fromJson(result, ConferenceMyListResults.class);
                        conferenceList = results.getResults();
                        // A Y status with no entries counts as empty rather than as an error, so
                        // no toast is shown, only the no-data view.
                        if (conferenceList == null || conferenceList.size() == 0)
                            handler.obtainMessage(3, errorCode).sendToTarget();
                        else
                            handler.obtainMessage(1).sendToTarget();
                    } else {
                        handler.obtainMessage(2, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(2, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        };

        ApiRequest req = new ApiRequest(this, responseCallback);
        req.getMyConferenceList(AppUtils.getToken(), UserInfo.getInstance().getUserId());
    }

    /**
     * Each call builds a new image loader and adapter for the list view and hands them
     * conferenceList, which is still null on the first call from onCreate.
     */
    final void showConferenceList() {
        ListView conferenceListView = (ListView)this.findViewById(R.id.my_conference_lv);
        adapterHelper = ImageLoaderProvider.getListImageLoader(this, conferenceListView);
        MyConferenceAdapter adapter = new MyConferenceAdapter(MyConferenceActivity.this, adapterHelper);
        adapter.setData(conferenceList);
        conferenceListView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_conference_lo);
        setMiddleTitle(getString(R.string.my_conference));
        // Binds the list before any data arrives; message 1 later binds it again with the loaded
        // entries.
        showConferenceList();
        loadMyConferences();
    }
}
