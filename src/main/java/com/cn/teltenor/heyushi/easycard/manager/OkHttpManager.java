/*
 * Sends HTTP POST requests with OkHttp and hands the raw outcome to a ResultCallback. Each public
 * method asks a private builder for a Call, and each builder makes its own OkHttpClient with fixed
 * timeouts, attaches the caller's headers and a JSON or multipart body. The method then either
 * runs the call on the calling thread or enqueues it. Transport failures go to onError and every
 * received response, successful or not, goes to onResponse, with isSync telling the callback which
 * thread it is on. Reading and closing the Response body is left to the callback.
 */
package com.cn.teltenor.heyushi.easycard.manager;

import android.content.Context;

import com.cn.teltenor.heyushi.easycard.bean.FileParam;
import com.cn.teltenor.heyushi.easycard.bean.HeaderParam;
import com.cn.teltenor.heyushi.easycard.bean.NormalParam;

import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpManager {

    /**
     * Base timeout in seconds: postCallOrient uses it as is (10 s), while postCall with a JSON
     * body and findUploadCall use three times it (30 s).
     */
    private int timeOut = 10;

    /**
     * Returns a fresh manager on each call, so no state is shared between requests.
     */
    public static OkHttpManager Instance() {
        return new OkHttpManager();
    }

    /**
     * Same flow as postAsync but built by postCallOrient with the 10-second client; callbacks run
     * on an OkHttp worker thread with isSync false.
     */
    public Call postAsyncOrient(Context context, String url, String bodyEntity, List<HeaderParam> headerParams, final ResultCallback callback) {
        final Call call = postCallOrient(context, url, bodyEntity, headerParams);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation all arrive here; only the isSync
                // flag is passed on, not the IOException.
                callback.onError(false);
            }

            @Override
            public void onResponse(Call calls, Response response) throws IOException {
                // Non-2xx responses also come here, so the callback must check isSuccessful
                // itself.
                callback.onResponse(response, false);
                if (!response.isSuccessful()) {
                }
            }
        });
        return call;
    }

    private Call postCallOrient(Context context, String url, String bodyEntity, List<HeaderParam> headerParams) {
        // A new client per request, so no connection pool is shared between calls.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Request.Builder rBuilder = new Request.Builder();
        // headerParams is iterated directly, so a null list throws; keys and values are trimmed of
        // surrounding spaces.
        for (HeaderParam headerParam : headerParams) {
            rBuilder.addHeader(headerParam.getKey().trim(), headerParam.getValue().trim());
        }

        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // declared type.
        RequestBody requestBody = RequestBody.create(mediaType, bodyEntity.getBytes());

        // header() replaces any Content-Type that headerParams added above.
        rBuilder.header("Content-Type", "application/json;charset=UTF-8");
        Request request = rBuilder.url(url).post(requestBody).build();
        return mOkHttpClient.newCall(request);
    }


    /**
     * Blocks the calling thread in execute for up to the 30-second timeouts; the callback then
     * runs on that same thread with isSync true, and the returned Call has already finished.
     */
    public Call postSync(Context context, String url, String bodyEntity, List<HeaderParam> headerParams, final ResultCallback callback) {
        final Call call = postCall(context, url, bodyEntity, headerParams);
        try {
            Response response = call.execute();
            callback.onResponse(response, true);
            if (!response.isSuccessful()) {
            }
        } catch (IOException e) {
            // I/O failures and timeouts during execute are reported as onError(true).
            callback.onError(true);
        }
        return call;
    }

    /**
     * Uses the 30-second client; enqueue returns at once, and the returned Call can be used to
     * cancel the request.
     */
    public Call postAsync(Context context, String url, String bodyEntity, List<HeaderParam> headerParams, final ResultCallback callback) {
        final Call call = postCall(context, url, bodyEntity, headerParams);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(false);
            }

            @Override
            public void onResponse(Call calls, Response response) throws IOException {
                callback.onResponse(response, false);
                if (!response.isSuccessful()) {
                }
            }
        });
        return call;
    }

    private Call postCall(Context context, String url, String bodyEntity, List<HeaderParam> headerParams) {
        // Three times the base timeout: 30 seconds each for connect, write and read.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut * 3, TimeUnit.SECONDS)
                .writeTimeout(timeOut * 3, TimeUnit.SECONDS)
                .readTimeout(timeOut * 3, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, bodyEntity.getBytes());

        Request.Builder rBuilder = new Request.Builder();

        for (HeaderParam headerParam : headerParams) {
            rBuilder.addHeader(headerParam.getKey().trim(), headerParam.getValue().trim());
        }

        rBuilder.header("Content-Type", "application/json;charset=UTF-8");

        Request request = rBuilder.url(url).post(requestBody).build();
        return mOkHttpClient.newCall(request);
    }

    private Call postCall(Context context, String url, List<NormalParam> normalParams, List<HeaderParam> headerParams) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut * 1, TimeUnit.SECONDS)
                .writeTimeout(timeOut * 1, TimeUnit.SECONDS)
                .readTimeout(timeOut * 1, TimeUnit.SECONDS).build();
        FormBody.Builder fBuilder = new FormBody.Builder();
        for (NormalParam normalParam : normalParams) {
            fBuilder.add(normalParam.getKey(), normalParam.getValue());
        }
        RequestBody requestBody = fBuilder.build();
        Request.Builder rBuilder = new Request.Builder();
        if (headerParams != null) {
            for (HeaderParam headerParam : headerParams) {
                rBuilder.addHeader(headerParam.getKey(), headerParam.getValue());
            }
        }
        rBuilder.header("Content-Type", "application/json;charset=UTF-8");
        Request request = rBuilder.url(url).post(requestBody).build();
        return mOkHttpClient.newCall(request);
    }

    /**
     * Multipart upload over the 30-second client; results arrive on an OkHttp worker thread with
     * isSync false, like the other async calls.
     */
    public Call upLoadAsync(Context context, String url, List<FileParam> fileParams, List<NormalParam> normalParams, List<HeaderParam> headerParams, final ResultCallback callback) {
        final Call call = findUploadCall(context, url, fileParams, normalParams, headerParams);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(false);
            }

            @Override
            public void onResponse(Call calls, Response response) throws IOException {
                callback.onResponse(response, false);
                if (!response.isSuccessful()) {
                }
            }
        });
        return call;
    }

    private Call findUploadCall(Context context, String url, List<FileParam> fileParams, List<NormalParam> normalParams, List<HeaderParam> headerParams) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut * 3, TimeUnit.SECONDS)
                .writeTimeout(timeOut * 3, TimeUnit.SECONDS)
                .readTimeout(timeOut * 3, TimeUnit.SECONDS)
                .build();
        // FORM type makes the body multipart/form-data, and OkHttp generates the boundary.
        MultipartBody.Builder mBulder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (NormalParam normalParam : normalParams) {
            // A field with key "uid" becomes a part headed form-data; name="uid" whose body is the
            // value with no media type; fields come before files in the body.
            mBulder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + normalParam.getKey() + "\""),
                    RequestBody.create(null, normalParam.getValue()));
        }

        // A FileParam with key "avatar" for file /x/a.png yields form-data; name="avatar";
        // filename="a.png", sent as application/octet-stream and read from disk when the request
        // is written.
        for (FileParam fileParam : fileParams) {
            String fileName = fileParam.getFile().getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), fileParam.getFile());
            mBulder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + fileParam.getKey() + "\"" + "; filename=\"" + fileName + "\""), fileBody);
        }

        RequestBody requestBody = mBulder.build();
        Request.Builder rBulder = new Request.Builder();
        // Unlike the JSON posts, header keys and values are not trimmed and no Content-Type is
        // forced, so the multipart type from the body stands.
        for (HeaderParam headerParam : headerParams) {
            rBulder.addHeader(headerParam.getKey(), headerParam.getValue());
        }

        Request request = rBulder.url(url).post(requestBody).build();
        return mOkHttpClient.newCall(request);
    }

    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 请求结果回调接口
     */
    public interface ResultCallback {
        /**
         * isSync true means the call is on the thread that made the request, and false means an
         * OkHttp worker thread.
         */
        void onError(boolean isSync);

        void onResponse(Response response, boolean isSync);
    }
}
