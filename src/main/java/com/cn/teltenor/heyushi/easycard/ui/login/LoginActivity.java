/*
 * Runs the login screen: a phone-and-password form sent through SerivceFactory.getLogin, plus
 * WeChat, QQ and Weibo sign-in through the Umeng share SDK. A click handler sets the shared field
 * way and starts OAuth. authListener then reads way to pick VerWX, VerQQ or VerSINA, which send
 * the returned id, token and expiry with the device IMEI to the server. When the server reports
 * the account as new, thirdLogin fetches the profile and hands it to BindingPhoneNumberActivity;
 * otherwise the activity just finishes. A successful password login registers the user id as a
 * JPush alias before finishing.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.VerificatioWx;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.LoginUserBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.umeng_socialize_qq)/**QQ登录*/
    ImageView umeng_socialize_qq;
    @BindView(R.id.umeng_socialize_wechat)/**微信登录*/
    ImageView umeng_socialize_wechat;
    @BindView(R.id.umeng_socialize_sina)/**微博登录*/
    ImageView umeng_socialize_sina;
    @BindView(R.id.tvRegist)
    TextView tvRegist;
    /**
     * Bound to the editTextUserName view; it holds the phone number that must be exactly 11
     * characters after trimming.
     */
    @BindView(R.id.editTextUserName)
    TextView tvPhone;
    @BindView(R.id.editTextPassword)
    TextView tvPassWord;
    @BindView(R.id.forgetPasswrod)
    TextView forgetPasswrod;
    @BindView(R.id.buttonLogin)
    TextView btnLogin;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Shown by authListener.onStart and closed in each of its other callbacks, so it covers only
     * the OAuth step, not the server check that follows.
     */
    private ProgressDialog dialog;

    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    /**
     * Platform list indexed by position: 0 is WeChat, 1 is QQ and 2 is Weibo; the click handler,
     * the Ver* callbacks and thirdLogin callers all rely on these indices.
     */
    private List<SnsPlatform> list = new ArrayList<>();
    /**
     * Holds "wx", "qq" or "sina" for the chosen platform; set on click and read later by
     * authListener, VerQQ and thirdLogin, and null until a social button is pressed.
     */
    private String way;

    @Override
    public int getLayoutId() {
        return R.layout.loginactivity_main;
    }

    @Override
    protected void initViews() {
        dialog = new ProgressDialog(this);
        // The add order must stay WeChat, QQ, Weibo to match the fixed indices used in the click
        // handler and the success callbacks.
        list.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        list.add(SHARE_MEDIA.QQ.toSnsPlatform());
        list.add(SHARE_MEDIA.SINA.toSnsPlatform());
        // Each view gets its own OnItemClick instance; the handler branches on the view id, so one
        // class serves all seven views.
        btnLogin.setOnClickListener(new OnItemClick());
        img_back.setOnClickListener(new OnItemClick());
        umeng_socialize_qq.setOnClickListener(new OnItemClick());
        umeng_socialize_wechat.setOnClickListener(new OnItemClick());
        umeng_socialize_sina.setOnClickListener(new OnItemClick());
        tvRegist.setOnClickListener(new OnItemClick());
        forgetPasswrod.setOnClickListener(new OnItemClick());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initDatas() {

    }

    /**
     * Receives clicks through onNoDoubleClick from NoDoubleClickListener and branches on the
     * clicked view's id.
     */
    public class OnItemClick extends NoDoubleClickListener {
        // 在此做实际的操作
        @Override
        public void onNoDoubleClick(View v) {
            if (v.getId() == R.id.buttonLogin) {
                String phone = tvPhone.getText().toString().trim();
                String pass = tvPassWord.getText().toString().trim();
                // The phone must be non-empty and exactly 11 characters after trimming, e.g. "
                // 12345678901 " passes while a 10-digit entry shows the wrong-number toast; the
                // password is checked only once the phone passes.
                if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
                    if (StringUtils.isEmpty(pass)) {
                        UIHelper.showToast(mContext, "密码不能为空!");
                    } else {
                        doLogin(LoginActivity.this, phone, pass);
                    }
                } else {
                    UIHelper.showToast(mContext, "请输入正确的手机号!");
                }
            } else if (v.getId() == R.id.img_back) {
                LoginActivity.this.finish();
            } else if (v.getId() == R.id.umeng_socialize_sina) {
                // way is set before doOauthVerify because the auth result arrives later in
                // authListener, which reads it to choose the server check.
                way = "sina";
                // list.get(2) is Weibo, given the order built in initViews.
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, list.get(2).mPlatform, authListener);
            } else if (v.getId() == R.id.umeng_socialize_wechat) {
                way = "wx";
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, list.get(0).mPlatform, authListener);
            } else if (v.getId() == R.id.umeng_socialize_qq) {
                way = "qq";
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, list.get(1).mPlatform, authListener);
            } else if (v.getId() == R.id.tvRegist) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // Starts registration in a new task and finishes this screen, so going back from
                // registration does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                LoginActivity.this.finish();
            } else if (v.getId() == R.id.forgetPasswrod) {
                SkipActivityUtils.skipActivity(LoginActivity.this, ForgetPasswordActivity.class);
            }
        }
    }

    /**
     * One listener serves all three OAuth requests; it chooses what to do from way, not from the
     * platform argument.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The dialog closes before the server check starts. Weibo returns its id under uid and
            // its token under accessToken, while WeChat and QQ use openid and access_token.
            SocializeUtils.safeCloseDialog(dialog);
            if (way.equals("wx")) {
                VerWX(data.get("openid"), data.get("access_token"), data.get("expires_in"));
            } else if (way.equals("qq")) {
                VerQQ(data.get("openid"), data.get("access_token"), data.get("expires_in"));
            } else if (way.equals("sina")) {
                VerSINA(data.get("uid"), data.get("accessToken"), data.get("expires_in"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // If t.getMessage() is null, string concatenation shows it as the text null.
            UIHelper.showToast(mContext, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            UIHelper.showToast(mContext, "取消了");
        }
    };

    /**
     * Asks the SDK for the user profile of the given platform. On success it opens
     * BindingPhoneNumberActivity with openid, token, expiry, avatar, a type tag and nickname in a
     * Bundle, then finishes. It is reached only from the Ver* success callbacks when the server
     * marks the account as new.
     */
    private void thirdLogin(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The three branches differ only in the type tag and in reading the id from uid
                // for Weibo; since way holds one value, at most one branch runs.
                if (way.equals("wx")) {
                    Intent intent = new Intent(LoginActivity.this, BindingPhoneNumberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", map.get("openid"));
                    bundle.putString("accessToken", map.get("accessToken"));
                    bundle.putString("expiresIn", map.get("expiration"));
                    bundle.putString("avatar", map.get("profile_image_url"));
                    bundle.putString("type", "weixin");
                    bundle.putString("nickname", map.get("screen_name"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }
                if (way.equals("qq")) {
                    Intent intent = new Intent(LoginActivity.this, BindingPhoneNumberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", map.get("openid"));
                    bundle.putString("accessToken", map.get("accessToken"));
                    bundle.putString("expiresIn", map.get("expiration"));
                    bundle.putString("avatar", map.get("profile_image_url"));
                    bundle.putString("type", "qq");
                    bundle.putString("nickname", map.get("screen_name"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }
                if (way.equals("sina")) {
                    Intent intent = new Intent(LoginActivity.this, BindingPhoneNumberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", map.get("uid"));
                    bundle.putString("accessToken", map.get("accessToken"));
                    bundle.putString("expiresIn", map.get("expiration"));
                    bundle.putString("avatar", map.get("profile_image_url"));
                    bundle.putString("type", "sina");
                    bundle.putString("nickname", map.get("screen_name"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                UIHelper.showToast(mContext, "失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                UIHelper.showToast(mContext, "取消了");
            }
        });
    }

    /**
     * Sends phone, password and device IMEI through SerivceFactory.getLogin; the result arrives
     * asynchronously in netCallBack. The 11-character check repeats the click handler's, so other
     * callers are held to the same rule.
     */
    private void doLogin(final Context context, String phoneNumber, String password) {
        if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            UIHelper.showToast(LoginActivity.this, "请填写11位手机号");
            return;
        }
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        INetCallBack netCallBack = new INetCallBack() {
            @Override
            public void success(Object body) {
                LoginUserBean login = (LoginUserBean) body;
                Logger.json(new Gson().toJson(body));
                // Only code 200 closes the screen; any other code delivered to success leaves the
                // user on the form with nothing shown beyond the log.
                if (login.code == 200) {
                    // The JPush alias is set only when the server returned a user id; finish()
                    // runs either way, without waiting for the alias result.
                    if (login.data.user_id != null) {
                        // 设置极光推送别名
                        JPushInterface.setAlias(LoginActivity.this, login.data.user_id, new TagAliasCallback() {
                            @Override
                            public void gotResult(int arg0, String arg1, Set<String> arg2) {
                                Log.d("  绑定极光 ", "[initJPush] 设置别名: arg0:" + arg0 + ",arg1:" + arg1 + ",arg2:" + arg2);
                                // A nonzero result means the alias was not set; it is only logged
                                // here.
                                if (arg0 != 0) {
                                    Log.d("  绑定极光 ", "设置失败，重新设置" + arg0);
                                }
                            }
                        });
                    }
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void fail(Object body) {
                // fail treats the body as a LoginUserBean and shows its msg; a null msg appears as
                // the text null.
                LoginUserBean login = (LoginUserBean) body;
                Logger.json(new Gson().toJson(body));
                UIHelper.showToast(LoginActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object body) {
            }
        };
        // Appending "" turns a null IMEI into the string null instead of passing null.
        new SerivceFactory(context).getLogin(phoneNumber, password, Tools.getImei(this) + "", netCallBack);
    }

    // QQ登录后处理
    private void VerQQ(String userId, String usertoken, String expiresIn) {
        // Packs the OAuth id, token, expiry and IMEI under the server's key names and posts them
        // via getVerificatioQQ. An is_new value of "0" closes the screen; any other value starts
        // thirdLogin for the platform chosen by way.
        Map<String, Object> map = new HashMap<>();
        map.put("openId", userId);
        map.put("token", usertoken);
        map.put("expiresIn", expiresIn);
        map.put("device_no", Tools.getImei(this) + "");
        INetCallBack netCallBack = new INetCallBack() {
            @Override
            public void success(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                Logger.json(new Gson().toJson(body));
                if (login.code == 200) {
                    if (login.data.is_new.equals("0")) {//已绑定
                        LoginActivity.this.finish();
                    } else { // 未绑定
                        // Chooses the platform from way, so a QQ flow reaches thirdLogin with
                        // list.get(1).
                        if (way.equals("wx")) {
                            thirdLogin(list.get(0).mPlatform);
                        } else if (way.equals("qq")) {
                            thirdLogin(list.get(1).mPlatform);
                        }
                    }
                }
            }

            @Override
            public void fail(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                UIHelper.showToast(LoginActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object body) {
            }
        };
        new SerivceFactory(this).getVerificatioQQ(map, netCallBack);
    }

    // 微信登录后处理
    private void VerWX(String userId, String usertoken, String expiresIn) {
        // Same request shape as VerQQ but sent through getVerificatioWX; the response is parsed as
        // VerificatioWx as well.
        Map<String, Object> map = new HashMap<>();
        map.put("openId", userId);
        map.put("token", usertoken);
        map.put("expiresIn", expiresIn);
        map.put("device_no", Tools.getImei(this) + "");
        INetCallBack netCallBack = new INetCallBack() {
            @Override
            public void success(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                Logger.json(new Gson().toJson(body));
                if (login.code == 200) {
                    if (login.data.is_new.equals("0")) { //已绑定
                        LoginActivity.this.finish();
                    } else { // 未绑定
                        // Always index 0, WeChat, without consulting way; thirdLogin still reads
                        // way to build the Bundle.
                        thirdLogin(list.get(0).mPlatform);
                    }
                }
            }

            @Override
            public void fail(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                UIHelper.showToast(LoginActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object body) {
            }
        };
        new SerivceFactory(this).getVerificatioWX(map, netCallBack);
    }

    // 微博登录后处理
    private void VerSINA(String userId, String usertoken, String expiresIn) {
        // Same request shape as VerWX but sent through getVerificatioSINA, with the Weibo uid as
        // openId.
        Map<String, Object> map = new HashMap<>();
        map.put("openId", userId);
        map.put("token", usertoken);
        // The server takes a 10-character expiry; a longer value keeps its first 10 characters,
        // e.g. 1234567890123 becomes 1234567890.
        if (expiresIn.length() == 10) { // 取正确的timestamp 长度为10位数
            map.put("expiresIn", expiresIn);
        } else {
            map.put("expiresIn", expiresIn.substring(0, 10));
        }
        map.put("device_no", Tools.getImei(this) + "");
        INetCallBack netCallBack = new INetCallBack() {
            @Override
            public void success(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                Logger.json(new Gson().toJson(body));
                if (login.code == 200) {
                    if (login.data.is_new.equals("0")) {//已绑定
                        LoginActivity.this.finish();
                    } else { // 未绑定
                        // Index 2 is Weibo; thirdLogin then reads the id from uid.
                        thirdLogin(list.get(2).mPlatform);
                    }
                }
            }

            @Override
            public void fail(Object body) {
                VerificatioWx login = (VerificatioWx) body;
                Logger.json(new Gson().toJson(body));
                UIHelper.showToast(LoginActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object body) {
            }
        };
        new SerivceFactory(this).getVerificatioSINA(map, netCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK finish the authorization started by
        // doOauthVerify and invoke authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the SDK save its own state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * These four fields are filled by login() from stored parameters and read only inside that
     * method.
     */
    String ChatUserbean_reid; // 软硬终端Id
    String currentUserId;
    String userHeadUrl;
    String useralias; // 用户的别名

    /**
     * Builds a JSON message with a header (MODE, REID, CLASS) and a body (name, chat_head, alias,
     * passwd), then sends it through CardApplication's binder. The stored REID is first written
     * back via Tools.updateXinDuSp.
     */
    private void login() {
        ChatUserbean_reid = Tools.getYiZhengParam(this, "ChatUserbean_reid");
        currentUserId = Tools.getYiZhengParam(this, "user_id");
        userHeadUrl = Tools.getYiZhengParam(this, "userhead");
        useralias = Tools.getYiZhengParam(this, "useralias");
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            Tools.updateXinDuSp(this, "ChatUserbean_reid", ChatUserbean_reid + "");
            jsonhead1.put("MODE", "Login/login");
            jsonhead1.put("REID", ChatUserbean_reid);
            jsonhead1.put("CLASS", "android");
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("name", currentUserId + "");
            // An empty head URL is sent as "0" rather than as an empty string.
            if (StringUtils.isEmpty(userHeadUrl)) {
                body1.put("chat_head", "0");
            } else {
                body1.put("chat_head", "" + userHeadUrl);
            }
            body1.put("alias", "" + useralias);
            body1.put("passwd", "123456");
            MianJosn.put("body", body1);
            Log.w("---------------------", "-------------登录数据--------" + MianJosn.toString());
            // When the binder is null, nothing is sent and no error is reported.
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(MianJosn.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
