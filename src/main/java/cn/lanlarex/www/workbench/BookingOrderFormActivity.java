/*
 * Runs a booking order form: it reads the chosen rooms or conference slot and the prices from the
 * launching intent, collects the booker's details and the invoice and red package choices, shows
 * the resulting totals, and submits the order. Network callbacks for ID types, invoice types, the
 * user profile and both kinds of submission post their results to the shared handler, which fills
 * the views and moves the flow forward. submitOrder has two paths. With fromAgreement true the
 * server returns an agreement, which opens the preview screen with request code 8, and a
 * successful return marks the agreement signed. With fromAgreement false, once agreed is set, the
 * order is created and the pay screen opened. companyMode, payMethod, redPkgDiscount and the
 * loaded value lists are shared by the pickers, refreshTotal and submitOrder, and onCreate binds
 * the views before any of these run.
 */
package cn.lanlarex.www.workbench;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.common.ItemPickerPopup;
import cn.lanlarex.www.conference.ConferenceRoomAdapter;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.ConferenceDetailsResults;
import cn.lanlarex.www.model.ContactAgreementResults;
import cn.lanlarex.www.model.OrderProductListResult.OrderProductInfo;
import cn.lanlarex.www.model.OrderSubmitResult;
import cn.lanlarex.www.model.RedPkgListResults;
import cn.lanlarex.www.model.RedPkgListResults.RedPkgInfo;
import cn.lanlarex.www.model.UserInfoBean;
import cn.lanlarex.www.model.ValueSetResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.Callback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ValidateUtils;
import com.pccw.gzmobile.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements OnClickListener itself, so one onClick dispatches the pickers, toggles and submit
 * button by view id.
 */
public class BookingOrderFormActivity extends LanlaRexBaseActivity implements OnClickListener {
    private final static String TAG5 = BookingOrderFormActivity.class.getSimpleName();

    // Data
    private Bundle bundle;
    /**
     * Used as given: for conference rooms it is joined with conferenceStartTime and
     * conferenceEndTime, otherwise it is sent alone as the start.
     */
    private String startDate;// 日期用字符串表示
    private String endDate; // 非会议室有结束日期 格式date

    // Views
    private EditText nameEdit;        // 姓名输入
    TextView idTypeText;            // ID类型文本
    private EditText idNumberEdit;    // 证件号码
    TextView validityText;            // 有效期文本
    private View contactorLayout;        // 联系人输入区域
    private EditText contactorEdit;
    private EditText phoneEdit;        // 电话号码输入
    private EditText emailEdit;        // 邮箱
    private View invoiceLayout;        // 发票区域
    TextView invoiceNameText;         // 发票抬头文本
    private TextView invoiceTypeText;            // 发票类型文本
    TextView invoiceContentText;       //  发票内容文本
    private TextView invoiceSwitchText;    // 发票开关,
    private TextView totalMoneyText;    // 总费用
    private TextView creditMoneyText;    // 红包抵扣
    private TextView totalPayText;        // 总金额
    private View idNumberLayout;
    private View validityLayout;

    private TextView redBagSwitchText;    // 红包View
    private ListView creditListView;    // 红包列表
    ArrayList<ValueSetResults.ValueSetInfo> idTypeList; // 证件类型
    ArrayList<ValueSetResults.ValueSetInfo> invoiceTypeList;    // 发票类型
    private CheckBox agreeCheckBox;
    private TextView nameLabelText;
    private EditText companyNameEdit;
    private String projectName;   //子项目名称

    private ArrayList<OrderProductInfo> orderProductList;//

    protected OrderSubmitResult.OrderSubmitInfo orderSubmitInfo;
    protected ContactAgreementResults.ContractAgreementInfo contractAgreementInfo;
    /**
     * Order total from ORDER_TOTAL_MONEY; stays 0 when that extra is missing or unparseable,
     * because readIntentArgs only prints the exception.
     */
    private BigDecimal totalMoney = new BigDecimal("0");
    /**
     * Y or N, flipped by toggleInvoice and sent as is with the order.
     */
    private String needInvoice = "N";
    protected String idTypeCode;// 证件类型
    protected String invoiceTypeCode; // 发票类型
    /**
     * agreed is what the submit button checks. agreementSigned is set only when the agreement
     * preview returns RESULT_OK, and the name watchers use it to undo the signature on edit.
     */
    protected boolean agreed;
    boolean agreementSigned = false;

    /**
     * Sent only with the plain order submission; the agreement request does not carry it.
     */
    int payMonths = 1;
    private boolean companyMode;
    /**
     * Null until handler case 31 delivers it; toggleRedBag leaves the switch alone while it is
     * null or empty.
     */
    protected ArrayList<RedPkgInfo> redPkgList;    // 所有可用红包
    /**
     * Sum of the coupons marked Y while the red package switch is on, 0 while it is off;
     * refreshTotal subtracts it from the amount due.
     */
    BigDecimal redPkgDiscount = new BigDecimal("0"); // 选中红包折扣金额
    // 支付方式
    protected String payMethodAll = "ALL";    // 全款
    protected String payMethodInstallment = "INSTALLMENT"; // 分期

    /**
     * Starts as ALL and only the pay-method picker changes it. The INSTALLMENT choice is offered
     * only when monthCount is above 1, which keeps the divisions by monthCount away from 0.
     */
    protected String payMethod = payMethodAll; // 支付方式：一次性/分期
    /**
     * Rental months from BUN_REND_MONTHS for non-conference bookings; getInt yields 0 when the
     * extra is absent, and conference bookings keep 1.
     */
    int monthCount = 1;

