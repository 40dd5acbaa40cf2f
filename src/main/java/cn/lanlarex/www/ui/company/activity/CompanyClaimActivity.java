/*
 * Runs a two-step company claim: one child screen collects the claimant's identity details and
 * another collects the job details, each started for a result under its own request code.
 * onActivityResult copies each returned set of extras into this activity's fields, marks that step
 * done and refreshes the step rows through updateSteps. The bottom button walks to the first
 * unfinished step. Once both flags are set, the button sends the collected values plus the company
 * id to CompanyManager.claimApply and closes with RESULT_OK on success. Saved values are handed
 * back to a child screen when it is reopened so that screen can prefill its inputs.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.utils.ToastUtil;

public class CompanyClaimActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.company_claim_real_info)
    LinearLayout mCompanyClaimRealInfo;
    @BindView(R.id.company_claim_job_info)
    LinearLayout mCompanyClaimJobInfo;
    @BindView(R.id.company_claim_start_input)
    TextView mCompanyClaimStartInput;
    @BindView(R.id.company_claim_real_img)
    ImageView mCompanyClaimRealImg;
    @BindView(R.id.company_claim_real_name)
    TextView mCompanyClaimRealName;
    @BindView(R.id.company_claim_real_term)
    TextView mCompanyClaimRealTerm;
    @BindView(R.id.company_claim_job_img)
    ImageView mCompanyClaimJobImg;
    @BindView(R.id.company_claim_job_name)
    TextView mCompanyClaimJobName;
    @BindView(R.id.company_claim_job_term)
    TextView mCompanyClaimJobTerm;
    /**
     * Set only by onActivityResult on a RESULT_OK reply with data. They decide whether a child
     * screen gets prefill extras and what the bottom button does next.
     */
    private boolean realInfoDone = false;
    private boolean jobInfoDone = false;
    private int companyId;
    String userName;
    String identityCode;
    String mobile;
    String identityImage;
    /**
     * The two local paths are only ever passed back to the child screens on reopening; submitClaim
     * sends identityImage and cardImage instead.
     */
    String identityLocal;
    String companyName;
    String department;
    String position;
    String cardImage;
    String cardLocal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_claim);
        ButterKnife.bind(this);
        // The id may arrive as an int extra. When the int lookup yields the default 0, it is read
        // as a string extra instead, which must parse as an integer, e.g. "42" becomes 42.
        companyId = getIntent().getIntExtra("id", 0);
        if (companyId == 0) {
            companyId = Integer.valueOf(getIntent().getStringExtra("id"));
        }
        initContent();
    }
    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_claim_title);
    }
    /**
     * Redraws both step rows from the two flags. A finished step shows its icon selected, dark
     * name text and the completed label; an open step shows gray text and its hint. The button
     * reads start when neither step is done, apply when both are, and continue when exactly one
     * is.
     */
    private void updateSteps(){
        mCompanyClaimRealImg.setSelected(realInfoDone);
        mCompanyClaimRealName.setTextColor(getResources().getColor(realInfoDone?R.color.uw_text_color_blank:R.color.uw_text_color_gray_light));
        mCompanyClaimRealTerm.setText(realInfoDone?R.string.company_completed:R.string.company_claim_real_info_hint);
        mCompanyClaimJobImg.setSelected(jobInfoDone);
        mCompanyClaimJobName.setTextColor(getResources().getColor(!jobInfoDone ?R.color.uw_text_color_gray_light:R.color.uw_text_color_blank));
        mCompanyClaimJobTerm.setText(!jobInfoDone ?R.string.company_claim_job_info_hint:R.string.company_completed);
        if(!realInfoDone&&!jobInfoDone){
            mCompanyClaimStartInput.setText(R.string.company_claim_start_input);
        }else if(realInfoDone&&jobInfoDone){
            mCompanyClaimStartInput.setText(R.string.company_claim_apply);
        }else{
            mCompanyClaimStartInput.setText(R.string.company_claim_continue_input);
        }
    }
    @OnClick(R.id.company_claim_real_info)
    public void onRealClick() {
        Intent intent = new Intent(this, CompanyClaimRealActivity.class);
        // Only a finished step passes its saved values, so a first visit opens the real-info
        // screen empty. Request code 100 is what onActivityResult matches for this reply.
        if(realInfoDone) {
            intent.putExtra("userName", userName);
            intent.putExtra("identityCode", identityCode);
            intent.putExtra("mobile", mobile);
            intent.putExtra("identityImage", identityImage);
            intent.putExtra("identityLocal", identityLocal);
        }
        startActivityForResult(intent,100);
    }
    @OnClick(R.id.company_claim_job_info)
    public void onJobClick() {
        Intent intent = new Intent(this, CompanyClaimJobActivity.class);
        // As with the real-info step, extras are added only after a completed reply, and request
        // code 200 routes the answer to the job branch.
        if(jobInfoDone) {
            intent.putExtra("companyName", companyName);
            intent.putExtra("department", department);
            intent.putExtra("position", position);
            intent.putExtra("cardImage", cardImage);
            intent.putExtra("cardLocal", cardLocal);
        }
        startActivityForResult(intent,200);
    }
    @OnClick(R.id.company_claim_start_input)
    public void onClaimClick(){
        if(!realInfoDone){
            onRealClick();
        }else if(!jobInfoDone){
            onJobClick();
        }else{
            submitClaim();
        }

    }
    private void submitClaim(){
        int userId = UserVo.get(this).getId();
        // Passes the user id from UserVo, every collected field and companyId, with the fixed
        // literals 3 and 0 as the last two arguments. On a response the caller receives RESULT_OK
        // before this screen finishes.
        requestData(CompanyManager.getInstance().claimApply(userId,userName,identityCode,mobile,identityImage,cardImage,companyId,companyName,department,position,3,0), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtil.show(CompanyClaimActivity.this,R.string.company_claim_success);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled replies or a null intent leave earlier values and flags untouched. A repeat
        // RESULT_OK for the same step overwrites the stored fields.
        if(requestCode==100&&resultCode==RESULT_OK&&data!=null){
            userName = data.getStringExtra("userName");
            identityCode = data.getStringExtra("identityCode");
            mobile = data.getStringExtra("mobile");
            identityImage = data.getStringExtra("identityImage");
            identityLocal = data.getStringExtra("identityLocal");
            realInfoDone = true;
            updateSteps();
        }else if(requestCode==200&&resultCode==RESULT_OK&&data!=null){
           companyName = data.getStringExtra("companyName");
            department = data.getStringExtra("department");
            position = data.getStringExtra("position");
            cardImage = data.getStringExtra("cardImage");
            cardLocal = data.getStringExtra("cardLocal");
            jobInfoDone = true;
            updateSteps();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
