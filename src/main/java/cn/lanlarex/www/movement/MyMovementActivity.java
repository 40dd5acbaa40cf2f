/*
 * Lists the activities of the logged-in user. onCreate binds the list view and requests the
 * activities with the user's token. The success callback stores the parsed reply and posts message
 * 1 to the handler, and showMovieList builds the adapter from results. Tapping a row opens the
 * details screen for that item with "is_apply" set.
 */
package cn.lanlarex.www.movement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.MovementListResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

public class MyMovementActivity extends LanlaRexBaseActivity {
    public static final String TAG = MyMovementActivity.class.getSimpleName();
    MyMovementHandler handler;
    MovementListResults results;
    private MyMovementListAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_movement_layout);
        setMiddleTitle(getString(R.string.my_movement));
        handler = new MyMovementHandler(this);
        initViews();
        // The view must be bound first, because showMovieList sets its adapter on listView.
        loadMovies();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.my_movement_lv);
    }

    private void loadMovies() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                results = new Gson().fromJson(response, MovementListResults.class);
                handler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(Exception e) {
            }
        }).getMyMovements(UserInfo.getInstance().getToken());
    }

    final void showMovieList() {
        // Null results, a null list or an empty list leave the list without an adapter, so nothing
        // is shown.
        if (null != results && results.getResults() != null && results.getResults().size() > 0) {
            adapter = new MyMovementListAdapter(this, results.getResults());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's item comes from the adapter by position, so the adapter's getItem
                    // must return MovementInfo objects or this cast fails.
                    MovementListResults.MovementInfo item = (MovementListResults.MovementInfo) parent.getAdapter().getItem(position);
                    Intent it = new Intent();
                    it.setClass(MyMovementActivity.this, MovementDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MovementListResults.MovementInfo.TAG, item);
                    it.putExtra("bundle", bundle);
                    // Uses the same bundle layout as MovementActivity's detail button, plus an
                    // "is_apply" flag set to true.
                    it.putExtra("is_apply", true);
                    startActivity(it);
                }
            });
        }
    }
}
