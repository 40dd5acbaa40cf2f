/*
 * Lets the user pick a company. The activity only wires the back button and places
 * CompanySelectFragment, which does the rest. The fragment fetches the company list on first
 * creation; an empty or null list sends the user straight to company creation and closes this
 * screen. Otherwise each company becomes a row, plus one footer row for creating a new company.
 * Picking a company opens its portrait page and finishes, either directly from a row or after a
 * company created through the footer comes back to onActivityResult under request code 1001; the
 * referee id from the intent is carried along on both paths.
 */
package cn.lanlarex.www.ui.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.BaseRefreshFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.company.CompanyApi;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.infoflow.widget.IconTextView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 企业选择页面
 */

public class CompanySelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_company_select);
        initContent();
    }

    @Override
    public void initContent() {
        findViewById(R.id.head_view_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CompanySelectFragment fragment = new CompanySelectFragment();
        // Intent extras become the fragment's arguments, which is how "refereeId" reaches
        // getRefereeId.
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_content,
                fragment
        ).commit();
    }

    public static class CompanySelectFragment extends BaseRefreshFragment<CompanyVo> {

        @Override
        public void onFirstCreate() {
            super.onFirstCreate();
            // This is the only place here that starts the first load.
            onRefreshData();
        }

        @Override
        protected void onRefreshData() {
            // The TypeToken makes requestData parse the body as List<CompanyVo>, which is what
            // lets the unchecked cast in onResponse hold.
            getParentActivity().requestData(
                    CompanyApi.getInstance().getUFlagCompanyList(),
                    new TypeToken<List<CompanyVo>>() {
                    }.getType(),
                    new ResponseCallback() {
                        @Override
                        public void onResponse(Object t) {
                            handleCompanies((List<CompanyVo>) t);
                        }

                        public void handleCompanies(List<CompanyVo> companyVos) {
                            if (companyVos != null && !companyVos.isEmpty()) {
                                setData(companyVos);
                            } else {
                                // no company yet: go straight to company creation
                                Intent intent = new Intent();
                                intent.putExtra("source", "2");
                                intent.putExtra("refereeId", getRefereeId());
                                UrlRouter.getInstance().openLanlarex(getActivity(), "company_create", intent);
                                // Finishing here means that going back from the creation screen
                                // does not land on this empty picker.
                                getActivity().finish();
                            }
                        }
                    }
            );
        }


        private void openCompanyPortrait(int id) {
            // Example: id 42 with no referee id gives baseUrl +
            // "companyPortrait/portrait?market=1&id=42&refereeId=". The picker then finishes,
            // since a choice has been made.
            UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "companyPortrait/portrait?market=1&id=" + id + "&refereeId=" + getRefereeId());
            getActivity().finish();
        }

        /**
         * Returns "" when there are no arguments or no "refereeId" key. Otherwise String.valueOf
         * turns any stored value into text, so an int 7 becomes "7" and a stored null becomes
         * "null".
         */
        private String getRefereeId() {
            Bundle data = getArguments();
            if (data == null) {
                return "";
            } else {
                if (getArguments().containsKey("refereeId")) {
                    return String.valueOf(getArguments().get("refereeId"));
                } else {
                    return "";
                }
            }

        }

        @Override
        protected BaseListFragment.BaseListAdapter createAdapter() {
            return new CompanySelectAdapter();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Only the low 16 bits are compared, so a code with extra bits above them still
            // matches. For example, 0x103E9 & 0xFFFF is 0x3E9, which is 1001, the code the footer
            // row uses to start company creation.
            if ((requestCode & 0xFFFF) == 1001) {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // A RESULT_OK reply must carry a "company" parcelable; its id then goes to the
                    // portrait page.
                    CompanyVo vo = data.getParcelableExtra("company");
                    openCompanyPortrait(vo.getId());
                }
            }
        }

        public class CompanySelectAdapter extends BaseListFragment.BaseListAdapter<CompanyVo> {

            public CompanySelectAdapter() {
                // Reserves one footer slot, which bindFooter fills with the create-company entry.
                incrementFooterCount();
            }

            @Override
            public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return new CompanyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_company_select_item, parent, false));
            }

            @Override
            public void onBindItem(ItemClickViewHolder holder, int position) {
                CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
                final CompanyVo company = getItem(position);
                Context context = companyViewHolder.itemView.getContext();
                int dip2px = DensityUtil.dip2px(context, 5);
                UWImageView logoView = companyViewHolder.logoView;
                // The logo URL is rewritten to request a 35dp by 35dp image, converted to pixels
                // for this screen's density. company_logo_default is passed for both drawable
                // arguments, and the 5dp pixel value for all four trailing ones.
                String convertUrl = UWImageProcessor.uwReSize(company.getLogo(), DensityUtil.dip2px(context, 35), DensityUtil.dip2px(context, 35));
                UWImageProcessor.loadImage(
                        context,
                        logoView,
                        convertUrl,
                        R.drawable.company_logo_default,
                        R.drawable.company_logo_default,
                        dip2px, dip2px, dip2px, dip2px
                );
                companyViewHolder.nameView.setText(company.getName());
                companyViewHolder.nameView.setMaxLines(1);
                // With isPort 0, the go arrow shows and a click opens the portrait and finishes.
                // With isPort 1, the check tip shows and a click opens the market detail page
                // while the picker stays open. For any other value neither branch runs, so the go
                // view, tip view and click listener keep whatever an earlier binding of this
                // reused holder set.
                if (company.getIsPort() == 0) {
                    companyViewHolder.goView.setVisibility(View.VISIBLE);
                    companyViewHolder.tipView.setVisibility(View.GONE);
                    companyViewHolder.itemView.setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    openCompanyPortrait(company.getId());
                                }
                            }
                    );
                } else if (company.getIsPort() == 1) {
                    companyViewHolder.goView.setVisibility(View.GONE);
                    companyViewHolder.tipView.setVisibility(View.VISIBLE);
                    companyViewHolder.tipView.setText(R.string.company_select_u_check);
                    companyViewHolder.itemView.setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String url = UrlConstants.baseUrl + "market/companyDetail?id=" + company.getId();
                                    UrlRouter.getInstance().openUri(getActivity(), url);
                                }
                            }
                    );
                }
                // The else branch matters because holders are reused: without removeIcon, a row
                // that once showed a company with status 3 would keep the icon.
                if (company.getAuthenticateStatus() == 3) {
                    companyViewHolder.nameView.addIcon(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
                } else {
                    companyViewHolder.nameView.removeIcon(R.drawable.icon_company_auth);
                }

            }

            @Override
            public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent) {
                // Uses the same layout and holder class as the company rows, so bindFooter can
                // fill it like one of them.
                return new CompanyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_company_select_item, parent, false)
                );
            }

            class CompanyViewHolder extends ItemClickViewHolder {

                UWImageView logoView;
                IconTextView nameView;
                TextView goView;
                TextView tipView;

                CompanyViewHolder(View itemView) {
                    super(itemView);
                    logoView = (UWImageView) itemView.findViewById(R.id.iv_company_logo);
                    nameView = (IconTextView) itemView.findViewById(R.id.tv_company_name);
                    goView = (TextView) itemView.findViewById(R.id.tv_company_u_go);
                    tipView = (TextView) itemView.findViewById(R.id.tv_company_tip);
                }
            }

            @Override
            public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
                // The footer reuses the row views: the logo gets the create image as its
                // background, the name and tip get the create texts, and the go arrow is hidden.
                CompanyViewHolder createVH = (CompanyViewHolder) holder;

                createVH.logoView.setBackgroundResource(R.drawable.company_select_create);
                createVH.nameView.setText(R.string.company_create_title);
                createVH.goView.setVisibility(View.GONE);
                createVH.tipView.setVisibility(View.VISIBLE);
                createVH.tipView.setText(R.string.company_select_u_create);
                createVH.itemView.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Started with request code 1001, so the created company comes
                                // back through onActivityResult.
                                UrlRouter.getInstance().openLanlarex(getActivity(), "company_create", null, 1001);

                            }
                        }
                );
            }
        }
    }
}
