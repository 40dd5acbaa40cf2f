/*
 * Lets the user pick a company for an order by filling a RentSelectCompanyFragment from one of
 * three sources, checked in order. The sources are a list passed in the "postCompanyList" extra, a
 * JSON list saved through SPUtils when the "listinfo" extra is present, or a list fetched from the
 * server. Each source ends in attachCompanyList, which passes the list and the Intent extras to
 * the fragment. When the screen was started with "postCompanyList", finish returns the selected
 * company to the caller.
 */
package cn.lanlarex.www.ui.personal.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.buy.activity.RentSelectCompanyFragment;
import cn.lanlarex.www.ui.buy.adapter.RentSelectCompanyAdapter;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class OrderCompanyActivity extends BaseActivity {

	private RentSelectCompanyFragment companyFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_company_activity);
		initContent();
	}

	@Override
	public void initContent() {
		super.initContent();
		String title = getIntent().hasExtra("title") ? getIntent().getStringExtra(
		        "title") : getString(R.string.company_select);
		setHeadTitle(title);

		if (getIntent().hasExtra("postCompanyList")) {
			ArrayList<CompanyVo> companyVoList = (ArrayList<CompanyVo>) getIntent().getSerializableExtra(
			        "postCompanyList");
			// The passed list is copied into a new ArrayList before it is attached.
			ArrayList<CompanyVo> listinfo = new ArrayList<CompanyVo>(companyVoList);
			// The preselected company is put back under "companySelect" so it travels in the
			// extras that attachCompanyList gives the fragment.
			CompanyVo company = (CompanyVo) getIntent().getParcelableExtra("postCompanySelect");
			getIntent().putExtra("companySelect", company);
			attachCompanyList(listinfo);
		} else if (getIntent().hasExtra("listinfo")) {
			// The list is read as a JSON string from the "INTENT_DATA" store under key "listinfo"
			// and parsed with Gson into CompanyVo items.
			Object obj = SPUtils.get(this, "INTENT_DATA", "listinfo", "");
			Gson gson = new Gson();
			ArrayList<CompanyVo> companyVoList = gson.fromJson((String) obj, new TypeToken<ArrayList<CompanyVo>>() {
			}.getType());
			attachCompanyList(companyVoList);
		} else {
			loadCompanyList();
		}
	}

	private void attachCompanyList(ArrayList<CompanyVo> listinfo) {
		// getExtras gives null when the activity was started without extras, so a new Bundle is
		// used instead.
		Bundle args = getIntent().getExtras();
		if (null == args) {
			args = new Bundle();
		}
		args.putParcelableArrayList("listinfo", listinfo);

		// The fragment is declared in the layout set in onCreate, so it exists before this runs.
		companyFragment = (RentSelectCompanyFragment) getSupportFragmentManager().findFragmentById(R.id.rentSelectCompanyFragment);
		companyFragment.setArguments(args);
		companyFragment.setData(listinfo);
	}

	private void loadCompanyList() {
		requestData(CompanyManager.getInstance().getCompanyList(), new TypeToken<ArrayList<CompanyVo>>() {
		}.getType(), new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				handleCompanyList((ArrayList<CompanyVo>) response);
			}

			public void handleCompanyList(ArrayList<CompanyVo> list) {
				// With no company to choose, the user is routed to company creation with source
				// "2" and this screen closes. finish skips its result branch here because this
				// path has no "postCompanyList" extra.
				if (null == list || list.isEmpty()) {
					// 创建公司
					Intent intent = new Intent();
					intent.putExtra("source", "2");
					UrlRouter.getInstance().openLanlarex(OrderCompanyActivity.this, "company_create", intent);
					OrderCompanyActivity.this.finish();
				} else {
					attachCompanyList(list);
				}
			}
		});
	}

	@Override
	public void finish() {
		// Only the postCompanyList path returns a result: the item at the adapter's selected
		// position goes back as "CompanyVo" with RESULT_OK.
		if (getIntent().hasExtra("postCompanyList")) {
			RentSelectCompanyAdapter adapter = (RentSelectCompanyAdapter) companyFragment.getAdapter();
			CompanyVo companyVo = adapter.getItem(adapter.getSelectedPosition());
			Intent intent = new Intent();
			intent.putExtra("CompanyVo", companyVo);
			setResult(Activity.RESULT_OK, intent);
		}
		super.finish();
	}

}
