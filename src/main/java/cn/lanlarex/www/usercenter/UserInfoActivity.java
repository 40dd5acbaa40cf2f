/*
 * Shows the signed-in user's profile and lets the user pick a portrait image and an ID type, then
 * submits changes as a chain of up to three requests. Submit uploads the picked portrait if there
 * is one, then saves the form fields, then refreshes the user info. Each ApiRequest callback posts
 * a numbered message to handler, and its cases start the next step whether the previous one
 * succeeded or failed. The activity closes with RESULT_OK after a refresh message only when
 * portraitUploaded and infoSaved are both true. Changing the phone number sends the user to log in
 * again and closes this screen.
 */
package cn.lanlarex.www.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import com.galnenia.urworkzkingutils.widget.CircleImageView;
import cn.lanlarex.www.common.ItemPickerPopup;
import cn.lanlarex.www.common.OnOptionSelectedListener;
import cn.lanlarex.www.login.ChangePhoneActivity;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.ValueSetResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.BitmapUtils;
import cn.lanlarex.www.utils.ValidateUtils;

import com.pccw.gzmobile.res.ImageLoader;
import com.pccw.gzmobile.res.ImageLoaderFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Request codes passed to startActivityForResult: 11 for the image chooser, 9 for changing the
 * phone and 6 for login. onActivityResult handles only 11 and 9.
 */
public class UserInfoActivity extends LanlaRexBaseActivity {

    private ImageLoader imageLoader;
    /**
     * Filled with two entries by initIdTypes during onCreate, before any click can open the
     * picker.
     */
    private ArrayList<ValueSetResults.ValueSetInfo> idTypes;
    /**
     * Set by message 4, or directly by a submit with no picked portrait. Read together with
     * infoSaved in messages 5 and 6.
     */
    protected boolean portraitUploaded;
    /**
     * Set only by message 2, a successful save.
     */
    protected boolean infoSaved;
    /**
     * Holds the string BitmapUtils.encodeToString returns for the last decoded picture, and is
     * null until one is picked. It is never cleared after an upload, so each later submit uploads
     * it again.
     */
    String portraitPath;
    TextView phoneTv;
    private CircleImageView portraitView;
    /**
     * The code sent with updateUserInfo. It stays null if choice_id_type_tv was missing at startup
     * and nothing has been picked since.
     */
    protected String idType;
    private EditText nameEt;
    private EditText idNumberEt;
    private EditText mailEt;

