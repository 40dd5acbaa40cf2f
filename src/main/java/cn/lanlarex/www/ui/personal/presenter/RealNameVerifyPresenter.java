/*
 * Runs real-name verification. submitRealName checks the name and ID number held by the
 * TextAccessor, asks for the face-verification permissions, then requests a verify token and
 * ticket id from UserRepository. The token starts the RPVerify flow, and only an AUDIT_PASS result
 * leads reportVerifyStatus to send the ticket id and user id back to the server. The reply is
 * saved as a boolean through SpHandleZutil and may be posted on EventBus, then the screen closes.
 * loadUserInfo must run before a pass is reported, because reportVerifyStatus reads the user id
 * from the user that loadUserInfo loads.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.model.AttestationTokenVo;
import cn.lanlarex.www.ui.text.TextAccessor;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.brarevio.user.login.UserRepository;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RealNameVerifyPresenter {

    private BaseActivity activity;
    /**
     * Holds the form: getValue supplies the name and getTag supplies the ID number.
     */
    private TextAccessor view;
    private UserVo user;
    /**
     * Filled from the token response and later sent as bizId, which ties the status query to the
     * same verification.
     */
    private String ticketId;
    /**
     * Read once from the launching Intent's "type" extra and compared against "HTML" after the
     * status reply.
     */
    private String sourceType;


    public RealNameVerifyPresenter(BaseActivity activity, TextAccessor view) {
        this.activity = activity;
        this.view = view;

        sourceType = activity.getIntent().getStringExtra("type");
    }

    public void loadUserInfo() {
        user = UserVo.get(activity);
        // Prefills the name field with the stored real name.
        view.setValue(user.getRealname());
    }


    /**
     * 处理认证状态
     *
     * @param token 认证令牌
     */
    private void handleVerifyStatus(String token) {
        RPVerify.start(activity, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult status, String code, String msg) {
                //code 返回的错误码；msg 返回的错误信息。
                //status 返回的审核结果状态
                if (status == RPResult.AUDIT_PASS) {
                    //授权成功-通过
                    LogUtils.e("认证结果-----1");
                    reportVerifyStatus();
                } else if (status == RPResult.AUDIT_FAIL) {
                    //授权成功-不通过
                    LogUtils.e("认证结果-----2");
                } else if (status == RPResult.AUDIT_NOT) {
                    LogUtils.e("认证结果-----4");
                }
            }
        });
    }
    /**
     * 提交验证给后台获取的token
     */
    public void submitRealName() {
        //提交参数给后端获取token
        if (TextUtils.isEmpty(view.getValue())) {
            ToastUtil.show(activity, R.string.text_real_name_input);
            return;
        }

        if (TextUtils.isEmpty(view.getTag())) {
            ToastUtil.show(activity, R.string.text_idcard_num_input);
            return;
        }

        // The format check runs only after both fields are known to be non-empty.
        if (!StringHandleZutil.checkIdCardNum(view.getTag())) {
            ToastUtil.show(activity, R.string.text_idcard_num_input_error);
            return;
        }

        // The checks above run in order: empty name, empty ID, then ID format. Each stops with its
        // own toast before any permission prompt. The value from getValue() is
        // sent as userName.
        final HashMap<String, String> params = new HashMap<>();
        params.put("userName", view.getValue());
        params.put("identificationNumber", view.getTag());

        PermissionConstants.request(activity, PermissionConstants.FACE_VERIFY_PERMISSIONS, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        activity.requestData(UserRepository.getInstance().getVerifyToken(params), AttestationTokenVo.class, new ResponseCallback() {
                            @Override
                            public void onResponse(Object object) {
                                handleToken((AttestationTokenVo) object);
                            }

                            public void handleToken(AttestationTokenVo vo) {
                                // A null parsed response is reported as a network error, and the
                                // verification SDK is not started.
                                if (vo == null){
                                    ToastUtil.show(activity,R.string.str_network_error);
                                    return;
                                }

                                // Stored before the SDK runs, so reportVerifyStatus can send it
                                // when the pass callback fires.
                                ticketId = vo.getTicketId();
                                String token = vo.getVerifyToken();
                                //处理验证响应
                                handleVerifyStatus(token);
                            }
                        });

                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }


    private void reportVerifyStatus() {
        final HashMap<String, String> params = new HashMap<>();

        params.put("bizId", ticketId);
        params.put("userId", String.valueOf(user.getId()));

        //获取状态返回给后台
        activity.requestData(UserRepository.getInstance().getVerifyStatus(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleStatus((String) object);
            }

            public void handleStatus(String status) {
                // Only the exact string "1" counts as verified; null, "0" or any other reply saves
                // false.
                boolean verifyStatus = "1".equals(status);
                LogUtils.e("认证状态----" + verifyStatus);
                SpHandleZutil.saveVerifyStatus(activity, verifyStatus);

                // The event is posted only when the screen was opened with type "HTML"; otherwise
                // only the stored status changes.
                if (sourceType.equals("HTML")){
                    EventBus.getDefault().post(new WebActionModel(1));
                }

                // The screen closes after any status reply, whether it saved true or false.
                activity.finish();
            }
        });
    }
}
