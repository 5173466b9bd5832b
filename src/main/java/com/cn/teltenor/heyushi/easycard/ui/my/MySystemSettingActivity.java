/*
 * Runs the system settings screen: a notification toggle kept in preferences, an image-cache size
 * readout with a clear action, a logout confirmation that calls the server, and a self-update
 * path. initDatas measures the cache and asks the server for the latest version. The reply sets
 * the version label, and a tap on that label starts the update only when it reads as a newer
 * version. Cache work and the download each run on background threads and report back through two
 * Handlers by message code, so every view update happens on the main thread. The update runs in
 * this order: confirm dialog, progress dialog, download, then install.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerionAppBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.manager.DataCleanManager;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SDCard;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MySystemSettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.VersionAppTv)
    TextView VersionAppTv;

    @BindView(R.id.isNoticeLayout)
    LinearLayout isNoticeLayout;

    @BindView(R.id.checkBoxSetting)
    CheckBox checkBoxSetting;
    private SysMSgDao sysMSgDao;

    public ChatDbManager mChatDbManager;

    @BindView(R.id.clearCacheLayout)
    LinearLayout clearCacheLayout;
    @BindView(R.id.clearCacheTv)
    TextView clearCacheTv;
    private File cacheFile;  //图片加载缓存目录

    @BindView(R.id.VersionAppLayout)
    LinearLayout versionAppLayout;

    @BindView(R.id.userExitNumber)
    Button BtnExit;

    private String downUrl;
    private Context context;
    @Override
    public int getLayoutId() {
        return R.layout.systemsettingview;
    }

    @Override
    protected void initViews() {
        title.setText("系统设置");
        context = this;
        mChatDbManager=new ChatDbManager();
        // Restores the toggle from preference key "1": a stored "1" means checked, any other
        // stored value means unchecked, and no stored value defaults to checked.
        String checkbox= Tools.getYiZhengParam(this,"1");
        if(checkbox != null){
            if( checkbox.equals("1")){
                checkBoxSetting.setChecked(true);
            }else{
                checkBoxSetting.setChecked(false);
            }
        }else{
            checkBoxSetting.setChecked(true);
        }
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clearCacheLayout.setOnClickListener(this);
        // Logout first asks for confirmation, and only the dialog's success callback goes on. It
        // reads the stored "l" value, splits it on commas and logs fields 2 and 3 as coordinates
        // before calling doLoginOut.
        BtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "退出提示";
                String text = "您确定要退出当前账号吗？";
                new PopWindowEvent().ShowDeteleDialogFragment(MySystemSettingActivity.this, text, title, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        String L= Tools.getYiZhengParam(MySystemSettingActivity.this,"l");
                        if (!StringUtils.isEmpty(L)){
                            String [] strings =L.split(",");
                            String lat = strings[3];
                            String lon = strings[2];
                            Log.e("--- 经纬度",lon+"  "+lat);
                        }
                        doLoginOut();
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

            }
        });
        // Saves the toggle under the same key that initViews reads, "1" for on and "2" for off, so
        // a later visit restores the same state.
        checkBoxSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    UIHelper.showToast(MySystemSettingActivity.this,"消息通知已开启");
                    Tools.updateXinDuSp(MySystemSettingActivity.this,"1","1");
                }else{
                    UIHelper.showToast(MySystemSettingActivity.this,"消息通知已关闭");
                    Tools.updateXinDuSp(MySystemSettingActivity.this,"1","2");
                }
            }
        });
        versionAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text doubles as state. It shows the new-version text only after
                // getVersion found a higher server version and set downUrl, so any other text,
                // including the plain version code shown before the reply, only shows the
                // up-to-date toast.
                if(VersionAppTv.getText().equals("有新版本")){
                    LoadDownApk(downUrl);
                }else{
                    UIHelper.showToast(MySystemSettingActivity.this,"已是最新版本,无需更新");
                }
            }
        });
    }

    /**
     * Asks the server to end the session. Only a reply with code 200 clears local state and opens
     * the login screen; any other successful reply leaves the user here, and a failure shows the
     * server's msg as a toast.
     */
    private void doLoginOut() {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getLoginOut(new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity paramEntity = (ParamEntity)value;
                Logger.json(new Gson().toJson(value));
                if(paramEntity.code == 200){
                    // clearXinDuSp runs first so the two keys written right after it survive the
                    // wipe; in the reverse order the clear would erase them again.
                    Tools.clearXinDuSp(MySystemSettingActivity.this);
                    Tools.updateXinDuSp(MySystemSettingActivity.this,"ChatUserbean_reid","");
                    Tools.updateXinDuSp(MySystemSettingActivity.this,"login_secrect","1");
                    // finish removes settings from the back stack, so pressing back on the login
                    // screen does not return to this screen after logout.
                    SkipActivityUtils.skipActivity(MySystemSettingActivity.this,LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void fail(Object value) {
                ParamEntity paramEntity = (ParamEntity)value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(MySystemSettingActivity.this,""+paramEntity.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
    /**
     * Sends lng from L, lat from E and status "0" to the position endpoint and logs the request;
     * both callbacks only log the reply.
     */
    private void position(String E ,String L) {
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("lng",L);
        params.put("lat",E);
        params.put("status","0");

        Logger.json(new Gson().toJson(params));
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.position(params, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity paramEntity = (ParamEntity)value;
                Logger.json(new Gson().toJson(value));

            }

            @Override
            public void fail(Object value) {
                ParamEntity paramEntity = (ParamEntity)value;
                Logger.json(new Gson().toJson(value));

            }

            @Override
            public void complete(Object value) {

            }
        });

    }
    @Override
    public void initDatas() {
        // Glide keeps its default disk cache in this folder inside the app cache dir, so the size
        // of this folder is the figure shown as the image cache.
        cacheFile = new File(getCacheDir(), "image_manager_disk_cache");
        sendCacherSize();
        getVersion();
        // Shows the local version code as a placeholder. getVersion replies asynchronously and
        // replaces this text, so what the label shows depends on whether the reply has arrived.
        VersionAppTv.setText(""+UIHelper.getVersionCode(this));
    }

    /**
     * 清除缓存
     */

    Handler mhandleres = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 230914 starts a clear, and 230916 carries a measured size as a Long in obj.
            // handleMessage runs on the main thread, so the clear itself is pushed to a new
            // thread.
            switch (msg.what) {
                case 230914:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide requires clearDiskCache to run off the main thread, which is
                            // why this call sits inside the worker thread.
                            Glide.get(MySystemSettingActivity.this).clearDiskCache();
                            // Also deletes the app's folder on external storage, keeping entries
                            // named db, then re-measures. Only the Glide folder is measured, so
                            // files deleted here do not change the number shown.
                            if (SDCard.SDCardExist(MySystemSettingActivity.this)) {
                                File file = new File(SDCard.getSDCardPath(MySystemSettingActivity.this), "/yizheng/");
                                deleteAllFilesOfDir(file);
                            }
                            sendCacherSize();
                        }
                    }).start();
                    break;
                case 230916:
                    // obj was boxed from a long in sendCacherSize, so the cast unboxes it;
                    // FormetFileSize turns the byte count into the displayed text.
                    long cacherSize = (long) msg.obj;
                    clearCacheTv.setText(DataCleanManager.FormetFileSize(cacherSize));
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 获取版本
     */
    private  void  getVersion(){
        new SerivceFactory(this).getAppVersion(new INetCallBack() {
            @Override
            public void success(Object value) {
                VerionAppBean Account = (VerionAppBean) value;
                Logger.json(new Gson().toJson(value));
                if(!StringUtils.isEmpty(Account.data.version)){
                    int localvwesion = UIHelper.getVersionCode(MySystemSettingActivity.this);
                    // The server version is split on dots, and only its third part is compared
                    // with the local version code. For "1.2.15" the parsed value is 15, so a local
                    // code of 14 marks a new version and 15 or more marks it up to date. An empty
                    // version leaves the label unchanged.
                    int url_version = Integer.parseInt(Account.data.version.split("\\.")[2]);
                    if(url_version>localvwesion){
                        VersionAppTv.setText("有新版本");
                        VersionAppTv.setTextColor(getResources().getColor(R.color.red));
                        // downUrl is set only on this branch, which is also the only case in which
                        // the label lets LoadDownApk run.
                        downUrl = Account.data.url.replaceAll("\\/","/");
                        Log.d("Card--url",downUrl);

                    }else{
                        VersionAppTv.setText("已是最新版本");
                        VersionAppTv.setTextColor(getResources().getColor(R.color.red));
                    }
                }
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
     * Confirms the update with the shared dialog; only its success callback opens the progress
     * dialog, which starts the download from downUrl.
     */
    private void LoadDownApk(String url) {
        String title = "更新提示";
        String text = "您确定要进行易证更新吗？";
        new PopWindowEvent().ShowDeteleDialogFragment(this, text, title, new INetCallBack() {
            @Override
            public void success(Object value) {
                showDownloadDialog();
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clearCacheLayout:
                // The clear-cache row is the only id handled here; the message makes the handler
                // start the clear on a worker thread.
                mhandleres.sendEmptyMessage(230914);
                break;
        }
    }
    /**
     * 删除文件夹及其内容（跳过名为 db 的条目）
     */
    public void deleteAllFilesOfDir(File path) {
        // Recurses depth first: a file is deleted directly, and a directory has each child
        // removed, except entries named db at any depth, before the directory itself is deleted.
        // File.delete fails on a non-empty directory, so any directory still holding a db entry
        // stays in place, along with each of its parents.
        if (!path.exists())
            return;
        if (path.isFile()) {
            path.delete();
            return;
        }
        File[] files = path.listFiles();
        for (int i = 0; i < files.length; i++) {
            if(!"db".equals(files[i].getName())){
                deleteAllFilesOfDir(files[i]);
            }
        }
        path.delete();
        return;
    }

    /**
     * 发送缓存大小更新
     */
    private void sendCacherSize() {
        // Sums the Glide cache folder on a worker thread because walking files is disk work. It
        // hands the total to mhandleres as message 230916 so the TextView is set on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long imageCache = DataCleanManager.getFileSize(cacheFile);
                Message msg = mhandleres.obtainMessage();
                msg.what = 230916;
                msg.obj = imageCache;
                mhandleres.sendMessage(msg);
            }
        }).start();
    }


    /***************************************************************************************************/
    /***************************************************************************************************/
    /*******************************更新------版本********************************************************/
    /***************************************************************************************************/
    /***************************************************************************************************/
    /**
     * 下载新版本提示框
     */
    private Dialog mDownloadDialog;
    private ProgressBar mProgressBar;
    private int mProgress;
    /**
     * Builds the progress dialog and keeps mProgressBar for the progress handler. Cancel sets
     * mIsCancel, which the download loop checks before each read.
     */
    protected void showDownloadDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("下载中");
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_progress1, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.id_progress);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mIsCancel = true;
            }
        });
        mDownloadDialog = alertDialogBuilder.create();
        mDownloadDialog.show();
        // Reset before the download starts so that a cancel from an earlier download does not stop
        // this one at once.
        mIsCancel = false;
        downloadAPK();//执行下载
    }
    private boolean mIsCancel = false;
    /**
     * Folder chosen by the download thread. installAPK rebuilds the file path from it, so
     * installAPK depends on downloadAPK having set it first.
     */
    private String mSavePath;
    /**
     * Used as the downloaded file's name; it takes no part in the version check.
     */
    private String mVersion_name = "1.0";

    /**
     * 下载apk
     */
    private void downloadAPK() {
        // Runs on a worker thread and reports to mUpdateProgressHandler: code 1 for progress, 2
        // when the stream ends and 3 on any exception. When external storage is not mounted,
        // nothing is downloaded and no message is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                try {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdpath = getExternalFilesDir(null) + "/";//本应用自己的目录，别的应用换不了安装包
                        mSavePath = sdpath + "jikedownload";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        URL url = new URL(downUrl);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        // The total size comes from the Accept-Length response header. If the
                        // server omits that header, get returns null, the chain throws, and the
                        // catch sends code 3.
                        int length = Integer.parseInt(conn.getHeaderFields()
                                .get("Accept-Length").get(0).toString());
                        Log.d("-----length", String.valueOf(length));
                        File apkFile = new File(mSavePath, mVersion_name);
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        // Reads 1024-byte chunks until the stream ends or Cancel sets mIsCancel.
                        // Progress is the percent of bytes read so far: 512000 of 1024000 bytes
                        // gives 50. On cancel the loop just ends, so no install message is sent
                        // and the partial file stays on disk.
                        while (!mIsCancel) {
                            int numread = is.read(buffer);
                            count += numread;
                            mProgress = (int)(((float)count / length)*100);
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // read returns -1 at end of stream. This check comes after the
                            // progress update, and code 2 then makes the handler dismiss the
                            // dialog and install.
                            if (numread < 0) {
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mUpdateProgressHandler.sendEmptyMessage(3);
                } finally {
                    // Each close has its own try so that one failure does not skip the others;
                    // this also covers the exception path, where the closes in the try block were
                    // never reached.
                    try {
                        if (fos != null) fos.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (is != null) is.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }
    /**
     * Created on the main thread, so every code from the worker is handled there: 1 copies
     * mProgress into the bar, 2 dismisses the dialog and installs, and 3 dismisses it and shows a
     * toast.
     */
    private Handler mUpdateProgressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mProgressBar.setProgress(mProgress);
                    break;
                case 2:
                    mDownloadDialog.dismiss();
                    installAPK();
                    break;
                case 3:
                    mDownloadDialog.dismiss();
                    UIHelper.showToast(MySystemSettingActivity.this, "下载失败");
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Opens the system package installer for the downloaded file and does nothing if the file is
     * missing. From API 24 on, a plain file URI cannot be shared with another app, so a
     * FileProvider content URI is used with a read grant; its authority must match a provider
     * declared in the app manifest. Earlier versions get a file URI and FLAG_ACTIVITY_NEW_TASK.
     */
    protected void installAPK() {
        File apkFile = new File(mSavePath, mVersion_name);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {  //如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, "com.cn.teltenor.heyushi.easycard.fileprovider", new File(apkFile.toString()));
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(apkFile.toString())),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