    // 会议室
    private String conferenceStartTime;
    private String conferenceEndTime;
    private ConferenceDetailsResults.ConferenceRoomReuslts conferenceRoom;
    private String roomType;
    /**
     * Read only for the INDEP_OFFICE and OPEN_WORK_BENCH room types. Other types keep 0, so the
     * installment amount then works out to 0 plus the whole totalMoney.
     */
    private BigDecimal deposit = new BigDecimal("0"); // 单间开放式工位时的押金金额

    /**
     * Receives every network result of this screen, keyed by message.what, and applies it to state
     * and views on the handler's thread. A what value not listed, such as 0, is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            Bundle data = message.getData();
            switch (message.what) {
                // Identity types from loadValueSet; setDefaultIdType then picks the first type
                // allowed in the current mode.
                case 10:
                    idTypeList = (ArrayList<ValueSetResults.ValueSetInfo>) data.get("VALUE_SET_DATA");
                    if (idTypeList != null)
                        setDefaultIdType();
                    break;
                // Invoice types; the first one becomes the default invoice content. Until they
                // arrive, toggleInvoice and the invoice picker do nothing.
                case 20:
                    invoiceTypeList = ((ArrayList<ValueSetResults.ValueSetInfo>) data.get("VALUE_SET_DATA"));
                    if (invoiceTypeList != null)
                        setDefaultInvoiceType();
                    break;
                // The switch ends on if any coupon is marked Y and off otherwise. For items N,Y
                // the first pass sets it off and the second turns it on with the sum of all Y
                // items, then breaks. For N,N every pass leaves it off with a 0 discount.
                case 31:
                    redPkgList = (ArrayList<RedPkgInfo>) data.get("RED_PKG_LIST");
                    if (redPkgList != null) {
                        for (int i = 0; i < redPkgList.size(); i++) {
                            if ("Y".equals(redPkgList.get(i).getUser_by_order())) {
                                redBagSwitchText.setBackgroundResource(R.drawable.btn_fapiao_on);
                                creditListView.setVisibility(View.VISIBLE);
                                creditMoneyText.setVisibility(View.VISIBLE);
                                redPkgDiscount = sumSelectedRedPkg(redPkgList);
                                redBagSwitchText.setSelected(true);
                                break;
                            } else {
                                redPkgDiscount = new BigDecimal("0");
                                redBagSwitchText.setBackgroundResource(R.drawable.btn_fapiao_off);
                                creditListView.setVisibility(View.GONE);
                                creditMoneyText.setVisibility(View.GONE);
                                redBagSwitchText.setSelected(false);
                            }
                        }
                        // Runs even for an empty list, so the totals show the new discount.
                        // showRedPackages also replaces the adapter that submitOrder later reads
                        // the selection from.
                        refreshTotal();
                        showRedPackages();
                    }
                    break;
                // Profile values from loadUserProfile overwrite the prefilled fields. Setting
                // nameEdit and companyNameEdit fires their text watchers, which act only while
                // agreementSigned is true.
                case 1:    // 编辑框赋值
                    nameEdit.setText((CharSequence) data.get("NAME"));
                    companyNameEdit.setText((CharSequence) data.get("COMPANY_NAME"));
                    idNumberEdit.setText((CharSequence) data.get("ID_NUMBER"));
                    phoneEdit.setText((CharSequence) data.get("PHONE"));
                    emailEdit.setText((CharSequence) data.get("EMAIL"));
                    break;
                // Order created: goToPay forwards the bill id, the order number and the billed
                // amount to the pay screen.
                case 40: // 下单成功
                    orderSubmitInfo = (OrderSubmitResult.OrderSubmitInfo) message.obj;
                    goToPay();
                    break;
                // Agreement built from the form: opens the preview with request code 8.
                // onActivityResult treats RESULT_OK on code 8 as signed, then enables and checks
                // the agreement box.
                case 41:
                    contractAgreementInfo = (ContactAgreementResults.ContractAgreementInfo) message.obj;
                    Intent intent = new Intent(BookingOrderFormActivity.this, AgreementPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("BUN_JUMP_TO_AGREEMENT_FLAG", "Y");
                    bundle.putSerializable("BUN_CONTRACT_AGREEMENT", contractAgreementInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 8);
                    break;
            }
        }
    };

    // 发票类型选择
    private void showInvoiceTypePicker() {
        if (null != invoiceTypeList) {
            View anchor = findViewById(R.id.order_invoice_content_info_tv);
            new ItemPickerPopup(anchor, this, invoiceTypeList, new ItemPickerPopup.ItemSelectedListener() {
                @Override
                public void onSelected(ValueSetResults.ValueSetInfo info) {
                    invoiceContentText.setText(info.getDic_desc());
                    invoiceTypeCode = info.getDic_code();
                }
            }).show();
        }
    }

    // 设置默认发票类型
    final void setDefaultInvoiceType() {
        if (invoiceTypeList != null) {
            ValueSetResults.ValueSetInfo info = invoiceTypeList.get(0);
            invoiceContentText.setText(info.getDic_desc());
            invoiceTypeCode = info.getDic_code();
        }
    }

    // 统计选中的现金抵扣红包.
    // 以下情况返回0:
    // 1. 列表为空
    // 2. 没有选中项
    // 3. 发生异常
    private BigDecimal sumSelectedRedPkg(ArrayList<RedPkgInfo> pkgList) {
        // Amounts are converted through their string form, so coupons of 50.5 and 20, both marked
        // Y, give 70.5. Any failure yields 0 for the whole sum, not a partial one.
        BigDecimal resutlBd = new BigDecimal("0");
        try {
            //  加抵扣金额
            if (pkgList != null && pkgList.size() > 0) {
                for (int i = 0; i < pkgList.size(); i++) {
                    if ("Y".equals(pkgList.get(i).getUser_by_order())) {
                        BigDecimal addBd = new BigDecimal(pkgList.get(i).getCash_coupon_amount() + "");
                        resutlBd = resutlBd.add(addBd);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resutlBd = new BigDecimal("0");
        }
        return resutlBd;
    }

    // 提交订单.
    private void submitOrder(final boolean fromAgreement) {
        // User id stored under AppUtils.key; passed in both request forms.
        String userId = AppUtils.getValue(AppUtils.key);
        // 个人
        String name = nameEdit.getText().toString();
        // 公司
        String companyName = companyNameEdit.getText().toString();
        String idNumber = idNumberEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();

        if (companyMode && TextUtils.isEmpty(companyName)) {
            showErrorToast(BookingOrderFormActivity.this, getString(R.string.perfect_mes));
            return;
        }

        // The personal name is checked only in personal mode, since nameEdit is hidden in company
        // mode.
        if (!companyMode && TextUtils.isEmpty(name)) {
            showErrorToast(BookingOrderFormActivity.this, getString(R.string.perfect_mes));
            return;
        }

        // Checks shared by both modes. idTypeCode stays empty until setDefaultIdType or the picker
        // has set an identity type.
        if (TextUtils.isEmpty(idTypeCode) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {
            showErrorToast(BookingOrderFormActivity.this, getString(R.string.perfect_mes));
            return;
        }

        // 2. 验证邮箱格式
        if (!ValidateUtils.isEmail(email)) {
            showErrorToast(BookingOrderFormActivity.this, getString(R.string.com_hint_email_no));
            return;
        }

        // 3. 验证手机号码
        if (!ValidateUtils.isPhone(phone)) {
            showErrorToast(BookingOrderFormActivity.this, getString(R.string.com_hint_phone_no));
            return;
        }

        // 条款验证
        if (!fromAgreement && !agreed) {
            if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType))
                showErrorToast(BookingOrderFormActivity.this, getString(R.string.conference_contact_agree_hint));
            else
                showErrorToast(BookingOrderFormActivity.this, getString(R.string.orderform_show_agree_txt)); // 确定协议
            return;
        }

        // 构造参数
        String productIds = "";

        // Conference bookings send the single conference id. Other bookings join the selected
        // product ids with commas, so products 11, 12 and 13 give 11,12,13, and an empty or null
        // list gives an empty string.
        if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
            productIds = conferenceRoom.getConference_id();
        } else { // house_or_station
            if (null != orderProductList && orderProductList.size() > 0) {
                for (int i = 0; i < orderProductList.size(); i++) {
                    productIds += orderProductList.get(i).getProduct_id();
                    if (i != (orderProductList.size() - 1)) {
                        productIds += ",";
                    }
                }
            }
        }
        String redPkgRecordIds = "";
        // 现金抵用券ID
        try {
            // The selection is read from whichever adapter showRedPackages set last. If
            // none has been set, getAdapter returns null, the exception is caught, and
            // redPkgRecordIds stays "".
            RedPkgAdapter adapter = (RedPkgAdapter) creditListView.getAdapter();
            ArrayList<RedPkgListResults.RedPkgInfo> lastSelectedItems = adapter.getSelectedList();
            if (lastSelectedItems != null && lastSelectedItems.size() > 0) {
                for (int i = 0; i < lastSelectedItems.size(); i++) {
                    if ("Y".equals(lastSelectedItems.get(i).getUser_by_order())) {
                        // The separator goes before every id after the first, so selected records
                        // 7 and 9 give 7,9 with no trailing comma.
                        if (redPkgRecordIds.length() > 0) {
                            redPkgRecordIds += ",";
                        }
                        redPkgRecordIds += lastSelectedItems.get(i).getCash_coupon_record_id();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String projectId = bundle.getString("BUN_PROJECT_ID");
        // The amount sent is the text refreshTotal put on screen, currency symbol included, not a
        // recomputed value.
        String payMoney = totalPayText.getText().toString();
        boolean smallType = false;
        // Temporary work benches and conference rooms are flagged as the small type in both
        // request forms.
        if ("REND_ROOM_TYPE_TEMP_WORK_BENCH".equals(roomType) || "REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
            smallType = true;
        }

        // Picks the result type by the fromAgreement captured at call time. onFailure is empty, so
        // nothing is posted to the handler on error.
        Callback cb2 = new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Message message = handler.obtainMessage();
                Bundle b = new Bundle();
                if (!fromAgreement) {
                    orderSubmitInfo = JSON.parseObject(jsonObject.toString(), OrderSubmitResult.class).getResults();
                    b.putSerializable("BUN_ORDER_INFO", orderSubmitInfo);
                    message.setData(b);
                    message.what = 40;
                    message.obj = orderSubmitInfo;
                } else {
                    contractAgreementInfo = JSON.parseObject(jsonObject.toString(), ContactAgreementResults.class).getResults();
                    b.putSerializable("BUN_CONTRACT_AGREEMENT", contractAgreementInfo);
                    message.setData(b);
                    message.what = 41;
                    message.obj = contractAgreementInfo;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        };
        ApiRequest api2 = new ApiRequest(this, cb2);
        String orderType = "";
        String applyStartDate = "";
        String applyEndDate = "";
        // Conference slots send the date joined with the start time and with the end time by one
        // space; other bookings send the start and end dates from the intent.
        if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
            orderType = "MEETING_ROOM";
            applyStartDate = startDate + " " + conferenceStartTime;
            applyEndDate = startDate + " " + conferenceEndTime;
        } else {
            orderType = "HOUSE_OR_STATION";
            applyStartDate = startDate;
            applyEndDate = endDate;
        }
        // The contactor and ID number checks come after the agreement check, so a missing
        // agreement is reported before them.
        if (companyMode) { // 企业用户
            // 至少有个联系人
            String contactor = contactorEdit.getText().toString();
            if (TextUtils.isEmpty(contactor)) {
                showErrorToast(BookingOrderFormActivity.this, getString(R.string.perfect_mes));
                return;
            }

            // The loading dialog appears only after every check has passed, right before the
            // request.
            showLoadingDialog(false);
            if (fromAgreement) {
                // Company requests send an empty validity, the contactor and, on the agreement
                // path, COMPANY as the user type.
                api2.submitBooking(projectId, payMoney, userId, companyName, idTypeCode,
                        "", idNumber, phone, email, needInvoice, invoiceTypeCode, productIds,
                        redPkgRecordIds, applyStartDate, applyEndDate, contactor, smallType,
                        UserInfo.getInstance().getExpiresIn(), "COMPANY", orderType, payMethod);
            } else {
                api2.submitBooking(userId, companyName, idTypeCode, "", idNumber,
                        phone, email, needInvoice, invoiceTypeCode, productIds, redPkgRecordIds, applyStartDate,
                        applyEndDate, contactor, smallType, orderType, payMethod, payMonths);
            }
        } else { // 个人用户
            // 证件有效期
            String validity = validityText.getText().toString();
            if (TextUtils.isEmpty(idNumber)) {
                showErrorToast(BookingOrderFormActivity.this, getString(R.string.perfect_mes));
                return;
            }

            showLoadingDialog(false);
            if (fromAgreement) {
                api2.submitBooking(projectId, payMoney, userId, name, idTypeCode,
                        validity, idNumber, phone, email, needInvoice, invoiceTypeCode,
                        productIds, redPkgRecordIds, applyStartDate, applyEndDate, "", smallType,
                        UserInfo.getInstance().getExpiresIn(), "INDIVIDUAL", orderType, payMethod);
            } else {
                api2.submitBooking(userId, name, idTypeCode, validity, idNumber, phone,
                        email, needInvoice, invoiceTypeCode, productIds, redPkgRecordIds, applyStartDate,
                        applyEndDate, "", smallType, orderType, payMethod, payMonths);
            }
        }
    }

    // 去掉营业执照
    private ArrayList<ValueSetResults.ValueSetInfo> filterNonLicenseTypes(
            ArrayList<ValueSetResults.ValueSetInfo> data) {
        // Copies every entry whose code is not BUSINESS_LICENSE into a new list, keeping their
        // order. A null input yields an empty list, not null.
        ArrayList<ValueSetResults.ValueSetInfo> resluts = new ArrayList<ValueSetResults.ValueSetInfo>();
        if (data == null) return resluts;
        else {
            for (int i = 0; i < data.size(); i++) {
                ValueSetResults.ValueSetInfo vsi = data.get(i);
                if (!"BUSINESS_LICENSE".equals(vsi.getDic_code())) resluts.add(vsi);
            }
            return resluts;
        }
    }

    // 只有营业执照
    private ArrayList<ValueSetResults.ValueSetInfo> filterLicenseTypes(
            ArrayList<ValueSetResults.ValueSetInfo> data) {
        // The opposite filter: only BUSINESS_LICENSE entries. Company mode gets an empty list when
        // the value set has none.
        ArrayList<ValueSetResults.ValueSetInfo> resluts = new ArrayList<ValueSetResults.ValueSetInfo>();
        if (data == null) return resluts;
        else {
            for (int i = 0; i < data.size(); i++) {
                ValueSetResults.ValueSetInfo vsi = data.get(i);
                if ("BUSINESS_LICENSE".equals(vsi.getDic_code())) resluts.add(vsi);
            }
            return resluts;
        }
    }

    /**
     * true switches to company mode, false to personal mode: it shows the matching name field,
     * contactor row and hint, sets the invoice type label and header, and ends with
     * setDefaultIdType so the shown ID type fits the new mode.
     */
    private void setUserType(boolean type) {
        TextView hintText = (TextView) findViewById(R.id.order_hint_tv);
        if (type) {
            companyMode = true;
            // 证件有效期
            validityLayout.setVisibility(View.GONE);
            // 联系人行
            contactorLayout.setVisibility(View.VISIBLE);

            nameLabelText.setText(getString(R.string.business));
            nameEdit.setVisibility(View.GONE);
            companyNameEdit.setVisibility(View.VISIBLE);

            // Every switch into company mode overwrites the contactor field with the cached
            // nickname when that is non-null.
            String tel = UserInfo.getInstance().getNickname();
            if (tel != null) contactorEdit.setText(tel);
            // 发票抬头
            invoiceTypeText.setText(getString(R.string.business));
            invoiceNameText.setText(companyNameEdit.getText());

            hintText.setText(getString(R.string.company_hint));
        } else {
            companyMode = false;
            // 证件选择
            idNumberLayout.setVisibility(View.VISIBLE); // 证件类型
            // 身份证有效期
            validityLayout.setVisibility(View.GONE);
            // 联系人行
            contactorLayout.setVisibility(View.GONE);

            nameLabelText.setText(getString(R.string.privat));
            nameEdit.setVisibility(View.VISIBLE);
            companyNameEdit.setVisibility(View.GONE);

            // 发票抬头
            invoiceTypeText.setText(getString(R.string.privat));
            invoiceNameText.setText(nameEdit.getText());

            hintText.setText(getString(R.string.personal_hint));
        }
        setDefaultIdType();
    }

