/*
 * Hosts a web form in a WebView where the user publishes a service entry, and supplies the native
 * pieces the page asks for through a JavaScript bridge named "index". initViews reads server_id,
 * project_id and tindex from the launching Intent, picks the page route in init, and pushes the
 * login token into the page after every page load. Calls from the page open a multi-image picker
 * or a system content chooser. Chosen images are either uploaded at once or first loaded into the
 * mosaic editor, which replaces the WebView on screen until Save is pressed. Upload results go
 * back to the page as server image URLs passed to its JavaScript callbacks, and most bridge calls
 * close the activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACom;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACommon;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AADate;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPublishEitor extends BaseActivity{

    /**
     * The generated binding class injects these views. mWebView and ll_options are toggled so that
     * only one of them is visible at a time: the page, or the editing options.
     */
    @BindView(R.id.webviewNotice)
    WebView mWebView;
    @BindView(R.id.mosaic)
    MosaicView mosaic;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.bt_clear)
    Button btClear;
    @BindView(R.id.bt_save)
    Button btSave;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    /**
     * Upper limit for one multi-select session. The picker's maximum is this value minus
     * leftOverIcon1, and results for requestCode 1002 are handled only while this value equals 6.
     */
    private int leftOverIcon = 6;
    /**
     * Count reported by the page through the "number" field in WebViewSelection. For example, 2
     * leaves 6 - 2 = 4 picks in the picker.
     */
    private int leftOverIcon1;
    private int compressIndex;
    private boolean isStopCompress;
    /**
     * Local paths in the latest batch sent for upload. A new list is made on every save and on
     * every multi-select result.
     */
    private ArrayList<String> imagePaths;
    /**
     * Rebuilt from imagurl on each successful multi-image upload, in the same order the server
     * returned the URLs.
     */
    private ArrayList<String> images;
    /**
     * URL returned by the last single-image upload, which is also passed to CallBackVague.
     */
    String imagePath;
    /**
     * Path of the image loaded into the mosaic editor, with "/raw" removed. When the editor's save
     * returns no path, this is uploaded instead.
     */
    String imagepath_mosic;
    /**
     * Its current objects are given to the picker as the already-selected list, and it is
     * refreshed with each multi-select result.
     */
    private GeneralAdapter baseAdapter;
    /**
     * These three values come from the launching Intent and are appended unchanged to the page
     * URL's query.
     */
    private String service_id;
    private String project_id;
    private String tindex;
    /**
     * Raw URL array from the last multi-image upload response.
     */
    public String[] imagurl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initViews() {
        // The adapter is created before any picker can open, because startImageSelectActivity
        // reads its objects.
        baseAdapter = new PushImageAdapter(mContext);

        mWebView.setVisibility(View.VISIBLE);
        ll_options.setVisibility(View.GONE);

        // service_id must be non-null, because a switch on a null String throws
        // NullPointerException in init.
        service_id = getIntent().getStringExtra("server_id");
        project_id = getIntent().getStringExtra("project_id");
        tindex = getIntent().getStringExtra("tindex");

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for two things: the page's calls into "index", and the javascript:
        // URLs used to return tokens and upload results.
        webSettings.setJavaScriptEnabled(true);
        // Exposes the @JavascriptInterface methods of WebViewOnItemClick to the page as
        // index.methodName().
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");

        /**
         * 自适应屏幕
         */
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Cache and form data are cleared, and caching is turned off, so each visit fetches the
        // page fresh.
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true makes the WebView drop the navigation. A URL with any other host, or
            // with no host (getHost gives null, so equals is false), is not loaded here and is not
            // opened anywhere else.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //别的站点的页面不在此打开，拿不到 token 和 index
                return !"api.service.example".equals(Uri.parse(url).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // This runs after every finished load, so the token is pushed again each time. The
                // page must define a global getToken function for the call to do anything.
                String token = Tools.getYiZhengParam(MyPublishEitor.this, "token");
                mWebView.loadUrl("javascript:getToken('" + token + "')");
            }
        });



        // The page is loaded only after the client and bridge are installed, so the first page
        // already receives the token and can call index.
        init(service_id);
        //清空画布
        btClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Wipes the canvas and leaves erase mode off before the next edit.
                mosaic.clear();
                mosaic.setErase(false);
            }
        });

        //保存图片
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When save gives no path, the source path stored at pick time is uploaded
                // instead. Either way exactly one path is uploaded and the page is shown again.
                String path=mosaic.save();


                if (path==null){
                    imagePaths = new ArrayList<>();
                    // Collapses doubled slashes; for example "/a//b.jpg" becomes "/a/b.jpg".
                    String p=imagepath_mosic.replaceAll("//","/");
                    Log.e("---path1",p);
                    String p1=p.replaceAll("/","\\/");
                    Log.e("---path2",p1);
                    imagePaths.add(p1);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);

                }else {
                    imagePaths = new ArrayList<>();
                    Log.e("---path",path);
                    imagePaths.add(path);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                }

            }
        });


    }

    /**
     * Maps the service id to a page route. Every case loads the same host and the same query
     * (server_id, tindex, project_id) with a different route; for example "2" loads companySale
     * with server_id=2. Unknown ids reach default and load nothing, so the WebView stays blank.
     */
    private void init(String sercive_id) {
        switch (sercive_id) {
            case "2":
                /**
                 * 企业出售
                 */
                mWebView
                        .loadUrl("http://api.service.example/index.html#/releaseClass/companySale?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);

                // Only cases 2 and 6 log their URL.
                Log.e("webUrl", "http://api.service.example/index.html#/releaseClass/companySale?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "3":
                /**
                 * 购买公司
                 */
                mWebView
                        .loadUrl("http://api.service.example/index.html#/releaseClass/purchaseCompany?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "4":
                /**
                 * 股权转让
                 */
                mWebView
                        .loadUrl("http://api.service.example/index.html#/releaseClass/equityTransfer?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "6":
                /**
                 * 法律顾问
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/lawyers?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);

                Log.e("webUrl", "http://api.service.example/index.html#/releaseClass/lawyers?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "11":
                /**
                 *工程建设
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/construction?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "17":
                /**
                 *信贷申请
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/loans?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "18":
                /**
                 *征信代办
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/creditAgent?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "19":
                /**
                 *POS代申请
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/posApply?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "20":
                /**
                 *融资利率
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/capitalRate?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "25":
                /**
                 *找财务
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/findAccount?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "31":
                /**
                 *商标
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/trademark?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "32":
                /**
                 *专利
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/patent?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "33":
                /**
                 *高新认证
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/identification?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "34":
                /**
                 *版权
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/copyright?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "45":
                /**
                 *营业执照办理
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/bLicenseHandle?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "46":
                /**
                 *营业执照更新
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/bLicenseUpdate?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "47":
                /**
                 *营业执照注销
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/bLicenseLogOut?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "48":
                /**
                 *营业执照年检
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/bLicenseAnnualTrial?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "49":
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/registePrincipal?server_id=" +
                                sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "50":
                /**
                 *公章刻件
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/carvedChapter?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "51":
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/difficultDel?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "52":
                /**
                 *证照附办
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/certificateAttached?server_id=" +
                                sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            case "53":
                /**
                 *综合服务
                 */
                mWebView.loadUrl(
                        "http://api.service.example/index.html#/releaseClass/integratedServer?server_id=" + sercive_id + "&tindex=" + tindex + "&project_id=" + project_id);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initListener() {

    }


    /**
     * Dispatches on request code: 10 comes from the content chooser in WebViewVagueImg, then 9, 2
     * and 1002. Codes 10 and 9 are handled only on RESULT_OK, while code 2 is handled whenever
     * data is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-----多张", requestCode + "   " + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                // Switches to the editing panel before the image is resolved. If the image cannot
                // be decoded, the page view is restored further down.
                mWebView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);

                // The path is resolved in three steps. First, the URI's own path is used if a file
                // exists there. Otherwise the MediaStore DATA column is queried. If that throws,
                // the bytes are copied into a cache file.
                Uri uri = data.getData();
                String path = uri.getPath();
                try {

                    String imgPath = path;
                    if (AACom.isFileExist(imgPath) == true) {
                    } else {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, proj, null, null, null);
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        // 最后根据索引值获取图片路径
                        path = cursor.getString(column_index);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception lands here, for example a provider without a DATA column
                    // making getColumnIndexOrThrow throw. A null DATA value also leaves path null,
                    // and both cases fall through to the stream copy.
                    path = null;
                }
                if (path == null) {

                    ContentResolver cr = getContentResolver();
                    Bitmap bmp = null;
                    InputStream is = null;
                    try {
                        is = cr.openInputStream(uri);
                        bmp = BitmapFactory.decodeStream(is);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Reached when the stream could not be opened or decoding failed. The page
                    // view is restored and the method stops, so the editor never gets a missing
                    // source.
                    if (bmp == null) {
                        mWebView.setVisibility(View.VISIBLE);
                        ll_options.setVisibility(View.GONE);
                        return;
                    }

                    // The cache file gets a date-based name, and the final path is joined from the
                    // same two parts that were passed to saveChoiceImage.
                    String myPathName = AADate.getDateStrName();
                    AACom.saveChoiceImage(AACommon.getCacheFilesPath(), myPathName, bmp);

                    path = AACommon.getCacheFilesPath() + File.separator + myPathName;
                }

                // Removes every "/raw" from the path, so "/raw/storage/x.jpg" becomes
                // "/storage/x.jpg". Only this stripped copy is kept for the upload fallback; the
                // editor receives the original path.
                String max = path.replace("/raw", "");
                imagepath_mosic=max;
                mosaic.setSrcPath(path);

            } else if (requestCode == 9) {
                // The editor source is set to a fixed photo path from AACommon, and
                // imagepath_mosic is left unchanged.
                mosaic.setSrcPath(AACommon.getPathPhoto1());
            }
        }

        Log.e("-----多张","1");


        // Exactly one selected image is uploaded and sent to CallBackVague; results with zero or
        // several images are ignored.
        if (requestCode == 2 && null != data) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");

            if (images.size() == 1) {
                String image = images.get(0);
                showSenderImageView(image,2);

            }

        }
        /**
         * 多张上传
         */

        if (requestCode == 1002) {

            Log.e("-----多张","2");
            if (resultCode == RESULT_OK && null != data) {

                Log.e("-----多张","3");
                // leftOverIcon is not reassigned in this class, so this check holds and each
                // result is shown in the adapter and uploaded as one batch.
                if (leftOverIcon == 6) {

                    Log.e("-----多张","4");
                    imagePaths = data.getStringArrayListExtra("select_result");
                    baseAdapter.onRefresh(imagePaths, true);

                    senderImageView(imagePaths);
                    compressIndex = 0;
                }
            }
            // This reset happens for every 1002 result, whether or not it was accepted.
            isStopCompress = false;
        }
    }

    /**
     * 跳转到选取图片
     */
    private void startImageSelectActivity() {
        // Max selection is leftOverIcon - leftOverIcon1, where WebViewSelection sets leftOverIcon1
        // just before this call. For example, "number" 6 gives a maximum of 0. The adapter's
        // current paths are passed as pre-selected.
        Log.e("---", "7771");
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(Color.WHITE)
                .titleBgColor(Color.WHITE)
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                .mutiSelectMaxSize(leftOverIcon - leftOverIcon1)
                .pathList(new ArrayList<String>(baseAdapter.getObjects()))
                // 显示拍照按钮
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/yizheng/image/")
                .build();

        ImageSelector.open(this, imageConfig);
        Log.e("---", "7772");
    }

    /**
     * Uploads all paths in one request with an empty parameter map. On success the returned URL
     * array is turned into a JSON array string, for example ["u1","u2"], and passed to
     * CallBackMultivalue inside single quotes. On failure the value is cast to
     * UpLoadImageManyEntity and its code is shown in a toast.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<String, Object>();
        SerivceFactory factory = new SerivceFactory(MyPublishEitor.this);
        factory.doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {

                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                imagurl = user.data.img_url;

                images = new ArrayList<String>();
                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }
                Gson  gson=new Gson();
                String s = gson.toJson(images);
                Log.e("-----多张", s);
                mWebView.loadUrl("javascript:CallBackMultivalue('"+s+"')");
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                UIHelper.showToast(MyPublishEitor.this, user.code + "");

            }

            @Override
            public void complete(Object value) {


            }
        });

    }





    /**
     * Uploads one image under type "serivcetypeadd". Only code 2 forwards the returned URL to the
     * page through CallBackVague; any other code uploads without telling the page.
     */
    private void showSenderImageView(String path, final int code) {
        SerivceFactory factory = new SerivceFactory(MyPublishEitor.this);
        factory.doUpLoadImage(path, "serivcetypeadd", new INetCallBack() {

            @Override
            public void success(Object value) {
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                if (code == 2) {
                    imagePath = user.data.img_url;
                    mWebView.loadUrl("javascript:CallBackVague('" + imagePath + "')");
                }
            }

            @Override
            public void fail(Object value) {
                UIHelper.showToast(MyPublishEitor.this, "上传失败");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * The page calls these methods through the "index" object. Every method except
     * WebViewVagueImg, WebViewSelection and WebViewClearImg ends by closing the activity.
     */
    public class WebViewOnItemClick {

        @JavascriptInterface
        public void backHomePage() { // 返回首页
            Log.e("---", "1111");

            // finish is posted rather than called inline, so this bridge call returns before the
            // activity starts closing.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void backMapAgent() { // 返回地图
            Log.e("---", "2222");
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void toFirst_level() {
            Log.e("---", "3333");
            new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void backHome_forWeb() { // 返回首页
            Log.e("---", "444");
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void WebViewClearImg() { // 清除图片
            // Only logs; the canvas is not touched.
            Log.e("---", "555");
        }

        @JavascriptInterface
        public void WebViewVagueImg() { // 马赛克
            Log.e("---", "666");
            // Lets any app that can return an image pick one. The result arrives in
            // onActivityResult as requestCode 10 and opens the mosaic editor.
            Intent intent = new Intent();

            intent.setType("image/*");  //选择图片

            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 10);
        }

        @JavascriptInterface
        public void WebViewSelection(String nu) {
            // nu must be JSON with a "number" field holding an integer string, for example
            // {"number":"2"}. A missing or non-numeric value makes parseInt throw
            // NumberFormatException before the picker opens.
            JSONObject b = JSONObject.parseObject(nu);
            leftOverIcon1 = Integer.parseInt(b.getString("number"));
            //打开选择,本次允许选择的数量
            startImageSelectActivity();
        }

        @JavascriptInterface
        public void updateSend() { // 修改成功后关闭页面
            // The toast is shown first, and the activity then closes the same way as the other
            // closing calls.
            UIHelper.showToast(MyPublishEitor.this,"修改成功");
            new Handler().post(new Runnable() {

                @Override
                public void run() {

                    finish();
                }
            });
        }

        @JavascriptInterface
        public void backUserList() { // 返回项目列表
            Log.e("---", "999");
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    finish();

                }
            });


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order matters. Cookies are removed, clients are detached and JavaScript is
        // turned off so no more callbacks reach this activity, and the view is removed from its
        // parent before destroy. removeAllCookie clears every WebView cookie in the app, not just
        // this page's.
        CookieSyncManager.createInstance(MyPublishEitor.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
    }
}
