/*
 * Builds fastjson request objects and sends them through RequestManager, turning each server reply
 * into at most one success or fail call on an INetCallBack, always followed by complete. Each send
 * method installs a ResultCallback with initCallBack before posting and may show a progress dialog
 * through the bound FragmentActivity, which it closes in a finally block. Two reply formats are
 * handled: sendRequest expects ret 200 with a data object, while the other senders expect code 1
 * and pass the whole reply on. Connectivity is checked when the result arrives, not before
 * sending.
 */
package com.cn.teltenor.heyushi.easycard.serivce;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.FileParam;
import com.cn.teltenor.heyushi.easycard.bean.HeaderParam;
import com.cn.teltenor.heyushi.easycard.bean.NormalParam;
import com.cn.teltenor.heyushi.easycard.callback.DefaultCallBack;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.manager.RequestManager;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseService {


    /**
     * Supplies the fragment manager for dialogs and the context for network checks; the result
     * callbacks read it when the reply arrives.
     */
    protected FragmentActivity mActivity;

    public BaseService(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Minimal request envelope holding the command code cmd and a send timestamp t, the current
     * milliseconds as a decimal string. Callers add their own fields to the returned object.
     */
    public JSONObject createRequestParam(int cmd) throws Exception {
        JSONObject ret = new JSONObject();
        CardApplication application = (CardApplication)mActivity.getApplication();
        String t = String.valueOf(System.currentTimeMillis());
        ret.put("cn", "");
        ret.put("t", t);
        ret.put("cmd", cmd);
        return ret;
    }
    /**
     * Same envelope without cn, plus device details: local IP, MAC address, and the app version
     * code under av.
     */
    public JSONObject createRequestParamWithVersion(int cmd) throws Exception {
        JSONObject ret = new JSONObject();
        int version = UIHelper.getVersionCode(mActivity);
        String mac = UIHelper.getLocalMacAddress(mActivity);
        String t = String.valueOf(System.currentTimeMillis());
        String ip = UIHelper.getIpAddress(mActivity);

        ret.put("t", t);
        ret.put("ip", ip);
        ret.put("mac", mac);
        ret.put("av", version);
        ret.put("cmd", cmd);
        return ret;
    }

    /**
     * 无/有进度对话框网络请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void sendRequest(String url, JSONObject params, INetCallBack callBack) {
        // Passes true, so this overload shows the progress dialog.
        sendRequest(url, true, params, callBack);
    }

    public void sendRequestShowDialog(String url, JSONObject params, INetCallBack callBack) {
        // Passes false, so no progress dialog is shown.
        sendRequest(url, false, params, callBack);
    }

    /**
     * Posts params as JSON text to url. The cmd from params is copied into a JSONObject reply so
     * the callback can tell which command answered.
     */
    public void sendRequest(String url, boolean isShowDialog, final JSONObject params, INetCallBack callBack) {
        RequestManager requestManager = RequestManager.Instance(url);
        if (isShowDialog)
            requestManager.showDialog(mActivity.getFragmentManager(), false);
        //服务器返回参数处理
        requestManager.initCallBack(new RequestManager.ResultCallback() {
            @Override
            public void requestResult(boolean isError, Object value) {
                // Tags the reply with the request's cmd. Any error here is swallowed so that
                // result handling still continues.
                if (value instanceof JSONObject) {
                    try {
                        JSONObject json = (JSONObject) value;
                        json.put("cmd", params.getInteger("cmd"));
                    } catch (Exception e) {
                    }
                }
                try {
                    // Connectivity is tested when the reply arrives. Without a network the reply
                    // is discarded and a fixed message goes to fail.
                    if (UIHelper.isNetwork(mActivity)) {
                        if (!isError) {
                            // The reply is re-parsed from its text, so a string reply and a
                            // JSONObject reply are handled alike.
                            JSONObject json = (JSONObject) JSON.parse(String.valueOf(value.toString()));
                            // Only ret 200 with a non-null data object counts as success, and only
                            // that data object is passed on. For example,
                            // {"ret":200,"data":{"id":1}} yields success({"id":1}), while ret 200
                            // without data yields fail with msg.
                            if (json.getInteger("ret")==200) {
                                JSONObject mdata = null;
                                if (json instanceof JSONObject) {
                                    mdata = json.getJSONObject("data");
                                }
                                if(mdata!=null) {
                                    callBack.success(mdata);
                                } else {
                                    callBack.fail(json.getString("msg"));
                                }
                            } else {
                                callBack.fail(json.getString("msg"));
                            }
                        } else {
                            callBack.fail(value);
                        }
                    } else {
                        callBack.fail("网络未连接!");
                    }
                } finally {
                    // Being in finally, this closes a shown dialog and still runs complete after
                    // success, fail, or an exception thrown by the callback.
                    if (isShowDialog)
                        requestManager.dismissDialog();
                    callBack.complete(value);
                }
            }
        });
        //加入请求头
        List<HeaderParam> headerParams = new ArrayList<HeaderParam>();
        // The header list stays empty on this path. The callback was installed above, before
        // posting, so the reply has a handler.
        requestManager.postAsync(mActivity, params.toString(), headerParams);
    }

    /**
     * 带 ENCRYPT_INPUT 请求头的网络请求
     *
     * @param isShowDialog
     * @param params
     * @param callBack
     */
    public void sendRequestRsa(boolean isShowDialog, final JSONObject params, INetCallBack callBack) {
        try {
            // Adds the request time to the body. A failed put is ignored and the request still
            // goes out.
            params.put("inputRequestTime", System.currentTimeMillis());
        } catch (Exception e) {
        }
        String url = "http://api.cardservice.example/";
        RequestManager requestManager = RequestManager.Instance(url);
        if (isShowDialog)
            requestManager.showDialog(mActivity.getFragmentManager(), false);

        //服务器返回参数处理
        requestManager.initCallBack(new RequestManager.ResultCallback() {
            @Override
            public void requestResult(boolean isError, Object value) {
                if (value instanceof JSONObject) {
                    try {
                        JSONObject json = (JSONObject) value;
                        json.put("cmd", params.getInteger("cmd"));
                    } catch (Exception e) {
                    }
                }
                UIHelper.log("服务器返回:---" + value);
                try {
                    if (UIHelper.isNetwork(mActivity)) {
                        if (!isError) {
                            // value is cast directly rather than re-parsed, so here the reply has
                            // to arrive as a JSONObject.
                            JSONObject json = (JSONObject) value;
                            // Code 1 passes the whole reply object, not a data field, to success.
                            // Code -200 calls neither success nor fail, so only complete reports
                            // it. Any other code sends msg to fail.
                            int code = json.getInteger("code");
                            if (code == 1) {
                                callBack.success(value);
                            } else if (code == -200) {

                            } else {
                                callBack.fail(json.getString("msg"));
                            }
                        } else {
                            callBack.fail(value);
                        }
                    } else {
                        callBack.fail("网络未连接!");
                    }
                } finally {
                    if (isShowDialog)
                        requestManager.dismissDialog();
                    callBack.complete(value);
                }
            }
        });
        //加入请求头
        List<HeaderParam> headerParams = new ArrayList<HeaderParam>();
        String netWork = String.valueOf(UIHelper.getNetworkType(mActivity));
        headerParams.add(new HeaderParam("network", netWork));
        // Header values are the network type code from UIHelper and, for ENCRYPT_INPUT, the
        // current milliseconds as text.
        headerParams.add(new HeaderParam("ENCRYPT_INPUT", String.valueOf(System.currentTimeMillis())));
        requestManager.postAsync(mActivity, params.toString(), headerParams);
    }

    /**
     * 同步网络请求接口
     *
     * @param params
     * @param callBack
     */
    public void sendSyncRequest(final JSONObject params, INetCallBack callBack) {
        String url = "http://api.cardservice.example/";
        // A dedicated RequestManager built with the synchronous flag instead of
        // RequestManager.Instance. No dialog is shown and there is no -200 case, so every code
        // other than 1 goes to fail.
        RequestManager requestManager = new RequestManager(url, true);
        //服务器返回参数处理
        requestManager.initCallBack(new RequestManager.ResultCallback() {
            @Override
            public void requestResult(boolean isError, Object value) {
                UIHelper.log("服务器返回:---" + value);
                try {
                    if (UIHelper.isNetwork(mActivity)) {
                        if (!isError) {
                            JSONObject json = (JSONObject) value;
                            if (json.getInteger("code") == 1) {
                                callBack.success(value);
                            } else {
                                callBack.fail(json.getString("msg"));
                            }
                        } else {
                            callBack.fail(value);
                        }
                    } else {
                        callBack.fail("网络未连接!");
                    }
                } finally {
                    callBack.complete(value);
                }
            }
        });
        //加入请求头
        List<HeaderParam> headerParams = new ArrayList<HeaderParam>();
        String netWork = String.valueOf(UIHelper.getNetworkType(mActivity));
        headerParams.add(new HeaderParam("network", netWork));
        // Sends the same network header as the async senders but without ENCRYPT_INPUT, and the
        // body gets no inputRequestTime.
        requestManager.postSync(mActivity, params.toString(), headerParams);
    }


    public void sendUpdataPersionRequest(boolean isShowDialog, final JSONObject params, INetCallBack callBack) {
        // Delegates unchanged to sendPersionRequest.
        sendPersionRequest(isShowDialog, params, callBack);
    }

    public void sendUpdataRequest(boolean isShowDialog, final JSONObject params, List<String> strings, INetCallBack callBack) {
        // Uses the bound activity as the upload context.
        sendRequestUp(mActivity, isShowDialog, params, strings, callBack);
    }

    /**
     * 提交上午件图片请求
     *
     * @param context
     * @param isShowDialog
     * @param params
     * @param fileList
     * @param callBack
     */
    public void sendRequestUp(Context context, boolean isShowDialog, final JSONObject params, List<String> fileList, INetCallBack callBack) {

        String url = "http://api.cardservice.example/";
        RequestManager requestManager = RequestManager.Instance(url);
        if (isShowDialog)
            requestManager.showDialog(mActivity.getFragmentManager(), false);

        //服务器返回参数处理
        requestManager.initCallBack(new RequestManager.ResultCallback() {
            @Override
            public void requestResult(boolean isError, Object value) {

                try {
                    if (UIHelper.isNetwork(mActivity)) {
                        if (!isError) {
                            JSONObject json = (JSONObject) value;
                            int code = json.getInteger("code");
                            if (code == 1) {
                                callBack.success(value);
                            } else if (code == -200) {

                            } else {
                                callBack.fail(json.getString("msg"));
                            }
                        } else {
                            callBack.fail(value);
                        }
                    } else {
                        callBack.fail("网络未连接!");
                    }
                } finally {
                    if (isShowDialog)
                        requestManager.dismissDialog();
                    callBack.complete(value);
                }
            }
        });
        //加入请求头
        List<HeaderParam> headerParams = new ArrayList<HeaderParam>();
        String netWork = String.valueOf(UIHelper.getNetworkType(mActivity));
        headerParams.add(new HeaderParam("network", netWork));

        // Only paths that exist on disk become file parts, and missing paths are skipped silently.
        // A null list uploads no files. For example, ["a.jpg","missing.jpg"] with only a.jpg
        // present sends one file keyed by its path.
        List<FileParam> fileParams = new ArrayList<FileParam>();
        if (fileList != null) {
            for (String fileName : fileList) {
                File file = new File(fileName);
                if (file.exists()) {
                    fileParams.add(new FileParam(fileName, file));
                }
            }
        }

        List<NormalParam> normalParams = new ArrayList<NormalParam>();
        // The JSON request travels as a single form field named params next to the file parts.
        normalParams.add(new NormalParam("params", params.toString()));
        requestManager.upLoadAsync(mActivity, normalParams, headerParams, fileParams);
    }

    /**
     * 带 network 请求头的异步网络请求
     *
     * @param params
     * @param callBack
     */
    public void sendPersionRequest(boolean isShowDialog, final JSONObject params, INetCallBack callBack) {
        // Same result handling as sendRequestRsa, but the body gets no inputRequestTime and only
        // the network header is sent.
        String url = "http://api.cardservice.example/";
        RequestManager requestManager = RequestManager.Instance(url);
        if (isShowDialog)
            requestManager.showDialog(mActivity.getFragmentManager(), false);
        //服务器返回参数处理
        requestManager.initCallBack(new RequestManager.ResultCallback() {
            @Override
            public void requestResult(boolean isError, Object value) {
                try {
                    if (UIHelper.isNetwork(mActivity)) {
                        if (!isError) {
                            JSONObject json = (JSONObject) value;
                            int code = json.getInteger("code");
                            if (code == 1) {
                                callBack.success(value);
                            } else if (code == -200) {

                            } else {
                                callBack.fail(json.getString("msg"));
                            }
                        } else {
                            callBack.fail(value);
                        }
                    } else {
                        callBack.fail("网络未连接!");
                    }
                } finally {
                    if (isShowDialog)
                        requestManager.dismissDialog();
                    callBack.complete(value);
                }
            }
        });
        //加入请求头
        List<HeaderParam> headerParams = new ArrayList<HeaderParam>();
        String netWork = String.valueOf(UIHelper.getNetworkType(mActivity));
        headerParams.add(new HeaderParam("network", netWork));
        requestManager.postAsync(mActivity, params.toString(), headerParams);
    }

    /**
     * 查询广告列表
     *
     * @param url
     * @param callBack
     */
    public void findAdLists(String url, boolean isShowDialog, int pid, int channelId, int adType, int count, int lid, INetCallBack callBack) {

        // Builds the base envelope for command 858 and adds the ad query fields; count travels
        // under the key nc.
        int cmd = 858;
        try {
            JSONObject req = createRequestParam(cmd);
            req.put("channelId", channelId);
            req.put("adType", adType);
            req.put("pid", pid);
            req.put("nc", count);
            req.put("lid", lid);
            // DefaultCallBack wraps the caller's callback before sendRequest, so the ret/data
            // reply format applies here.
            sendRequest(url, isShowDialog, req, new DefaultCallBack(callBack));
        } catch (Exception e) {
            // Any exception while building or sending is reported only as a toast, and the
            // callback gets neither fail nor complete.
            UIHelper.showToast(mActivity, "操作异常，请重试!");
        }
    }

}
