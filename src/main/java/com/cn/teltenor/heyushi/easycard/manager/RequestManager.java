/*
 * Wraps OkHttpManager for a single URL and turns each outcome into a call to requestResult with an
 * error flag and either a parsed JSONObject or an error text. In synchronous mode OkHttpCallback
 * parses the body and calls the callback directly on the requesting thread. In asynchronous mode
 * it reads the body on the OkHttp worker thread and passes it as a Bundle in a message with what
 * 1000 to a Handler. handleMessage then parses it on the thread that built the manager. The
 * callback must be set with initCallBack before any result arrives, and a loading dialog can be
 * shown and dismissed around the request.
 */
package com.cn.teltenor.heyushi.easycard.manager;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cn.teltenor.heyushi.easycard.bean.FileParam;
import com.cn.teltenor.heyushi.easycard.bean.HeaderParam;
import com.cn.teltenor.heyushi.easycard.bean.NormalParam;
import com.cn.teltenor.heyushi.easycard.view.LoadingDialog;

import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager implements Handler.Callback {
    /**
     * Bound to the Looper of the thread that ran the one-argument constructor; asynchronous
     * results are delivered on that thread.
     */
    private Handler handler;
    private String url;
    private LoadingDialog loadingDialog;
    /**
     * Every delivery path calls this directly, so a result arriving before initCallBack throws a
     * NullPointerException.
     */
    private ResultCallback callback;

    public static RequestManager Instance(String url) {
        return new RequestManager(url);
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * instead of throwing.
     */
    public void showDialog(FragmentManager fragmentManager, boolean isCancel) {
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(isCancel);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(loadingDialog, "loadingDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Clearing the reference turns a second dismiss into a no-op.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public RequestManager(String url) {
        this.url = url;
        // A Handler built this way uses the current thread's Looper, so this constructor must run
        // on a thread that has one, such as the main thread.
        handler = new Handler(this);
    }

    /**
     * Sets only the URL and creates no Handler, so the handler field stays null for instances made
     * this way.
     */
    public RequestManager(String url, boolean isSync) {
        this.url = url;
    }

    public void initCallBack(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void requestResult(boolean isError, Object str);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 1000 is the only code sendMessage is given. A success value is parsed into a
        // JSONObject here on the handler thread, and text that is not valid JSON becomes an error
        // result.
        if (msg.what == 1000) {
            String value = msg.getData().getString("value");
            boolean isError = msg.getData().getBoolean("isError");
            if (!isError) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    callback.requestResult(isError, jsonObject);
                } catch (JSONException e) {
                    callback.requestResult(true, "获取数据失败!");
                }
            } else {
                callback.requestResult(isError, value);
            }
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // by default.
        return false;
    }

    private void requestResult(boolean isError, String str) {
        sendMessage(1000, str, isError);
    }

    /**
     * Packs the text and error flag into a Bundle so the handler thread can rebuild the result.
     */
    private void sendMessage(int what, String str, boolean isError) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isError", isError);
        bundle.putString("value", str);
        message.setData(bundle);
        message.what = what;
        handler.sendMessage(message);
    }

    public void postAsync(Context context, String bodyEntity, List<HeaderParam> headerParams) {
        OkHttpManager.Instance().postAsync(context, url, bodyEntity, headerParams, new OkHttpCallback());
    }

    public void postSync(Context context, String bodyEntity, List<HeaderParam> headerParams) {
        OkHttpManager.Instance().postSync(context, url, bodyEntity, headerParams, new OkHttpCallback());
    }

    public void upLoadAsync(Context context, List<NormalParam> normalParams, List<HeaderParam> headerParams, List<FileParam> fileParams) {
        OkHttpManager.Instance().upLoadAsync(context, url, fileParams, normalParams, headerParams, new OkHttpCallback());
    }

    public void postAsyncOrient(Context context, String bodyEntity, List<HeaderParam> headerParams) {
        OkHttpManager.Instance().postAsyncOrient(context, url, bodyEntity, headerParams, new OkHttpCallback());
    }

    /**
     * An inner class, so it can reach the outer callback and post through the outer handler.
     */
    public class OkHttpCallback implements OkHttpManager.ResultCallback {

        @Override
        public void onError(boolean isSync) {
            if (isSync) {
                callback.requestResult(true, "连接服务器出错!");
            } else {
                requestResult(true, "连接服务器出错!");
            }
        }

        @Override
        public void onResponse(Response response, boolean isSync) {
            try {
                if (response.isSuccessful()) {
                    if (isSync) {
                        try {
                            // string() consumes the body, which can be read only once per
                            // response.
                            String value = response.body().string();
                            JSONObject jsonObject = new JSONObject(value);
                            callback.requestResult(false, jsonObject);
                        } catch (JSONException e) {
                            callback.requestResult(true, "获取数据失败!");
                        }
                    } else {
                        // The body is read here on the OkHttp worker thread, but JSON parsing is
                        // left to handleMessage on the handler thread.
                        requestResult(false, response.body().string());
                    }
                } else {
                    // A non-2xx status is reported with the same generic failure text, and its
                    // body is not read.
                    if (isSync) {
                        callback.requestResult(true, "获取数据失败!");
                    } else {
                        requestResult(true, "获取数据失败!");
                    }
                }
            } catch (Exception e) {
                // Catches anything thrown while reading the body, including IOException, and
                // reports the same failure text on the thread that matches isSync.
                if (isSync) {
                    callback.requestResult(true, "获取数据失败!");
                } else {
                    requestResult(true, "获取数据失败!");
                }
            }
        }
    }
}
