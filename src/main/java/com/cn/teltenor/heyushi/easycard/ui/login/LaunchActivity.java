/*
 * Runs the app's launch screen: it asks for runtime permissions, waits two seconds on a background
 * thread, then fetches one advertisement and shows its image. A countdown kept on the main-thread
 * handler ticks once a second from the static TIME and opens MainActivity when it reaches zero.
 * The skip button ends the wait at once. Tapping the ad cancels the countdown and opens a detail
 * screen chosen by the stored media_type and link. The destroyed flag and onDestroy keep late
 * network callbacks and pending ticks from touching views or navigating after the activity is
 * gone.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.AdverteBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.AdWebAcitvity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchActivity extends BaseActivity {


    /**
     * Ad image; it loads the picture from the ad response and is the tap target for ad navigation.
     */
    @BindView(R.id.activity_launcher_ad_iv)
    ImageView activity_launcher_ad_iv;
    /**
     * Skip button; it shows the remaining seconds and is hidden until an ad response arrives.
     */
    @BindView(R.id.skipActivity)
    TextView skipActivity;
    /**
     * Routing key from the ad response. It stays null until a successful response carries a
     * non-null media_type, and while it is null a tap on the ad does nothing.
     */
    private String media_type;
    /**
     * URL, plain id or JSON text, depending on media_type.
     */
    private String link;

    public WebSocketClientService.SosWebSocketClientBinder binder;
    public ServiceConnection conn;
    /**
     * Request code for the batched permission request in init, matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
    /**
     * Static, so it outlives a single activity instance; initViews resets it to 6 before each
     * countdown.
     */
    private static int TIME = 6;
    /**
     * Set in onDestroy and checked by the countdown and the ad callback, so neither acts on a
     * finished activity.
     */
    private boolean destroyed;
    /**
     * The field is initialised while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper. Ticks posted from the background ad thread
     * therefore still update views on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // One countdown tick. Starting from 6, ticks show 5, 4, 3, 2 and 1 a second apart,
                // and the sixth tick brings TIME to 0 and calls goHome.
                case 1:
                    if (destroyed) {
                        break;
                    }
                    TIME--;
                    // Each tick schedules the next one only while time remains. Once TIME reaches
                    // 0 no further message is posted, so the chain ends with a single goHome.
                    if (TIME > 0) {
                        skipActivity.setText("跳 过 " + TIME + "s");
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        Log.e("Time=  ", String.valueOf(TIME));
                        goHome();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.lancherview;
    }

    /**
     * Makes the status bar transparent with content drawn beneath it, dims the skip button, and
     * starts the delayed ad load off the UI thread.
     */
    @Override
    protected void initViews() {
        // The countdown state is static, so it must be restored here, or a relaunch in the same
        // process would start from whatever value the last run left.
        TIME = 6;
        // 5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //把整个状态栏置空
            //****注意 但是这样的话状态栏黑色字体 在白底的 界面 就没办法很清楚的看到**
            // 所以当设置此项时  statusBarBg 最好设置为#1A000000
            getWindow().setStatusBarColor(Color.TRANSPARENT);


        }

        //设置跳动按钮透明度
        skipActivity.getBackground().setAlpha(128);
        // 启动广告
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This sleep blocks only the background thread, so the launch layout stays on
                    // screen for two seconds before the ad request starts.
                    Thread.sleep(2000);
                    advertising();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    @Override
    protected void initListener() {
        skipActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });

        activity_launcher_ad_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // media_type 内容类型0：链接、橙驿站资讯1：橙驿站详情2：代理商详情3：热门产品详情
                // link 链接地址或rid

                if (media_type != null) {
                    // Stops the pending countdown so the timer cannot also call goHome after a
                    // detail screen has been opened.
                    handler.removeMessages(1);
                    switch (media_type) {
                        // Type 0 passes the link unchanged as a "url" extra to the in-app web
                        // screen.
                        case "0":
                            Intent intent = new Intent(LaunchActivity.this, AdWebAcitvity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", link);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;

                        // Type 1 parses the link as JSON with id, server_id and tindex, and
                        // forwards all three as extras. The extras use the key project_id for the
                        // id.
                        case "1":
                            // {"id":14,"server_id":1,"tindex":1}

                            JSONObject pa = JSONObject.parseObject(link);
                            String id = pa.getString("id");
                            String server_id = pa.getString("server_id");
                            String tindex = pa.getString("tindex");
                            // Each server_id check is a separate if, and at most one can match. A
                            // value outside all three groups starts nothing and does not finish
                            // the activity.
                            if (server_id.equals("2")) {
                                // 2商家产权转让-----橙资讯详情页
                                Intent intent2 = new Intent(LaunchActivity.this, CompanyTransferInforamtionActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("project_id", id);
                                bundle2.putString("server_id", server_id);
                                bundle2.putString("tindex", tindex);
                                intent2.putExtras(bundle2);
                                startActivity(intent2);
                                finish();
                            }
                            if (server_id.equals("4")) {
                                // 4股权转让-----产权详情面
                                Intent intent4 = new Intent(LaunchActivity.this, EquitTransferActivity.class);
                                Bundle bundle4 = new Bundle();
                                bundle4.putString("project_id", id);
                                bundle4.putString("server_id", server_id);
                                bundle4.putString("tindex", tindex);
                                intent4.putExtras(bundle4);
                                startActivity(intent4);
                                finish();
                            }

                            // These listed server_id values share the hot-information detail
                            // screen. Any new value needs adding here to get that behaviour.
                            if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19")  || server_id.equals("25")
                                     || server_id.equals("11")   || server_id.equals("31")   || server_id.equals("32")   || server_id.equals("51")
                                     || server_id.equals("45")   || server_id.equals("52")   || server_id.equals("20")   || server_id.equals("53")
                                     || server_id.equals("47")   || server_id.equals("48")   || server_id.equals("46")   || server_id.equals("17")
                                     || server_id.equals("18")   || server_id.equals("34")   || server_id.equals("33")   || server_id.equals("49") || server_id.equals("50")
                                    ) {
                                // 其余资讯类型统一进入热门资讯详情
                                Intent intent3 = new Intent(LaunchActivity.this, HotInforDetailActivity.class);
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("project_id", id);
                                bundle3.putString("server_id", server_id);
                                bundle3.putString("tindex", tindex);
                                intent3.putExtras(bundle3);
                                startActivity(intent3);
                                finish();
                            }
                            break;

                        // For type 2 the link is an id itself, passed as service_id without
                        // parsing.
                        case "2":
                            //2:代理商详情面
                            Intent agentDetail = new Intent(LaunchActivity.this, AgentDetailActvity.class);
                            Bundle agentDetailbanle = new Bundle();
                            agentDetailbanle.putString("service_id", link);
                            agentDetail.putExtras(agentDetailbanle);
                            startActivity(agentDetail);
                            finish();
                            break;
                        // For type 3 the link is passed as product_id.
                        case "3":
                            //3:产品详情
                            Intent productDetail = new Intent(LaunchActivity.this, AgentServiceDetailActivity.class);
                            Bundle incubatorbundle = new Bundle();
                            incubatorbundle.putString("product_id", link);
                            productDetail.putExtras(incubatorbundle);
                            startActivity(productDetail);
                            finish();
                            break;
                        default:
                            break;

                    }
                }
            }
        });
    }

    @Override
    public void initDatas() {
        init();
    }

    /**
     * Opens the main screen and then finishes, so Back does not return to the launch screen. It is
     * reached from the skip button or from the last countdown tick.
     */
    private void goHome() {
    SkipActivityUtils.skipActivity(LaunchActivity.this, MainActivity.class);
    finish();
    }

    /**
     * On M and above, init collects every entry of permissions not yet granted into
     * mPermissionList and requests them in one dialog batch under code 2. Nothing is requested
     * when all are already granted.
     */
    public void init() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(LaunchActivity.this,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            /** 判断是否为空 */
            if (!mPermissionList.isEmpty()) {
                // Turns the list into the array form that requestPermissions expects.
                String[] permission = mPermissionList
                        .toArray(new String[mPermissionList.size()]);
                ActivityCompat.requestPermissions(this, permission,
                        MY_PERMISSIONS_REQUEST_CALL_CAMERA);
            }
        }
        // WRITE_EXTERNAL_STORAGE is checked again under its own request code 1 only below M, since
        // on M and above the batch above already requests it.
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * Permissions checked on M and above. The order matters only because results in
     * onRequestPermissionsResult arrive index by index against the requested subset.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.CAMERA};

    /**
     * Filled by init with ungranted permissions; it is only appended to.
     */
    List<String> mPermissionList = new ArrayList<>();
    int REQUEST_TAKE_PHOTO_PERMISSION = 1;

    /**
     * Results arrive parallel to the requested array, so grantResults[i] belongs to
     * permissions[i].
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // The rationale check is true only when the user denied without choosing not
                    // to be asked again. A permanently denied permission therefore gets no toast,
                    // and each other denied one gets its own toast.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(LaunchActivity.this, permissions[i]);
                    if (showRequestPermission) {
                        UIHelper.showToast(LaunchActivity.this, "权限未申请"); // 权限申请不成功
                    }
                }
            }
        }
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {// 拍照权限
            // An empty result array, which arrives when the request is interrupted, counts as a
            // failure here as well.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "拍照权限获取失败 ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on the background thread from initViews. Without a network connection it skips the
     * request and starts the countdown directly. Otherwise it requests the ad list with a single
     * keyword parameter, and the callbacks start the countdown.
     */
    private void advertising() {

        //类型格式
        final Map<String, Object> map = new HashMap<>();
        map.put("keyword", "begin");

        // Logs the request parameters as JSON before deciding whether to send them.
        Logger.json(new Gson().toJson(map));
        if (!Tools.isNetworkConnected(this)) {
            Message message = handler.obtainMessage(1);
            handler.sendMessageDelayed(message, 1000);
        } else {
            new SerivceFactory(LaunchActivity.this).adList(map, new INetCallBack() {

                @Override
                public void success(Object value) {
                    // The response may arrive after the user has left. Returning early avoids
                    // loading into views of a destroyed activity.
                    if (destroyed) {
                        return;
                    }

                    AdverteBean model = (AdverteBean) value;
                    Logger.json(new Gson().toJson(value));
                    skipActivity.setVisibility(View.VISIBLE);
                    // A response without data leaves the ad area empty. The skip button is still
                    // shown and the countdown still runs.
                    if (model.data != null) {
                        // 不模糊 动图
                        // 判断是否是gif动画
                        if (model.data.path.contains(".gif")) {
                            // The type is chosen by a substring test on the path, so any path
                            // containing ".gif" is decoded as an animation. Otherwise it loads as
                            // a still image.
                            Glide.with(LaunchActivity.this)
                                    .load(model.data.path)
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(activity_launcher_ad_iv);

                        } else {
                            Glide.with(LaunchActivity.this)
                                    .load(model.data.path)
                                    .into(activity_launcher_ad_iv);
                        }

                        // media_type and link are stored together, so a tap never sees a link from
                        // one ad paired with a type from another.
                        if (model.data.media_type != null) {
                            media_type = model.data.media_type;
                            link = model.data.link;
                        }

                    }
                }

                // On failure the countdown starts anyway, so the user still reaches the main
                // screen without an ad.
                @Override
                public void fail(Object value) {
                    AdverteBean bean = (AdverteBean) value;
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }

                // The countdown is started from here and from fail, not from success.
                @Override
                public void complete(Object value) {

                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Clears every pending tick, so a queued countdown message cannot open MainActivity after
        // the launch screen is closed.
        handler.removeCallbacksAndMessages(null);
    }
}