    /**
     * Linear search by dic_code that returns the first match. It returns null when either argument
     * is null or nothing matches.
     */
    private ValueSetResults.ValueSetInfo findIdTypeInfo(String idType, ArrayList<ValueSetResults.ValueSetInfo> idTypes) {
        if (idTypes != null && idType != null) {
            for (int i = 0; i < idTypes.size(); i++) {
                ValueSetResults.ValueSetInfo valueSetInfo = idTypes.get(i);
                if (idType.equals(valueSetInfo.getDic_code())) {
                    return valueSetInfo;
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_lo);
        setMiddleTitle(getString(R.string.user_info_title));
        // Must run before initViews, which calls imageLoader.displayImage.
        imageLoader = ImageLoaderFactory.getInstance(this);
        initViews();
        initIdTypeView();
    }

    /**
     * First step of a submit. Messages 3 and 4 both go on to saveUserInfo, so a failed upload
     * still saves the text fields but leaves portraitUploaded false.
     */
    final void uploadPortrait(String portraitPath) {
        ResponseCallback loginCallback = new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                // Callbacks only post messages, so all toasts and flag changes run on the thread
                // that owns handler, the one that created the activity.
                handler.obtainMessage(3, null).sendToTarget();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    String status = jobj.getString("status");
                    // getString throws JSONException when a key is missing, so a response without
                    // errorCode takes the failure path (message 3) even when status is "Y".
                    String errorCode = jobj.getString("errorCode");
                    if ("Y".equals(status)) {
                        handler.obtainMessage(4).sendToTarget();
                    } else {
                        handler.obtainMessage(3, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(3, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        };
        ApiRequest ar = new ApiRequest(this, loginCallback);
        String timestamp = AppUtils.getTimestamp();
        String token = UserInfo.getInstance().getExpiresIn();
        ar.uploadPortrait(timestamp, token, portraitPath);
    }

    /**
     * Last step of the chain. Unlike the other two requests, it passes only a timestamp.
     */
    final void refreshInfo() {
        ResponseCallback loginCallback = new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(5, null).sendToTarget();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    String status = jobj.getString("status");
                    String errorCode = jobj.getString("errorCode");
                    if ("Y".equals(status)) {
                        handler.obtainMessage(6).sendToTarget();
                    } else {
                        handler.obtainMessage(5, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(5, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        };
        ApiRequest ar = new ApiRequest(this, loginCallback);
        String timestamp = AppUtils.getTimestamp();
        ar.refreshUserInfo(timestamp);
    }

    // 1/2: saving the info failed/succeeded, 3/4: portrait upload failed/succeeded, 5/6: refresh failed/succeeded
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showErrorToast(UserInfoActivity.this, (String) msg.obj);
                    // Refreshes even after a failed save. infoSaved stays false, so the refresh
                    // message cannot close the activity.
                    refreshInfo();
                    break;
                case 2:
                    infoSaved = true;
                    String hint = getResources().getString(R.string.personal_hint_save_ok);
                    showErrorToast(UserInfoActivity.this, hint);
                    refreshInfo();
                    break;
                case 3:
                    showErrorToast(UserInfoActivity.this, (String) msg.obj);
                    // Example: the upload fails and the save succeeds. Message 2 then triggers a
                    // refresh, and message 6 sees portraitUploaded false, so the screen stays
                    // open.
                    saveUserInfo();
                    break;
                case 4:
                    portraitUploaded = true;
                    String info = getResources().getString(R.string.user_info_upload_portrait_ok);
                    showErrorToast(UserInfoActivity.this, info);
                    saveUserInfo();
                    break;
                case 5:
                    // The error toast shows errorCode from the server, or null when the request or
                    // parsing failed.
                    showErrorToast(UserInfoActivity.this, (String) msg.obj);
                    // Closes only when both flags are set. They are never reset. A submit
                    // without a newly picked portrait sets portraitUploaded directly.
                    if (portraitUploaded && infoSaved) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case 6:
                    showErrorToast(UserInfoActivity.this, getString(R.string.user_info_refresh_ok));
                    if (portraitUploaded && infoSaved) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        }
    };

    private void initViews() {
        nameEt = (EditText) findViewById(R.id.user_info_name_et);
        phoneTv = (TextView) findViewById(R.id.user_info_phone_et);
        idNumberEt = (EditText) findViewById(R.id.user_info_id_et);
        mailEt = (EditText) findViewById(R.id.user_info_mail_et);

        nameEt.setText(UserInfo.getInstance().getGender());
        phoneTv.setText(UserInfo.getInstance().getToken());
        idNumberEt.setText(UserInfo.getInstance().getRealName());
        mailEt.setText(UserInfo.getInstance().getUserId());

        portraitView = (CircleImageView) findViewById(R.id.user_info_change_portrait_icon);
        portraitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        imageLoader.displayImage(portraitView,
                "http://203.0.113.10" + UserInfo.getInstance().getAvatarUrl()
                , BitmapFactory.decodeResource(getResources(), R.drawable.user_head_portrait_icon), 0);

        findViewById(R.id.user_info_submit_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a picked portrait the chain starts at the upload. Otherwise the upload step
                // is treated as done and the chain starts at the save.
                if (portraitPath != null) {
                    uploadPortrait(portraitPath);
                } else {
                    portraitUploaded = true;
                    saveUserInfo();
                }
            }
        });

        findViewById(R.id.user_info_phone_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UserInfoActivity.this, ChangePhoneActivity.class);
                // A RESULT_OK from this screen is handled in onActivityResult by sending the user
                // to log in.
                startActivityForResult(intent, 9);
            }
        });
    }

    private void initIdTypeView() {
        initIdTypes();
        findViewById(R.id.choice_id_type_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdTypePicker();
            }
        });
        TextView idTypeTv = (TextView) findViewById(R.id.choice_id_type_tv);
        // After initIdTypes the list always has two entries, so this branch is skipped only when
        // the TextView is missing.
        if (idTypeTv != null && idTypes != null && idTypes.size() > 0) {
            idType = UserInfo.getInstance().getMobile();
            // Example: a stored "PASSPORT" matches the second entry and shows its text. A stored
            // value such as "OTHER", or null, falls back to the first entry, ID_CARD.
            if (idType != null) {
                ValueSetResults.ValueSetInfo idTypeInfo = findIdTypeInfo(idType, idTypes);
                if (idTypeInfo != null) {
                    idTypeTv.setText(idTypeInfo.getDic_desc());
                    idType = idTypeInfo.getDic_code();
                } else {
                    idTypeTv.setText(idTypes.get(0).getDic_desc());
                    idType = idTypes.get(0).getDic_code();
                }
            } else {
                idTypeTv.setText(idTypes.get(0).getDic_desc());
                idType = idTypes.get(0).getDic_code();
            }
        }
    }

    private void initIdTypes() {
        // Creates a new list on each call. Entry order matters, because the first entry is the
        // default in initIdTypeView.
        idTypes = new ArrayList<ValueSetResults.ValueSetInfo>();
        ValueSetResults.ValueSetInfo id = new ValueSetResults.ValueSetInfo();
        id.setDic_code("ID_CARD");
        id.setDic_desc(getString(R.string.id_text));
        ValueSetResults.ValueSetInfo passport = new ValueSetResults.ValueSetInfo();
        passport.setDic_code("PASSPORT");
        passport.setDic_desc(getString(R.string.passport_text));
        idTypes.add(id);
        idTypes.add(passport);
    }

    final void showIdTypePicker() {
        if (idTypes != null) {
            View bt = findViewById(R.id.choice_id_type_ll);
            ItemPickerPopup pickerPopup = new ItemPickerPopup(bt, this, idTypes, new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(Object... result) {
                    // Only the first value the popup reports is read, and it is applied only if it
                    // is a ValueSetInfo. Anything else leaves the shown text and idType unchanged.
                    Object object = result[0];
                    if (object instanceof ValueSetResults.ValueSetInfo) {
                        TextView idTypeTv = (TextView) findViewById(R.id.choice_id_type_tv);
                        idTypeTv.setText(((ValueSetResults.ValueSetInfo) object).getDic_desc());
                        idType = ((ValueSetResults.ValueSetInfo) object).getDic_code();
                    }
                }
            });
            pickerPopup.show();
        }
    }

    protected void saveUserInfo() {
        ResponseCallback loginCallback = new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    String status = jobj.getString("status");
                    String errorCode = jobj.getString("errorCode");
                    if ("Y".equals(status)) {
                        handler.obtainMessage(2).sendToTarget();
                    } else {
                        handler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        };

        // Unlike the other two requests, this one formats its timestamp with
        // AppUtils.TIMESTAMP_PATTERN.
        String timestamp = AppUtils.getTimestamp(AppUtils.TIMESTAMP_PATTERN);
        String token = UserInfo.getInstance().getExpiresIn();
        // The request takes its values from the current text of the views, not from UserInfo, so
        // unsaved edits are what get sent.
        String realName = nameEt.getText().toString();
        String mobile = phoneTv.getText().toString();
        String idNumb = idNumberEt.getText().toString();
        String mail = mailEt.getText().toString();
        boolean emailValid = ValidateUtils.isValidEmail(mail);
        // Email is checked before phone, and only the first failure is shown. When either check
        // fails no request is sent, so no message reaches handler and the refresh step is
        // skipped.
        if (!emailValid) {
            showErrorToast(this, getString(R.string.com_hint_email_no));
        } else {
            boolean phoneValid = ValidateUtils.isValidPhone(mobile);
            if (!phoneValid) {
                showErrorToast(this, getString(R.string.com_hint_phone_no));
            } else {
                ApiRequest ar = new ApiRequest(this, loginCallback);
                // On either validation failure the chain stops here. The flags keep their values,
                // and pressing submit again restarts it.
                ar.updateUserInfo(timestamp, token, realName, mobile, idNumb, mail, "", idType);
            }
        }
    }

    public void openImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result comes back to onActivityResult under request code 11.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.picture_choose)), 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a null data intent leaves the shown portrait and portraitPath
        // unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                try {
                    InputStream in = getContentResolver()
                            .openInputStream(data.getData());
                    Bitmap bm;
                    // The finally block closes the stream even if decoding throws. A close failure
                    // is ignored because the bitmap is already decoded by then.
                    try {
                        bm = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // decodeStream returns null for content it cannot decode. Returning here keeps
                    // any earlier picture and portraitPath.
                    if (bm == null) {
                        return;
                    }
                    Log.d("==========", "bm.getByteCount():" + bm.getByteCount());
                    // The limit is 8,388,608 bytes. At 4 bytes per pixel, a 2000x1500 bitmap is
                    // 12,000,000 bytes, so it is shrunk with BitmapUtils.resize(bm, 512) before it
                    // is shown and encoded. A 1000x1000 bitmap (4,000,000 bytes) is used as
                    // decoded.
                    if (bm.getByteCount() > 1024 * 1024 * 8) {
                        // The toast only informs the user. The picture is still accepted in its
                        // resized form.
                        showErrorToast(this,
                                getString(R.string.user_info_upload_portrait_too_big));
                        bm = BitmapUtils.resize(bm, 512);
                        portraitView.setImageBitmap(bm);
                        portraitPath = BitmapUtils.encodeToString(
                                bm,
                                100);

                    } else {
                        portraitView.setImageBitmap(bm);
                        portraitPath = BitmapUtils.encodeToString(bm, 100);
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // After a phone change the user must log in again, so the login screen is started and
            // this activity finishes at once.
            Intent loginIntent = new Intent();
            loginIntent.setClass(UserInfoActivity.this, LoginActivity.class);
            startActivityForResult(loginIntent, 6);
            showErrorToast(this, getString(R.string.login_again));
            finish();
        }
    }

}
