/*
 * Provides a screen for entering or editing one meeting-order attendee's name, country code and
 * mobile, and hands the attendee back as a "UserVo" extra with RESULT_OK. initContent reads the
 * attendee being edited and the list of existing attendees from the intent. It then fills the
 * fields, or a stored default country code, and snapshots the starting values into originalUser.
 * The save listener validates the input and writes it into orderUser in place. It then finishes
 * without setting a result if nothing changed, stays open on a duplicate, or returns the attendee.
 * Picking a contact (request code 1) and the country-code picker (request code 544) feed the
 * fields back through onActivityResult. The back key and the header back button both go through
 * confirmExit, which asks before discarding typed edits.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.permission.request.PermissionsRequestCallback;
import cn.lanlarex.businessbase.permission.request.UWPermissionChecker;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.businessbase.widget.PromptDialog;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.activity.CountryCodeActivity;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RentHourMeetOrderPeopleEditActivity extends BaseActivity {

    /**
     * Clickable header area that runs saveClickListener; saveText is the label inside it.
     */
    private View saveLayout;


    /**
     * Attendee being edited, or null in add mode. Save writes the typed values into this object
     * before the unchanged and duplicate checks run.
     */
    private UserVo orderUser;
    private ArrayList<UserVo> existingUsers; // 记录已经添加过得人员信息
    /**
     * Copy of the starting values made by snapshotOriginalUser. It is never null after
     * initContent, and in add mode its fields are left unset.
     */
    private UserVo originalUser;

    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView saveText;
    @BindView(R.id.add_contact_layout)
    LinearLayout mAddContactLayout;

    @BindView(R.id.rent_hour_order_countrycode)
    TextView tvCountryCode;
    /**
     * Checks run in this order: empty name, empty phone, a comma in the name, then a mobile that
     * is invalid for the country code. The first failure shows a toast and stops. The country code
     * is the digits pulled out of the "+<code>" label.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = nameEdit.getText().toString().trim();
            String phoneCode = tvCountryCode.getText().toString().trim();
            String phoneStr = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                LanlaRexApp.showToastMessage(getString(R.string.rent_hour_order_people_hint));
                return;
            } else if (TextUtils.isEmpty(phoneStr)) {
                LanlaRexApp.showToastMessage(getString(R.string.rent_hour_order_phone_hint));
                return;
            } else if (name.contains(",")) {
                LanlaRexApp.showToastMessage(getString(R.string.rent_hour_order_people_error));
                return;
            } else if (!StringHandleZutil.checkMobileStrWorld(RentHourMeetOrderPeopleEditActivity.this, phoneStr, StringHandleZutil.extractNumFromStr(phoneCode))) {
                LanlaRexApp.showToastMessage(getString(R.string.user_error_mobile_invail));
                return;
            }

            // A new attendee gets an id from the current time in milliseconds cast to int, which
            // keeps only the low 32 bits and can be negative.
            if (null == orderUser) {
                orderUser = new UserVo();
                orderUser.setId((int) System.currentTimeMillis());
            }
            orderUser.setRealname(name);
            orderUser.setNationalCode(StringHandleZutil.extractNumFromStr(phoneCode));
            orderUser.setMobile(phoneStr);
            // An unchanged edit finishes without setting a result, so the caller keeps its entry
            // as it was. A duplicate shows a toast and keeps the screen open for correction.
            if (isOriginalUser(orderUser)) {
                finish();
                return;
            } else if (hasDuplicateUser(orderUser)) {
                ToastUtil.show(RentHourMeetOrderPeopleEditActivity.this, R.string.rent_hour_meet_order_people_exist);
                return;
            }
            // The result key "UserVo" is the same key initContent reads, so a returned attendee
            // can be passed back in for editing.
            Intent intent = new Intent();
            intent.putExtra("UserVo", orderUser);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Returns true only when the id, name and mobile equal the snapshot and the country code ends
     * with the snapshot's code. Because of endsWith, an edited code "852" matches a snapshot of
     * "52".
     */
    private boolean isOriginalUser(UserVo userVo) {
        if (userVo.getId() == originalUser.getId() && userVo.getRealname().equals(originalUser.getRealname()) &&
                userVo.getMobile().equals(originalUser.getMobile()) && userVo.getNationalCode().endsWith(originalUser.getNationalCode())) {
            return true;
        }
        return false;
    }

    /**
     * A duplicate is another existing attendee with the same mobile and the same name; the one
     * being edited is skipped. The country code is not compared, and a null list never has
     * duplicates.
     */
    private boolean hasDuplicateUser(UserVo userVo) {
        boolean is = false;
        if (existingUsers == null) {
            return false;
        }
        for (int i = 0; i < existingUsers.size(); i++) {
            if (existingUsers.get(i).equals(originalUser)) continue;
            if (userVo.getMobile() != null && userVo.getMobile().equals(existingUsers.get(i).getMobile())) {
                if (userVo.getRealname() != null && userVo.getRealname().equals(existingUsers.get(i).getRealname())) {
                    is = true;
                    break;
                }
            }
        }
        return is;
    }


    @Override
    public void initContent() {
        super.initContent();
        // Either extra may be absent. A null "UserVo" means add mode, and a null "UserVos" skips
        // the duplicate check.
        orderUser = getIntent().getParcelableExtra("UserVo");
        existingUsers = getIntent().getParcelableArrayListExtra("UserVos");
        saveLayout = findViewById(R.id.rent_hour_meet_order_lay);
        nameEdit = (EditText) findViewById(R.id.rent_hour_order_people);
        phoneEdit = (EditText) findViewById(R.id.rent_hour_order_phone);
        saveText = (TextView) findViewById(R.id.rent_hour_meet_order_lay_text);
        saveText.setText(getString(R.string.save));
        saveText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        saveLayout.setOnClickListener(saveClickListener);
        if (orderUser != null) {
            nameEdit.setText(orderUser.getRealname());
            phoneEdit.setText(orderUser.getMobile());
            // The label is always "+<code>", which the save listener and the picker handling parse
            // back to digits.
            this.tvCountryCode.setText("+" + orderUser.getNationalCode());
        } else {
            // Default code for a new attendee comes from the code last chosen in the picker
            // (stored under the "new" key in onActivityResult). Failing that it uses the stored
            // user code, and then "86".
            String newcode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODEnew", "");
            if (TextUtils.isEmpty(newcode)) {
                String countryCode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
                tvCountryCode.setText("+" + countryCode);
            } else {
                tvCountryCode.setText("+" + newcode);
            }
        }
        // Must run after orderUser is read and before any save, since save mutates orderUser in
        // place.
        snapshotOriginalUser();
    }

    /**
     * Fields are copied rather than keeping the reference, because save changes orderUser in place
     * and would otherwise always match. The country code is copied too.
     */
    private void snapshotOriginalUser() {
        originalUser = new UserVo();
        if (orderUser != null) {
            originalUser.setId(orderUser.getId());
            originalUser.setNationalCode(orderUser.getNationalCode());
            originalUser.setRealname(orderUser.getRealname());
            originalUser.setMobile(orderUser.getMobile());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_hour_meet_order_people_edit_activity);
        // Binding has to happen before initContent, which writes to the ButterKnife-bound
        // tvCountryCode.
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHeadTitleRes(R.string.rent_hour_meet_order_people);
        // The listener is set again on every resume. It sends the header back button through the
        // same confirmation as the hardware back key.
        findViewById(R.id.head_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    /**
     * In add mode it prompts only if either field has text. In edit mode it prompts only if the
     * name or mobile differs from orderUser; the country code is not compared. The positive button
     * finishes, and the negative one dismisses and stays.
     */
    private void confirmExit() {
        String nameStr = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (orderUser == null) {
            if (!TextUtils.isEmpty(nameStr) || !TextUtils.isEmpty(phone)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(RentHourMeetOrderPeopleEditActivity.this);
                builder.setTitle(getString(R.string.prompt));
                builder.setMessage(getString(R.string.meet_order_people_back));
                builder.setNegativeButton(getString(R.string.meet_order_people_back1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(getString(R.string.meet_order_people_back2), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                builder.create().show();
                return;
            }
            finish();
            return;
        }
        // TextUtils.equals treats two nulls as equal, so an attendee with a null name still
        // compares against the trimmed text without a NullPointerException.
        if (!(TextUtils.equals(orderUser.getRealname(), nameStr)) || !(TextUtils.equals(orderUser.getMobile(), phone))) {
            //判断数据是否有变化
            AlertDialog.Builder builder = new AlertDialog.Builder(RentHourMeetOrderPeopleEditActivity.this);
            builder.setTitle(getString(R.string.prompt));
            builder.setMessage(getString(R.string.meet_order_people_back));
            builder.setNegativeButton(getString(R.string.meet_order_people_back1), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.meet_order_people_back2), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed so the default finish does not run; confirmExit decides
            // whether to leave.
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String number = "";
        String display_name = "";
        // 判断返回结果是否成功
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 1 is the contact pick started from onViewClicked. The picked contact's
                // id is used to query all its phone rows. Each row overwrites both fields, so the
                // last row wins. If the contact query returns no row, the settings dialog is
                // offered instead.
                case 1:
                    ContentResolver reContentResolverol = getContentResolver();
                    // 获取联系人的URI地址
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData, null,
                            null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                        Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{String.valueOf(contactId)}, null);
                        while (phones.moveToNext()) {
                            number = phones.getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            display_name = phones.getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            if (!TextUtils.isEmpty(number)) {
                                // Removes a literal "+86", then any other "+", then everything
                                // that is not a digit. For example, "+86 138-0000-0000" becomes
                                // "13800000000".
                                number = number.replace("+86", "").replace("+","");
                                number = extractDigits(number);
                            }

                            nameEdit.setText(display_name);
                            phoneEdit.setText(number);
                        }
                        phones.close();
                    } else {
                        showSettingsDialog();
                    }
                    cursor.close();
                    break;
                // Request 544 is the country-code picker. The chosen code is saved under
                // "USER_INFO_PHONE_CODEnew", so later add screens default to it, and it is shown
                // as "+code".
                case 544:
                    String nationalCode = data.getStringExtra("nationalCode");
                    SPUtils.put(RentHourMeetOrderPeopleEditActivity.this, "USER_INFO",
                            "USER_INFO_PHONE_CODEnew", nationalCode);
                    tvCountryCode.setText("+"+nationalCode);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Appends every ASCII digit in order and drops all other characters; input with no digits
     * gives "".
     */
    private String extractDigits(String str) {
        StringBuilder sb = new StringBuilder();
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            sb.append(m.group());
        }
        return sb.toString();
    }

    /**
     * Offers to open this app's system details page, where the user can change the contacts
     * permission.
     */
    public void showSettingsDialog() {
        final PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle(R.string.prompt);
        dialog.setContentText(R.string.add_contact_dialog_message);
        dialog.setPositiveText(R.string.setting);
        dialog.setPositiveClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @OnClick({R.id.add_contact_layout, R.id.rent_hour_order_countrycode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_contact_layout:
                // The contacts picker opens only after READ_CONTACTS is granted, and the keyboard
                // is closed first. A denial does nothing.
                UWPermissionChecker.checkPermission(this, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsRequestCallback() {
                    @Override
                    public void onGranted() {
                        KeyBoardUtils.closeKeybord(nameEdit, RentHourMeetOrderPeopleEditActivity.this);
                        // 打开系统的通讯录
                        Intent intentBook = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intentBook, 1);
                    }

                    @Override
                    public void onDenied() {

                    }
                });

                break;
            case R.id.rent_hour_order_countrycode:
                openCountryCodePicker();

                break;
        }
    }

    public void openCountryCodePicker() {
        Intent intent = new Intent(this, CountryCodeActivity.class);
        // The picker's answer comes back in onActivityResult under request 544 as the
        // "nationalCode" extra.
        intent.putExtra("isNeedSave", false);
        startActivityForResult(intent, 544);
    }

}
