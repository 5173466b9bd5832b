/*
 * Posts asynchronously to Constant.SERVICE_HOST_IP plus a path and passes the raw reply text to an
 * INetCallBack. An RSA-encoded token header is added only when a token is stored. OkHttp invokes
 * the callbacks on its own worker thread, not on the Android main thread.
 */
package com.cn.teltenor.heyushi.easycard.network;

import com.cn.teltenor.heyushi.easycard.utils.Constant;
import android.content.Context;

import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StringNetwork {

	 public static final MediaType JSON = MediaType.parse("multipart/form-data; charset=utf-8");
	 
 
	public  void postNetworkAsynch(Context context,String url,final INetCallBack back) {
		String token = Tools.getYiZhengParam(context, "token");
		String userid = Tools.getYiZhengParam(context, "user_id");
		OkHttpClient okHttpClient = null;
		Request request = null;

		// An empty or missing token means no header and an empty body. Only a stored token brings
		// in the encoded header and the fixed form fields.
		if (!StringUtils.isEmpty(token)) {
			JSONObject mjson = new JSONObject();
			try {
				mjson.put("token", token);
				mjson.put("user_id", userid);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Line breaks and outer spaces are stripped because the encoded value has to fit on
			// one header line.
			String encodeTokens = Tools.getRSAValue(mjson.toString()).trim()
					.replace("\n", "");

			RequestBody formBody = new FormBody.Builder().add("page", "1")
					.add("perpage", "10").add("category_id", "59").build();
			okHttpClient = new OkHttpClient();
			// 加token
			request = new Request.Builder().header("token", "" + encodeTokens)
					.url(Constant.SERVICE_HOST_IP + url)// 请求接口。如果需要传参拼接到接口后面。
					.post(formBody)// 传参数、post()
					.build();

		}else {//如果token为空，则直接请求网络
			RequestBody formBody = RequestBody.create( JSON, "");
			okHttpClient = new OkHttpClient();
			request = new Request.Builder().url(Constant.SERVICE_HOST_IP + url)// 请求接口。如果需要传参拼接到接口后面。
					.post(formBody)// 传参数、post()
					.build();

		}
		Call call = okHttpClient.newCall(request);// 创建一个请求
		// 加入队列 异步操作
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				UIHelper.log("-----onFailure-------"+e.getMessage());
				back.fail(e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Every HTTP status, not just 2xx, is reported as success with the body text. The
				// body can be read only once.
				back.success(response.body().string());
			}
		});
	}
	
	



}