    /**
     * Fills the project name and the date rows, then wires the agreement controls. For conference
     * rooms each row shows the booking date and a time separated by three spaces. agreeCheckBox is
     * first assigned here, and addTextWatchers and onActivityResult rely on that.
     */
    private void bindOrderInfo() {
        // 子项目名称
        ((TextView) findViewById(R.id.order_pname_tv)).setText(projectName);

        TextView inDateText = (TextView) findViewById(R.id.order_indate_tv);
        TextView outDateText = (TextView) findViewById(R.id.order_outdate_tv);
        TextView agreeTv = (TextView) findViewById(R.id.order_agree_tv);

        if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {// 会议室
            agreeTv.setText(getString(R.string.conference_contact_text));
            inDateText.setText(startDate + "   " + conferenceStartTime);
            outDateText.setText(startDate + "   " + conferenceEndTime);
        } else {
            inDateText.setText(startDate);
            outDateText.setText(endDate);
        }
        agreeCheckBox = (CheckBox) findViewById(R.id.order_agree_cb);
        agreeCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An enabled box only copies its checked state into agreed. A disabled but checked
                // box is unchecked instead and starts the agreement request through
                // submitOrder(true).
                if (agreeCheckBox.isEnabled()) {
                    agreed = agreeCheckBox.isChecked();
                } else {
                    if (agreeCheckBox.isChecked()) {
                        agreeCheckBox.setChecked(false);
                        agreed = false;
                        submitOrder(true); // 选中了，进入签名页面
                    }
                }
            }
        });

        // Tapping the agreement text goes through onClick, which also calls submitOrder(true).
        agreeTv.setOnClickListener(this);
    }

    /**
     * Editing the name or company name after signing voids the signature: the box is unchecked and
     * disabled and agreed is cleared, so submit is refused until the agreement is signed again.
     * Each watcher acts only on the first edit, because it clears agreementSigned.
     */
    private void addTextWatchers() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (agreementSigned) {
                    agreementSigned = false;
                    agreeCheckBox.setEnabled(false);
                    agreeCheckBox.setChecked(false);
                    agreed = false;
                    // In share mode the invoice header is also blanked and a different message is
                    // shown.
                    if (AppUtils.isShare) {
                        invoiceNameText.setText("");
                        showErrorToast(BookingOrderFormActivity.this, getString(R.string.orderform_share_sign_change));
                    } else {
                        showErrorToast(BookingOrderFormActivity.this, getString(R.string.orderform_sign_change));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        companyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (agreementSigned) {
                    agreementSigned = false;
                    agreeCheckBox.setEnabled(false);
                    agreeCheckBox.setChecked(false);
                    agreed = false;
                    if (AppUtils.isShare) {
                        invoiceNameText.setText("");
                        showErrorToast(BookingOrderFormActivity.this, getString(R.string.orderform_share_sign_change));
                    } else {
                        showErrorToast(BookingOrderFormActivity.this, getString(R.string.orderform_sign_change));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Both radios share one listener that ignores uncheck events, so each mode change runs
     * setUserType once and then refreshes the totals.
     */
    private void initUserTypeRadios() {
        RadioButton personalButton = (RadioButton) findViewById(R.id.book_order_user_type_per_rb);
        RadioButton companyButton = (RadioButton) findViewById(R.id.book_order_user_type_com_rb);
        OnCheckedChangeListener listener = new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setUserType(buttonView.getId() == R.id.book_order_user_type_com_rb);
                    refreshTotal();
                }
            }
        };
        personalButton.setOnCheckedChangeListener(listener);
        companyButton.setOnCheckedChangeListener(listener);
        // 默认个人
        personalButton.performClick();
    }

    // 下单成功后进入支付页面
    final void goToPay() {
        Intent intent = new Intent();
        intent.setClass(this, BookingOrderPayActivity.class);
        Bundle bundle = getIntent().getExtras();
        bundle.putString("BUN_ORDER_BILL_ID", orderSubmitInfo.getBill_id());
        bundle.putString("BUN_ORDER_NUM", orderSubmitInfo.getOrder_num());
        bundle.putString("ORDER_TOTAL_MONEY", orderSubmitInfo.getBill_amount());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    // 房间列表
    private void bindOrderList() {
        ListView list = (ListView) findViewById(R.id.order_bits_lv);
        if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
            ArrayList<ConferenceDetailsResults.ConferenceRoomReuslts> dummyList = new ArrayList<ConferenceDetailsResults.ConferenceRoomReuslts>();
            dummyList.add(conferenceRoom);
            list.setAdapter(new ConferenceRoomAdapter(dummyList, BookingOrderFormActivity.this));
        } else {
            list.setAdapter(new OrderProductAdapter(orderProductList,
                    BookingOrderFormActivity.this));
        }
        ViewUtils.fixListViewHeight(list);
    }

    /**
     * Reads the booking from the intent extras; roomType decides which keys are read. All parsing
     * sits in one try, so a missing amount leaves totalMoney and deposit at 0 and the error is
     * only printed.
     */
    private void readIntentArgs() {
        bundle = getIntent().getExtras();
        roomType = bundle.getString("BUN_REND_ROOM_TYPE");
        startDate = bundle.getString("BUN_START_DATE", "");
        projectName = bundle.getString("BUN_PROJECT_NAME", "");
        try {
            if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
                conferenceRoom = (ConferenceDetailsResults.ConferenceRoomReuslts) bundle
                        .getSerializable("BUN_CONF_INFO");
                conferenceStartTime = bundle.getString("BUN_START_TIME");
                conferenceEndTime = bundle.getString("BUN_END_TIME");
            } else {

                monthCount = bundle.getInt("BUN_REND_MONTHS");
                endDate = bundle.getString("BUN_END_DATE", "");
                orderProductList = (ArrayList<OrderProductInfo>) bundle
                        .getSerializable("BUN_SELECTED_ORDER_LIST");
            }
            // new BigDecimal throws when ORDER_TOTAL_MONEY is absent. It comes after the room
            // fields, so those are already read when it fails.
            totalMoney = new BigDecimal(bundle.getString("ORDER_TOTAL_MONEY"));
            if ("REND_ROOM_TYPE_INDEP_OFFICE".equals(roomType) || "REND_ROOM_TYPE_OPEN_WORK_BENCH".equals(roomType)) {
                deposit = new BigDecimal(bundle.getString("BUN_ORDER_DEPOST_MONEY"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // bind views
    private void bindViews() {
        nameLabelText = (TextView) findViewById(R.id.order_Name_tv);
        nameEdit = (EditText) findViewById(R.id.order_Name_et);
        companyNameEdit = (EditText) findViewById(R.id.order_company_Name_et);
        nameEdit.setText(UserInfo.getInstance().getGender());
        companyNameEdit.setText(UserInfo.getInstance().getPfKey());

        findViewById(R.id.order_Id_type_linear).setOnClickListener(this);
        idTypeText = (TextView) findViewById(R.id.order_Id_Type_tv);
        idNumberLayout = findViewById(R.id.order_IdNumber_linear);

        // 证件有效期控件
        validityLayout = findViewById(R.id.order_validity_linear);

        idNumberEdit = (EditText) findViewById(R.id.order_IdNumber_et);
        idNumberEdit.setText(UserInfo.getInstance().getRealName());

        findViewById(R.id.order_validity_linear).setOnClickListener(this);
        validityText = (TextView) findViewById(R.id.order_validity_tv);
        // 设今日
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        validityText.setText(dateStr);

        // 联系人
        contactorLayout = findViewById(R.id.order_contactor_linear);
        contactorEdit = (EditText) findViewById(R.id.order_contactor_et);

        phoneEdit = (EditText) findViewById(R.id.order_Phone_et);
        String phone = UserInfo.getInstance().getToken();
        // The phone value is the only one null-checked here; a null cached value leaves the field
        // empty.
        phoneEdit.setText(phone == null ? "" : phone);
        emailEdit = (EditText) findViewById(R.id.order_Email_et);
        emailEdit.setText(UserInfo.getInstance().getUserId());

        invoiceSwitchText = (TextView) findViewById(R.id.order_invoice_switch_tv);
        invoiceSwitchText.setOnClickListener(this);
        invoiceLayout = findViewById(R.id.order_invoice_conlly);

        invoiceTypeText = (TextView) findViewById(R.id.order_invoice_type_tv);
        invoiceNameText = (TextView) findViewById(R.id.order_invoice_name_info_tv);
        invoiceContentText = (TextView) findViewById(R.id.order_invoice_content_info_tv);
        invoiceContentText.setOnClickListener(this);

        redBagSwitchText = (TextView) findViewById(R.id.order_red_bag_switch_tv);
        redBagSwitchText.setOnClickListener(this);
        creditListView = (ListView) findViewById(R.id.order_credit_lv);

        totalMoneyText = (TextView) findViewById(R.id.order_total_money_tv);
        creditMoneyText = (TextView) findViewById(R.id.order_creditMoney_tv);
        totalPayText = (TextView) findViewById(R.id.order_total_pay_tv);

        findViewById(R.id.order_submit_btn).setOnClickListener(this);
    }

    // 加载个人信息
    private void loadUserProfile() {
        Callback cb11 = new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Message message = new Message();

                Bundle bundle1 = new Bundle();
                JSONObject retObj;
                try {
                    retObj = jsonObject.getJSONObject("data");
                    if (retObj == null) return;
                    UserInfoBean userInfo = JSON.parseObject(retObj.toString(), UserInfoBean.class);
                    message.what = 1;

                    if (userInfo.getCertificates_type() != null) bundle1.putString("ID_TYPE", userInfo.getCertificates_type());
                    bundle1.putString("NAME", userInfo.getName());

                    bundle1.putString("COMPANY_NAME", userInfo.getFull_name());
                    bundle1.putString("ID_NUMBER", userInfo.getCertificates_code());
                    bundle1.putString("PHONE", userInfo.getMobile());
                    bundle1.putString("EMAIL", userInfo.getEmail());
                    message.setData(bundle1);
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        };
        ApiRequest api11 = new ApiRequest(this, cb11);
        api11.loadProfile(AppUtils.getValue(AppUtils.key), "");
    }

    /**
     * The date picker answering through a Callback: the picked day (start of day, device time
     * zone) in milliseconds under DatePickerActivity.RESULT_KEY.
     */
    private void showDatePicker(Date minDate, Date maxDate, final Callback callback) {
        showDatePicker(minDate, maxDate, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                java.util.Calendar day = java.util.Calendar.getInstance();
                // clear() resets every field, time of day included, before set, so the result is
                // local midnight of the picked day; the month is zero-based as the dialog delivers
                // it.
                day.clear();
                day.set(year, month, dayOfMonth);
                try {
                    // A JSON failure goes to onFailure with a null request.
                    callback.onSuccess(new JSONObject().put(DatePickerActivity.RESULT_KEY, day.getTimeInMillis()));
                } catch (JSONException e) {
                    callback.onFailure(null, e);
                }
            }
        });
    }

    // 日期选择
    private void showValidityDatePicker() {
        final Date today = new Date();
        showDatePicker(today, null, new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Long selectionDate = 0L;
                try {
                    selectionDate = jsonObject.getLong(DatePickerActivity.RESULT_KEY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(selectionDate));
                validityText.setText(dateStr);
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }

    // 发票开关
    private void toggleInvoice() {
        if (null != invoiceTypeList) {
            if (!invoiceSwitchText.isSelected()) {
                needInvoice = "Y";
                invoiceSwitchText.setBackgroundResource(R.drawable.btn_fapiao_on);
                invoiceLayout.setVisibility(View.VISIBLE);
                invoiceSwitchText.setSelected(true);
            } else {
                needInvoice = "N";
                invoiceSwitchText.setBackgroundResource(R.drawable.btn_fapiao_off);
                invoiceLayout.setVisibility(View.GONE);
                invoiceSwitchText.setSelected(false);
            }
        }
    }

    // 红包开关
    private void toggleRedBag() {
        if (redPkgList != null && redPkgList.size() > 0) {
            if (redBagSwitchText.isSelected()) {
                redPkgDiscount = new BigDecimal("0");
                redBagSwitchText.setBackgroundResource(R.drawable.btn_fapiao_off);
                creditListView.setVisibility(View.GONE);
                creditMoneyText.setVisibility(View.GONE);
                redBagSwitchText.setSelected(false);
            } else {
                redBagSwitchText.setBackgroundResource(R.drawable.btn_fapiao_on);
                creditListView.setVisibility(View.VISIBLE);
                creditMoneyText.setVisibility(View.VISIBLE);
                redPkgDiscount = sumSelectedRedPkg(redPkgList);
                redBagSwitchText.setSelected(true);
            }
        }
        refreshTotal();
    }

    // 证件类型选择
    private void showIdTypePicker() {
        if (null != idTypeList) {
            View anchor = findViewById(R.id.order_Id_type_linear);
            ArrayList<ValueSetResults.ValueSetInfo> original = filterNonLicenseTypes(idTypeList);
            ArrayList<ValueSetResults.ValueSetInfo> filterList = original;
            if (companyMode) {
                filterList = filterLicenseTypes(idTypeList);
            }

            new ItemPickerPopup(anchor, this, filterList, new ItemPickerPopup.ItemSelectedListener() {
                @Override
                public void onSelected(ValueSetResults.ValueSetInfo info) {
                    idTypeText.setText(info.getDic_desc());
                    idTypeCode = info.getDic_code();
                }
            }).show();
        }
    }

    /**
     * Builds the pay-method choices: one-time always, by-month only when monthCount is above 1. A
     * pick maps PAY_METHOD_ONE_TIME to ALL and any other code to INSTALLMENT, refreshes the
     * totals, and shows or hides the per-period info.
     */
    private void setupPayMethod() {
        // 分期付款区域
        final View payMethodLayout = findViewById(R.id.order_pay_method_choice_ll);
        final TextView payMethodChoiceTv = (TextView) findViewById(R.id.order_pay_method_tv);
        // 支付方式：一次性 / 按月
        final ArrayList<ValueSetResults.ValueSetInfo> payMethodValues = new ArrayList<ValueSetResults.ValueSetInfo>();

        // 类型值
        ValueSetResults.ValueSetInfo oneTimePayMethodValues = new ValueSetResults.ValueSetInfo();
        oneTimePayMethodValues.setDic_code(payMethodOneTime);
        oneTimePayMethodValues.setDic_desc(getString(R.string.order_pay_method_one_time));
        payMethodValues.add(oneTimePayMethodValues);

        if (monthCount > 1) {
            // 按月
            ValueSetResults.ValueSetInfo oneTimePayMethodValues1 = new ValueSetResults.ValueSetInfo();
            oneTimePayMethodValues1.setDic_code(payMethodByMonth);
            oneTimePayMethodValues1.setDic_desc(getString(R.string.order_pay_method_by_month));
            payMethodValues.add(oneTimePayMethodValues1);
        }

        // 默认以一次性付款
        payMethodChoiceTv.setText(payMethodValues.get(0).getDic_desc());

        payMethodLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ItemPickerPopup(payMethodLayout, BookingOrderFormActivity.this,
                        payMethodValues, new ItemPickerPopup.ItemSelectedListener() {
                    @Override
                    public void onSelected(ValueSetResults.ValueSetInfo info) {
                        payMethodChoiceTv.setText(info.getDic_desc());
                        if (payMethodOneTime.equals(info.getDic_code())) {
                            payMethod = payMethodAll;
                            refreshTotal();
                        } else {
                            payMethod = payMethodInstallment;
                            refreshTotal();
                        }
                        updatePayMethodInfo();
                    }
                }).show();
            }
        });
    }

    // 支付方式选择
    static String payMethodOneTime = "PAY_METHOD_ONE_TIME";
    // 按月
    private static String payMethodByMonth = "PAY_METHOD_BY_MONTH";

    // 分期支付信息
    final void updatePayMethodInfo() {
        LinearLayout mPayMethodInfoLayout = (LinearLayout) findViewById(R.id.order_pay_method_info_ll);
        TextView periodMonthsTextView = (TextView) findViewById(R.id.order_pay_method_period_tv);
        TextView mPayMethodPeriodMoneyTextView = (TextView) findViewById(R.id.order_pay_method_period_money_tv);
        if (payMethodAll.equals(payMethod)) {
            mPayMethodInfoLayout.setVisibility(View.GONE);
        } else {
            mPayMethodInfoLayout.setVisibility(View.VISIBLE);
            try {
                periodMonthsTextView.setText(new StringBuilder().append(monthCount).toString());
                // 逐月出账单的方式
                BigDecimal bd1 = new BigDecimal(deposit.intValue() / monthCount);
                BigDecimal bd2 = new BigDecimal(deposit.doubleValue() % monthCount);
                BigDecimal bd3 = bd1.add(bd2);
                bd3.setScale(2, RoundingMode.HALF_UP);
                mPayMethodPeriodMoneyTextView.setText(new StringBuilder().append(bd3.doubleValue()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // 设置默认证件类型
    final void setDefaultIdType() {
        if (idTypeList != null) {
            ArrayList<ValueSetResults.ValueSetInfo> dataList = null;
            if (idTypeList.size() > 0) {
                dataList = filterNonLicenseTypes(idTypeList);
                if (companyMode) {
                    dataList = filterLicenseTypes(idTypeList);
                }

                ValueSetResults.ValueSetInfo info = dataList.get(0);
                idTypeText.setText(info.getDic_desc());
                idTypeCode = info.getDic_code();
            }
        }
    }

    // 加载值列表
    void loadValueSet(final String code) {
        Callback cb = new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Message message = new Message();

                Bundle bundle = new Bundle();
                JSONObject retObj;
                try {
                    retObj = jsonObject.getJSONObject("data");
                    if (retObj == null) return;
                    ArrayList<ValueSetResults.ValueSetInfo> valueSetList = null;

                    ValueSetResults valueSets = JSON.parseObject(retObj
                            .toString(), ValueSetResults.class);
                    valueSetList = valueSets.getResults();
                    if (valueSetList != null && valueSetList.size() > 0) {
                        if ("IDENTITY_TYPE".equals(code)) {
                            message.what = 10;
                        } else if ("INVOICE_TYPE".equals(code)) {
                            message.what = 20;
                        }
                        bundle.putSerializable("VALUE_SET_DATA", valueSetList);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        };
        ApiRequest api = new ApiRequest(this, cb);
        api.loadValueSet(code);
    }

    // 红包列表区域
    protected void showRedPackages() {
        if (redPkgList != null && redPkgList.size() != 0) {
            findViewById(R.id.order_red_bag_lly).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.order_red_bag_lly).setVisibility(View.GONE);
        }
        RedPkgAdapter adapter = new RedPkgAdapter(redPkgList, this);
        creditListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        creditListView.setAdapter(adapter);
    }

    // 刷新总费用
    protected void refreshTotal() {
        try {
            creditMoneyText.setText("-" + AppConfig.currencySymbol + redPkgDiscount);

            TextView shouldPayTv = (TextView) findViewById(R.id.order_should_pay_tv);
            if ("REND_ROOM_TYPE_CONFERENCE".equals(roomType)) {
                totalMoneyText.setText(AppConfig.currencySymbol + conferenceRoom.getOrder_amount());
                // Conference: the amount due is pay_amount minus the discount, shown through
                // doubleValue.
                BigDecimal totalPayBd = BigDecimal.valueOf((conferenceRoom.getPay_amount())).subtract(redPkgDiscount);
                totalPayBd.setScale(2, RoundingMode.HALF_UP);
                totalPayText.setText(AppConfig.currencySymbol + totalPayBd.doubleValue());
            } else {

                if (payMethodAll.equals(payMethod)) {
                    shouldPayTv.setText(getString(R.string.relet_shoud_pay));
                    totalMoney.setScale(2, RoundingMode.HALF_UP);
                    totalMoneyText.setText(AppConfig.currencySymbol + totalMoney.doubleValue());

                    // One-time payment: the amount due is totalMoney minus the discount, so 5000
                    // with a 200 discount shows 4800.0.
                    BigDecimal deductionsBd = totalMoney.subtract(redPkgDiscount);
                    totalPayText.setText(AppConfig.currencySymbol + deductionsBd.doubleValue());
                } else {
                    BigDecimal totalPayBd = new BigDecimal("0");
                    BigDecimal deductionsBd = new BigDecimal("0");
                    // 逐月出账单的方式
                    BigDecimal firstMonthAndBd = new BigDecimal(deposit.intValue() / monthCount);
                    BigDecimal firstMonthBdFinal = new BigDecimal(deposit.doubleValue() % monthCount);
                    totalPayBd = firstMonthAndBd.add(firstMonthBdFinal).add(totalMoney.subtract(deposit));
                    deductionsBd = totalPayBd.subtract(redPkgDiscount);
                    totalMoneyText.setText(AppConfig.currencySymbol + totalPayBd.doubleValue());
                    totalPayText.setText(AppConfig.currencySymbol + deductionsBd.doubleValue());

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG5, "====reqCode:" + requestCode + ",,,resultCode:" + resultCode);
        if (Activity.RESULT_OK == resultCode && requestCode == 7) {
            validityText.setText(intent.getStringExtra("SELECTED_DATE_STRING"));
        } else if (Activity.RESULT_OK == resultCode && requestCode == 8) {
            agreementSigned = true;
            agreeCheckBox.setEnabled(true);
            agreeCheckBox.setChecked(true);
            agreed = true;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_Id_type_linear) {
            showIdTypePicker();
        } else if (v.getId() == R.id.order_validity_linear) {
            showValidityDatePicker();
        } else if (v.getId() == R.id.order_invoice_switch_tv) {
            toggleInvoice();
        } else if (v.getId() == R.id.order_invoice_content_info_tv) {
            showInvoiceTypePicker();
        } else if (v.getId() == R.id.order_red_bag_switch_tv) {
            toggleRedBag();
        } else if (v.getId() == R.id.order_agree_tv || v.getId() == R.id.order_agree_cb) {
            // 确定协议
            submitOrder(true);
        } else if (v.getId() == R.id.order_submit_btn) {
            submitOrder(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_order_form_layout);
        setTitleText(getString(R.string.orderform_title_txt));

        readIntentArgs();
        bindViews();
        bindOrderInfo();
        bindOrderList();

        // These three loads return asynchronously through handler, after onCreate has finished.
        loadValueSet("IDENTITY_TYPE");
        loadValueSet("INVOICE_TYPE");
        loadUserProfile();

        initUserTypeRadios();
        // The watchers use agreeCheckBox, which bindOrderInfo assigned above.
        addTextWatchers();

        // setupPayMethod reads the monthCount that readIntentArgs set.
        setupPayMethod();
        // 刷新第一次
        refreshTotal();
    }
}
