/*
 * Shows whether the user's WeChat, QQ and Weibo accounts are bound and lets the user bind or
 * unbind each one. At start, initDatas asks the server for the three bind states and sets each
 * row's label to the unbound text ("立即绑定") or the bound text ("已绑定"). A tap reads that label to
 * choose a path. Binding asks for confirmation, runs Umeng OAuth for that platform, and
 * authListener passes the returned id, token and expiry to getBind, which posts them to the
 * server. Unbinding goes through cancleBind, which asks for confirmation and then posts only the
 * type. The field way links each tap to the OAuth callback that comes later.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Binding;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BindAccountBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

public class MyBindAccountActivity  extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.BindingWeiXinLayout)
    LinearLayout BindingWeiXinLayout;
    @BindView(R.id.BindingWeiXinTv)
    TextView BindingWeiXinTv;
    @BindView(R.id.BindingQQLayout)
    LinearLayout BindingQQLayout;
    @BindView(R.id.BindingQQTv)
    TextView BindingQQTv;
    @BindView(R.id.BindingWeiboLayout)
    LinearLayout BindingWeiboLayout;
    @BindView(R.id.BindingWeiboTv)
    TextView BindingWeiboTv;
    /**
     * Shown by authListener.onStart and closed in each of its other three callbacks through
     * Umeng's safe helpers.
     */
    private  android.app.ProgressDialog dialog;
    /**
     * Holds the last tapped platform: "weixin", "qq" or "sina". The auth callback reads this
     * field when it runs, not the value it had at tap time. It is also sent to the server as
     * "type".
     */
    private String way;

    @Override
    public int getLayoutId() {
        return R.layout.bindaccountview;
    }

    @Override
    protected void initViews() {
        title.setText("账号绑定");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

        // The dialog has to exist before any OAuth can start, because authListener shows and
        // closes it without a null check.
        dialog = new android.app.ProgressDialog(this);
        // The labels keep their layout text until this request succeeds. If it fails the rows are
        // disabled.
        getBindAccount();
        // Listeners are attached right after the request is started, so a tap before the response
        // arrives acts on whatever text the label shows at that moment.
        BindingWeiXinLayout.setOnClickListener(this);
        BindingQQLayout.setOnClickListener(this);
        BindingWeiboLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BindingWeiXinLayout:
                way = "weixin";
                // The label text is the only record of bind state here: the unbound text leads to
                // binding and any other text leads to unbinding.
                if (BindingWeiXinTv.getText().equals("立即绑定")) {
                    // Only the confirm callback (success) starts OAuth. The other two callbacks
                    // are empty, so nothing changes unless the user confirms.
                    new PopWindowEvent().ShowDeteleDialogFragment(this, "您确定绑定微信账号?", "绑定第三方帐号", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            UMShareAPI.get(MyBindAccountActivity.this).doOauthVerify(MyBindAccountActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });

                } else {

                    // cancleBind shows its own confirmation before anything is sent.
                    cancleBind(way);
                }
                break;
            case R.id.BindingQQLayout:
                way = "qq";
                if (BindingQQTv.getText().equals("立即绑定")) {
                    new PopWindowEvent().ShowDeteleDialogFragment(this, "您确定绑定QQ账号?", "绑定第三方帐号", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            UMShareAPI.get(MyBindAccountActivity.this).doOauthVerify(MyBindAccountActivity.this, SHARE_MEDIA.QQ, authListener);
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });

                } else {
                    cancleBind(way);
                }
                break;
            case R.id.BindingWeiboLayout:
                way = "sina";
                if (BindingWeiboTv.getText().equals("立即绑定")) {
                    new PopWindowEvent().ShowDeteleDialogFragment(this, "您确定绑定新浪账号?", "绑定第三方帐号", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            UMShareAPI.get(MyBindAccountActivity.this).doOauthVerify(MyBindAccountActivity.this, SHARE_MEDIA.SINA, authListener);
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else {
                    cancleBind(way);
                }
                break;
        }
    }

    /**
     * Shared by all three platforms. It tells them apart by the way field, not by the platform
     * argument.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // WeChat and QQ return their id as "openid" and their expiry as it is.
            if (way.equals("weixin")) {
                getBind(data.get("openid"), data.get("access_token"), data.get("expires_in"), way);

            } else if (way.equals("qq")) {
                getBind(data.get("openid"), data.get("access_token"), data.get("expires_in"), way);
            } else if (way.equals("sina")) {
                // Weibo returns its id under "uid", and only the first ten characters of the
                // expiry are sent. For example, a 13-character value keeps characters 0 to 9.
                getBind(data.get("uid"), data.get("access_token"), data.get("expires_in").substring(0,10), way);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // The throwable's message is shown directly, so the user sees whatever text the
            // library put in it.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * For each of qq, weixin and sina in the response, "0" gives the unbound label and any other
     * value gives the bound label.
     */
    private void getBindAccount() {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getUserBindAccount(new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                BindAccountBean Account = (BindAccountBean) value;
                if (Account.data.qq.equals("0")) {
                    BindingQQTv.setText("立即绑定");
                } else {
                    BindingQQTv.setText("已绑定");
                }
                if (Account.data.weixin.equals("0")) {
                    BindingWeiXinTv.setText("立即绑定");
                } else {
                    BindingWeiXinTv.setText("已绑定");
                }
                if (Account.data.sina.equals("0")) {
                    BindingWeiboTv.setText("立即绑定");
                } else {
                    BindingWeiboTv.setText("已绑定");
                }
            }

            @Override
            public void fail(Object value) {
                // On failure all three rows are disabled, so no bind or unbind can start while the
                // real state is unknown.
                BindingWeiXinLayout.setEnabled(false);
                BindingQQLayout.setEnabled(false);
                BindingWeiboLayout.setEnabled(false);
                UIHelper.showToast(mContext,"获取绑定状态失败");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Sends the OAuth result to the server. On success only the label for type flips to bound. On
     * failure the server's msg is shown if it is non-null.
     */
    private void getBind(String openid, String token2,String expiresIn,String type) {
        // The final copy lets the callback choose the label from the type passed in, even if the
        // user has tapped another row before the response arrives.
        final String bindType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openid);
        map.put("token", token2);
        map.put("expiresIn", expiresIn);
        map.put("type", way);
        Logger.json(new Gson().toJson(map));
        SerivceFactory getLylSelectService = new SerivceFactory(this);
        getLylSelectService.getUserBind(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Binding binding = (Binding) value;
                // These are separate ifs, but at most one can match because bindType holds a
                // single string.
                if (bindType.equals("qq")){
                    BindingQQTv.setText("已绑定");
                    UIHelper.showToast(mContext,"QQ绑定成功");
                }if (bindType.equals("weixin")){
                    BindingWeiXinTv.setText("已绑定");
                    UIHelper.showToast(mContext,"微信绑定成功");
                }if (bindType.equals("sina")){
                    BindingWeiboTv.setText("已绑定");
                    UIHelper.showToast(mContext,"微博绑定成功");
                }

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // The failure value is cast to Binding. A toast appears only when the server gave
                // a msg.
                Binding Account = (Binding) value;
                if (Account.msg != null) {
                    UIHelper.showToast(mContext,Account.msg);
                }
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    private void cancleBind(String type){
        final String bindType = type;
        // Only "qq", "weixin" and "sina" set a display name for the confirmation text.
        String name= null;
        if (type.equals("qq")){
            name="QQ";
        }if (type.equals("weixin")){
            name="微信";
        }if (type.equals("sina")){
            name="新浪";
        }
        new PopWindowEvent().ShowDeteleDialogFragment(this, "您确定解除"+name+"的绑定?", "解除绑定", new INetCallBack() {
            @Override
            public void success(Object value) {
                // The unbind request is built and sent only after the user confirms, and it
                // carries nothing but the type.
                Map<String, Object> map = new HashMap<>();
                map.put("type", bindType);
                SerivceFactory getLylSelectService = new SerivceFactory(MyBindAccountActivity.this);
                getLylSelectService.cancleUserBind(map, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        Binding binding = (Binding) value;
                        // On success the label goes back to the unbound text, so the next tap on
                        // that row starts binding again.
                        if (bindType.equals("qq")){
                            BindingQQTv.setText("立即绑定");
                            UIHelper.showToast(mContext,"QQ解绑成功");}
                        if (bindType.equals("weixin")){
                            BindingWeiXinTv.setText("立即绑定");
                            UIHelper.showToast(mContext,"微信解绑成功");
                        }if (bindType.equals("sina")){
                            BindingWeiboTv.setText("立即绑定");
                            UIHelper.showToast(mContext,"新浪解绑成功");
                        }
                    }

                    @Override
                    public void fail(Object value) {
                        // This mirrors getBind's failure path: the server's msg is shown only when
                        // it is non-null.
                        Binding Account = (Binding) value;
                        if (Account.msg != null) {
                            UIHelper.showToast(mContext,Account.msg);
                        }
                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Passes results on to UMShareAPI, which needs them to complete the OAuth started by
     * doOauthVerify and then call authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Lets UMShareAPI save its own state, so an OAuth in progress can continue if the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
