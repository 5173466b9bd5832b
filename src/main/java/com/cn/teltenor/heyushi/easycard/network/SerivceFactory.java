/*
 * Wraps each HTTP endpoint the app calls behind one callback-style method. Each method takes a
 * parameter map from the caller or builds one, gets a Call from the Retrofit proxy in request, and
 * enqueues it. The decoded reply bean goes to INetCallBack.success when its code is 200 and to
 * fail otherwise. The constructor reads the stored token and user_id through Tools and bakes the
 * token into an OkHttpClient built by genericClient. That client's interceptor also turns non-2xx
 * HTTP replies into IOExceptions, so they land in onFailure. Login-type methods write the new
 * session back to preferences through isLogin, so factories created afterwards pick up the new
 * token.
 */
package com.cn.teltenor.heyushi.easycard.network;

import com.cn.teltenor.heyushi.easycard.utils.Constant;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cn.teltenor.heyushi.easycard.bean.AdverteBean;
import com.cn.teltenor.heyushi.easycard.bean.AgentEmployereEntity;
import com.cn.teltenor.heyushi.easycard.bean.AgentList;
import com.cn.teltenor.heyushi.easycard.bean.ArtcircleBean;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.Binding;
import com.cn.teltenor.heyushi.easycard.bean.CompanyEquityTransferBean;
import com.cn.teltenor.heyushi.easycard.bean.CompanyInfo;
import com.cn.teltenor.heyushi.easycard.bean.CompanySaleBean;
import com.cn.teltenor.heyushi.easycard.bean.CreateOrderBean;
import com.cn.teltenor.heyushi.easycard.bean.GetCompanyIdBean;
import com.cn.teltenor.heyushi.easycard.bean.HotInfoModel;
import com.cn.teltenor.heyushi.easycard.bean.ManyPicEntity;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.MyPublishBean;
import com.cn.teltenor.heyushi.easycard.bean.OrderSuccessDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.PorjectBean;
import com.cn.teltenor.heyushi.easycard.bean.ProductList;
import com.cn.teltenor.heyushi.easycard.bean.PublsihList;
import com.cn.teltenor.heyushi.easycard.bean.QiCCApiBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCWxBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCYLBean;
import com.cn.teltenor.heyushi.easycard.bean.SearchCompanyListBean;
import com.cn.teltenor.heyushi.easycard.bean.SerciveList;
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.ServerTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.Service_NameListBean;
import com.cn.teltenor.heyushi.easycard.bean.SureOrderBean;
import com.cn.teltenor.heyushi.easycard.bean.ThirdBindPhone;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.bean.VerificatioWx;
import com.cn.teltenor.heyushi.easycard.bean.VerificationSetPassword;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AuthentionComapnyBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BackTypeBase;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BankDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BindAccountBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyHeadEditBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean_H;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean_N;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EmployeeListBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBeanPer;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.LegistAuthentinforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.LoginUserBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyUserInfoBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.OrderNumberBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductListTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinfBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.QNiuTokenBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.QualificationDeatilBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RegisterBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RelevantOrdersBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeEditBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ServiceInforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserHeadEditBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerionAppBean;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBankListBean;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBillListBean;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBillListDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRecharge;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRechargeWx;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRechargeYL;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.PictureBase64;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances keep no per-call state beyond the two fields below, so one instance can have many
 * requests in flight at once; their callbacks arrive independently and in no fixed order.
 */
public class SerivceFactory {
    /**
     * Retrofit proxy for GetRequest, created once in the constructor; every public method gets its
     * Call from here, so all requests share one OkHttpClient and the headers its interceptor adds.
     */
    GetRequest request;
    /**
     * Used for preference reads and writes through Tools, for toasts and for the connectivity
     * check, including from callbacks that fire after the calling method has already returned.
     */
    Context context;

    /**
     * Builds the client from the session that isLogin saved earlier. The token is read once here
     * and captured by the interceptor, so an instance created before login sends no token header
     * for its whole life; create a new instance after any method that calls isLogin to send the
     * fresh token.
     */
    public SerivceFactory(Context context) {
        this.context = context;
        // Both values come from the same preference store that isLogin and the user-info methods
        // write through Tools; user_id is handed to genericClient together with the token.
        String token = Tools.getYiZhengParam(context, "token");
        String userid = Tools.getYiZhengParam(context, "user_id");
        Log.e("-------", "user_id = " + userid);
        // Gson turns each reply body into the bean type named by the matching GetRequest method,
        // and the RxJava adapter lets GetRequest declare Observable results alongside the Call
        // results used throughout this class.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(SerivceFactory.genericClient(token, userid))
                .build();
        // Retrofit delivers Callback methods on the Android main thread, so the success and fail
        // handlers reached from the callbacks below may update views and show toasts directly.
        request = retrofit.create(GetRequest.class);
    }


    //登录
    public void getLogin(String number, String password, String device_no, final INetCallBack callBack) {
        // With no connection the method shows a toast and returns before any request is built, so
        // neither success nor fail is reached for that attempt.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", number);
        // The password enters the map only after Tools.getRSAValue has transformed it; phone and
        // device_no are sent as given, and the map keys become the parameter names of the
        // GetRequest call.
        map.put("password", Tools.getRSAValue(password));
        map.put("device_no", device_no);

        Logger.json(new Gson().toJson(map));
        Call<LoginUserBean> call = request.doLoginUser(map);
        call.enqueue(new Callback<LoginUserBean>() {
            // proceed has already routed every non-2xx status to onFailure, and a body Gson cannot
            // parse goes there too, so this handler sees 2xx replies; a null body, as from a 204,
            // becomes an empty LoginUserBean carrying the HTTP message so fail still receives a
            // bean.
            @Override
            public void onResponse(Call<LoginUserBean> call, Response<LoginUserBean> response) {
                LoginUserBean login = response.body();
                if (login == null) {
                    login = new LoginUserBean();
                    login.msg = response.message();
                    callBack.fail(login);
                    return;
                }
                Logger.json(new Gson().toJson(login));
                // success is called before isLogin stores the session, so code inside success that
                // reads the token or user_id from preferences still sees the previous values. Both
                // strings are trimmed first, so a token " abc " is saved as "abc".
                if (login.code == 200) {
                    callBack.success(login);
                    isLogin(login.data.token.toString().trim(), login.data.user_id.toString().trim());
                } else {
                    callBack.fail(login);
                }
            }

            // On a transport error fail receives a reply carrying the error's message.
            @Override
            public void onFailure(Call<LoginUserBean> call, Throwable t) {
                // For an HTTP error thrown by proceed the message reads like "HTTP 401
                // Unauthorized", since that IOException's text is built there; for other transport
                // errors it is whatever the exception carries.
                LoginUserBean login = new LoginUserBean();
                login.msg = t.getMessage();
                callBack.fail(login);
            }
        });
    }


    //登出
    public void getLoginOut(final INetCallBack callBack) {
        // Sends an empty parameter map; the only session data on the request is the token header
        // this instance was built with, so the instance has to be one created after login for that
        // header to be present.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Call<ParamEntity> call = request.doLoginOutUser(map);
        call.enqueue(new Callback<ParamEntity>() {
            // Success and fail both receive the ParamEntity unchanged; nothing in preferences is
            // cleared here, so token, user_id and is_login stay stored unless the caller removes
            // them.
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity login = response.body();
                Logger.json(new Gson().toJson(login));
                if (login.code == 200) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            // A transport or HTTP failure is only written to the log; the callback receives
            // neither success nor fail.
            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //QQ 登录验证
    public void getVerificatioQQ(Map<String, Object> map, final INetCallBack callBack) {
        // The caller's map is sent exactly as given, without the connectivity check or the
        // password transformation that getLogin performs.
        Call<VerificatioWx> user = request.getVerificationQQ(map);
        user.enqueue(new Callback<VerificatioWx>() {
            // On code 200, is_new is compared with the text "0": for "0" the returned token and
            // user_id are stored through isLogin after success has run; for any other value
            // nothing is stored here. thirdBindPhone and doRegisterInformation are the other
            // methods in this class that store a session from their reply.
            @Override
            public void onResponse(Call<VerificatioWx> call, Response<VerificatioWx> response) {
                Logger.e("Car", response);
                VerificatioWx regist = response.body();
                if (regist.code == 200) {
                    callBack.success(regist);
                    if (regist.data.is_new.equals("0")) {
                        isLogin(regist.data.token.toString().trim(), regist.data.user_id.toString().trim());
                    }
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificatioWx> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //微信登录验证
    public void getVerificatioWX(Map<String, Object> map, final INetCallBack callBack) {
        // Same flow as getVerificatioQQ, sent through request.getVerificationWX; the reply decodes
        // into the same VerificatioWx type, so is_new, token and user_id are read the same way.
        Call<VerificatioWx> user = request.getVerificationWX(map);
        user.enqueue(new Callback<VerificatioWx>() {
            @Override
            public void onResponse(Call<VerificatioWx> call, Response<VerificatioWx> response) {
                Logger.e("Car", response);
                VerificatioWx regist = response.body();
                // The session is stored only when is_new equals "0"; a reply with is_new "1", say,
                // reaches success with nothing saved, and the current instance keeps sending
                // whatever token it was built with either way.
                if (regist.code == 200) {
                    callBack.success(regist);
                    if (regist.data.is_new.equals("0")) {
                        isLogin(regist.data.token.toString().trim(), regist.data.user_id.toString().trim());
                    }
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificatioWx> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }

    //新浪登录验证
    public void getVerificatioSINA(Map<String, Object> map, final INetCallBack callBack) {
        // Third variant of the same third-party flow, sent through request.getVerificationSINA;
        // the reply handling below matches the QQ and WX methods line for line.
        Call<VerificatioWx> user = request.getVerificationSINA(map);
        user.enqueue(new Callback<VerificatioWx>() {
            @Override
            public void onResponse(Call<VerificatioWx> call, Response<VerificatioWx> response) {
                Logger.e("Car", response);
                VerificatioWx regist = response.body();
                // Any change to the is_new rule has to be made in all three third-party methods,
                // since each repeats the check rather than sharing it.
                if (regist.code == 200) {
                    callBack.success(regist);
                    if (regist.data.is_new.equals("0")) {
                        isLogin(regist.data.token.toString().trim(), regist.data.user_id.toString().trim());
                    }
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificatioWx> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //完善信息
    public void doRegisterInformation(Map<String, Object> map, final INetCallBack callBack) {
        // Submits the caller's profile map and, on code 200, treats the reply as a login: success
        // runs first, then isLogin stores the returned token and user_id.
        Call<RegisterBean> user = request.doRegisterInformation(map);
        user.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                RegisterBean regist = response.body();
                if (regist.code == 200) {
                    callBack.success(regist);
                    isLogin(regist.data.token.toString().trim(), regist.data.user_id.toString().trim());
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }

    //设置密码
    public void getVerificationPassword(Map<String, Object> map, final INetCallBack callBack) {
        // Forwards the caller's map to request.getVerificationPassword; the
        // VerificationSetPassword reply goes to success on code 200 and to fail otherwise, and no
        // stored session data is touched.
        Call<VerificationSetPassword> user = request.getVerificationPassword(map);
        user.enqueue(new Callback<VerificationSetPassword>() {
            @Override
            public void onResponse(Call<VerificationSetPassword> call, Response<VerificationSetPassword> response) {
                VerificationSetPassword regist = response.body();
                if (regist.code == 200) {
                    callBack.success(regist);
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificationSetPassword> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //获取验证码
    public void getVerificationCode(Map<String, Object> map, final INetCallBack callBack) {
        // Requests a verification code with the caller's map; the reply's code is read through the
        // getCode accessor rather than a public field.
        Call<VerificationCode> user = request.getVerificationCode(map);
        user.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                VerificationCode regist = response.body();
                // equals("200") matches only when getCode returns the text "200", unlike the
                // numeric == 200 checks used by most methods here.
                if (regist.getCode().equals("200")) {
                    callBack.success(regist);
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //获取银行卡验证码
    public void getBankVerificationCode(Map<String, Object> map, final INetCallBack callBack) {
        // Same handling as getVerificationCode, sent through request.getBankVerificationCode; both
        // decode into VerificationCode, so a change to that bean affects both methods.
        Call<VerificationCode> user = request.getBankVerificationCode(map);
        user.enqueue(new Callback<VerificationCode>() {
            @Override
            public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {
                VerificationCode regist = response.body();
                if (regist.getCode().equals("200")) {
                    callBack.success(regist);
                } else {
                    callBack.fail(regist);
                }
            }

            @Override
            public void onFailure(Call<VerificationCode> call, Throwable t) {
                UIHelper.log("--------onFailure----");
            }
        });
    }


    //第三方验证绑定手机号
    public void thirdBindPhone(Map<String, Object> map, final INetCallBack callBack) {
        // Binds a phone number to a third-party account using the caller's map; a code 200 reply
        // is treated as a completed login, and its token and user_id are stored after success
        // runs.
        Call<ThirdBindPhone> user = request.thirdBindPhone(map);
        user.enqueue(new Callback<ThirdBindPhone>() {
            @Override
            public void onResponse(Call<ThirdBindPhone> call, Response<ThirdBindPhone> response) {
                ThirdBindPhone regist = response.body();
                if (regist.code == 200) {
                    callBack.success(regist);
                    isLogin(regist.data.token.toString().trim(), regist.data.user_id.toString().trim());
                } else {
                    callBack.fail(regist);
                }
            }

            // On failure the Throwable is serialized with Gson for the log before the fixed
            // message; the callback is not told.
            @Override
            public void onFailure(Call<ThirdBindPhone> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
                UIHelper.log("--------onFailure----");
            }
        });
    }

    //获取用户信息
    public void getUserInfor(final INetCallBack callBack) {
        // No parameters are sent, so the only identity on the request is the token header; with an
        // instance built before login that header is absent.
        Map<String, Object> map = new HashMap<>();
        Call<UserInfoBean> user = request.getUserInfor(map);
        user.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean user = response.body();
                // After success, the reply's personal_status is cached in preferences; "" + value
                // turns a 2 into "2" and a null into the text "null", which is what readers of
                // that key would then get.
                if (user.code == 200) {
                    callBack.success(user);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("personal_status", "" + user.data.personal_status);
                    Tools.updateXinDuSp(context, params);

                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //产品详情
    public void getProductDetailInfor(Map<String, Object> map, final INetCallBack callBack) {
        // Looks up a product with the caller's map, passed through unchanged, and hands the
        // ProductDetailBean to success on code 200 or to fail with the same bean otherwise.
        Call<ProductDetailBean> user = request.getProductDetailInfor(map);
        user.enqueue(new Callback<ProductDetailBean>() {
            @Override
            public void onResponse(Call<ProductDetailBean> call, Response<ProductDetailBean> response) {
                ProductDetailBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ProductDetailBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //员工列表
    public void getEmployeeList(final INetCallBack callBack) {
        // Takes nothing but the callback: the empty map means the request carries only the headers
        // added by genericClient.
        Map<String, Object> map = new HashMap<>();
        Call<EmployeeListBean> user = request.getEmployeeList(map);
        user.enqueue(new Callback<EmployeeListBean>() {
            @Override
            public void onResponse(Call<EmployeeListBean> call, Response<EmployeeListBean> response) {
                EmployeeListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<EmployeeListBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //银行卡详情
    public void getBankDetail(Map<String, Object> map, final INetCallBack callBack) {
        // Passes the caller's map to request.getBankDetail; myBankdetail further down decodes into
        // the same BankDetailBean but through request.getMyBankDetail, so the two reach separate
        // endpoints.
        Call<BankDetailBean> user = request.getBankDetail(map);
        user.enqueue(new Callback<BankDetailBean>() {
            @Override
            public void onResponse(Call<BankDetailBean> call, Response<BankDetailBean> response) {
                BankDetailBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<BankDetailBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //删除银行卡
    public void cancleBind(Map<String, Object> map, final INetCallBack callBack) {
        // Removes a bound bank card identified by the caller's map; the generic Bean reply is
        // checked for code 200, and fail gets the same bean so its message can be shown.
        Call<Bean> user = request.cancleBind(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //获取已认证企业信息
    public void getAlreadyAuthentionComapny(final INetCallBack callBack) {
        // Requests the authenticated company for the current session with an empty map; the
        // AuthentionComapnyBean is forwarded unchanged to success or fail.
        Map<String, Object> map = new HashMap<>();
        Call<AuthentionComapnyBean> user = request.getAlreadyAuthentionComapny(map);
        user.enqueue(new Callback<AuthentionComapnyBean>() {
            @Override
            public void onResponse(Call<AuthentionComapnyBean> call, Response<AuthentionComapnyBean> response) {
                AuthentionComapnyBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<AuthentionComapnyBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //编辑已认证企业信息
    public void getCompanyInformationEdit(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the caller's edits through request.getCompanyAuthentication, an endpoint whose
        // name differs from this method's; the ParamEntity reply is routed on code 200.
        Call<ParamEntity> user = request.getCompanyAuthentication(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    /**
     * Forwards the caller's map to request.doCompanyAddCaredEdit and routes the ParamEntity reply
     * by its code: 200 reaches success, any other value reaches fail with the same object.
     */
    public void doCompanyAddCaredEdit(Map<String, Object> map, final INetCallBack callBack) {
        Call<ParamEntity> user = request.doCompanyAddCaredEdit(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //银行卡类型
    public void getBankType(Map<String, Object> map, final INetCallBack callBack) {
        // Fetches bank card types for the caller's map; the BackTypeBase is passed on without any
        // caching, so each call goes to the network.
        Call<BackTypeBase> user = request.getBankType(map);
        user.enqueue(new Callback<BackTypeBase>() {
            @Override
            public void onResponse(Call<BackTypeBase> call, Response<BackTypeBase> response) {
                BackTypeBase user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<BackTypeBase> call, Throwable t) {

            }
        });
    }

    //绑定银行卡
    public void bindBankCard(Map<String, Object> map, final INetCallBack callBack) {
        // Binds a bank card with the fields in the caller's map; success and fail both receive the
        // decoded Bean, which carries the server's code and message.
        Call<Bean> user = request.bindBankCard(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }


    //服务名称列表
    public void service_name(Map<String, Object> map, final INetCallBack callBack) {
        // Loads the service-name list for the caller's map and forwards the Service_NameListBean
        // according to its code.
        Call<Service_NameListBean> user = request.service_name(map);
        user.enqueue(new Callback<Service_NameListBean>() {
            @Override
            public void onResponse(Call<Service_NameListBean> call, Response<Service_NameListBean> response) {
                Service_NameListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Service_NameListBean> call, Throwable t) {

            }
        });
    }


    //编辑手机号
    public void editPhoneInfor(Map<String, Object> data, final INetCallBack callBack) {
        // Submits the new phone data through request.editPhoneInformat; the reply decodes into
        // MyUserInfoBean, but unlike MyUserInfor this method does not refresh the cached status
        // fields.
        Call<MyUserInfoBean> user = request.editPhoneInformat(data);
        user.enqueue(new Callback<MyUserInfoBean>() {
            @Override
            public void onResponse(Call<MyUserInfoBean> call, Response<MyUserInfoBean> response) {
                MyUserInfoBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //上传单个图片
    public void doUpLoadImage(String path, String type, final INetCallBack callBack) {
        // Turns the image at path into a data URI before sending: Tools.revitionImageSize loads
        // the bitmap, PictureBase64 encodes it, and the JPEG media-type prefix is prepended. This
        // work runs on the calling thread before the request is queued, so a large image delays
        // the caller until encoding finishes.
        Bitmap mBitmap = Tools.revitionImageSize(path);
        PictureBase64 pictureBase64 = new PictureBase64();
        String base = "data:image/jpeg;base64," + pictureBase64.bitmapToBase64(mBitmap);
        Map<String, Object> data = new HashMap<>();
        // The whole image travels as one text parameter under "file", with type under "path"; an
        // encoding of several megabytes therefore becomes a single parameter value of that size.
        data.put("file", base);
        data.put("path", type);
        Call<UpLoadImageEntity> user = request.doUpLoadImage(data);
        user.enqueue(new Callback<UpLoadImageEntity>() {
            @Override
            public void onResponse(Call<UpLoadImageEntity> call, Response<UpLoadImageEntity> response) {
                UpLoadImageEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<UpLoadImageEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    /**
     * Uploads several images in one request by adding them to the caller's map, which is modified
     * in place. Each path becomes a ManyPicEntity with an empty before and the JPEG data URI as
     * after. With paths null nothing is sent and the callback is not called. An empty list still
     * sends "file" as the JSON text "[]".
     */
    public void doUpLoadImageMany(List<String> paths, Map<String, Object> maps, final INetCallBack callBack) {
        List<ManyPicEntity> path64 = new ArrayList<>();
        Bitmap mBitmap;
        if (paths != null) {
            for (String path : paths) {
                // The bitmaps are loaded and encoded one after another on the calling thread, with
                // a new PictureBase64 for each, so the delay before the request is queued grows
                // with the number of images.
                mBitmap = Tools.revitionImageSize(path);
                PictureBase64 pictureBase64 = new PictureBase64();
                String base = "data:image/jpeg;base64," + pictureBase64.bitmapToBase64(mBitmap);
                ManyPicEntity entity = new ManyPicEntity();
                entity.before = "";
                entity.after = base;
                path64.add(entity);
            }
            // fastjson writes the list as a JSON array string, so two paths give an array of two
            // objects, each with before "" and after "data:image/jpeg;base64,...". The server
            // receives that array as one string under "file", next to the caller's own keys.
            String json = JSON.toJSONString(path64);
            maps.put("file", json);
            Logger.json(new Gson().toJson(maps));
            Call<UpLoadImageManyEntity> user = request.UpLoadImageMany(maps);
            user.enqueue(new Callback<UpLoadImageManyEntity>() {
                @Override
                public void onResponse(Call<UpLoadImageManyEntity> call, Response<UpLoadImageManyEntity> response) {
                    UpLoadImageManyEntity user = response.body();
                    if (user.code == 200) {
                        callBack.success(user);
                    } else {
                        callBack.fail(user);
                    }
                }

                @Override
                public void onFailure(Call<UpLoadImageManyEntity> call, Throwable t) {

                    UIHelper.log("-----------获取用户信息----onFailure------");
                }
            });
        }
    }

    //我的信息
    public void MyUserInfor(final INetCallBack callBack) {
        // Loads the current user's profile with an empty map and, on code 200, caches three of its
        // fields in preferences after success has run.
        Map<String, Object> map = new HashMap<>();
        Call<MyUserInfoBean> user = request.MyserInfor(map);
        user.enqueue(new Callback<MyUserInfoBean>() {
            @Override
            public void onResponse(Call<MyUserInfoBean> call, Response<MyUserInfoBean> response) {
                MyUserInfoBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                    // personal_status, service_type and service_status are written as text in one
                    // map update; a service_type of 3 is stored as "3" and a null field as "null",
                    // overwriting the previously cached value.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("personal_status", "" + user.data.personal_status);
                    params.put("service_type", "" + user.data.service_type);
                    params.put("service_status", "" + user.data.service_status);
                    Tools.updateXinDuSp(context, params);

                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //商品分类
    public void getProductTypeList(final INetCallBack callBack) {
        // Fetches product categories with no parameters; the ProductListTypeBean is forwarded
        // exactly as decoded.
        Map<String, Object> map = new HashMap<>();
        Call<ProductListTypeBean> user = request.getProductTypeList(map);
        user.enqueue(new Callback<ProductListTypeBean>() {
            @Override
            public void onResponse(Call<ProductListTypeBean> call, Response<ProductListTypeBean> response) {
                ProductListTypeBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ProductListTypeBean> call, Throwable t) {
                UIHelper.log("-----------产品分类列表----onFailure------");
            }
        });
    }


    //七牛token
    public void getQNToken(final INetCallBack callBack) {
        // Requests a QNiuTokenBean with an empty map and passes it on by code; nothing from the
        // reply is cached here.
        Map<String, Object> map = new HashMap<>();
        Call<QNiuTokenBean> user = request.getQNToken(map);
        user.enqueue(new Callback<QNiuTokenBean>() {
            @Override
            public void onResponse(Call<QNiuTokenBean> call, Response<QNiuTokenBean> response) {
                QNiuTokenBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<QNiuTokenBean> call, Throwable t) {
                UIHelper.log("-----------产品分类列表----onFailure------");
            }
        });
    }


    //代理商详情
    public void getAgmentDataDetail(final Map<String, Object> map, final INetCallBack callBack) {
        // The map is declared final but only read; it goes to request.getAgmentDataDetail, and the
        // AgmentDataDetailBean reply is routed by code.
        Call<AgmentDataDetailBean> user = request.getAgmentDataDetail(map);
        user.enqueue(new Callback<AgmentDataDetailBean>() {
            @Override
            public void onResponse(Call<AgmentDataDetailBean> call, Response<AgmentDataDetailBean> response) {
                AgmentDataDetailBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            // A failure is written twice, once through UIHelper.log and once with the Throwable's
            // toString through Log.e, so the exception class and message appear in logcat; the
            // callback is not told.
            @Override
            public void onFailure(Call<AgmentDataDetailBean> call, Throwable t) {
                UIHelper.log("-----------服务商详情----onFailure------");
                Log.e("-----", t.toString());
            }
        });
    }

    //订单编号
    public void getOrderNumber(final Map<String, Object> map, final INetCallBack callBack) {
        // Obtains an order number for the caller's map; the OrderNumberBean is passed on as
        // decoded, with code 200 as the success value.
        Call<OrderNumberBean> user = request.getOrderNumber(map);
        user.enqueue(new Callback<OrderNumberBean>() {
            @Override
            public void onResponse(Call<OrderNumberBean> call, Response<OrderNumberBean> response) {
                OrderNumberBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<OrderNumberBean> call, Throwable t) {
                UIHelper.log("-----------服务商详情----onFailure------");
            }
        });
    }

    //评论列表
    public void getCommentList(final Map<String, Object> map, final INetCallBack callBack) {
        // Loads comments for the caller's map; the reply is decoded into AgentEmployereEntity, the
        // type the GetRequest method declares, and routed by code.
        Call<AgentEmployereEntity> user = request.getCommentList(map);
        user.enqueue(new Callback<AgentEmployereEntity>() {
            @Override
            public void onResponse(Call<AgentEmployereEntity> call, Response<AgentEmployereEntity> response) {
                AgentEmployereEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<AgentEmployereEntity> call, Throwable t) {
                UIHelper.log("-----------服务商详情----onFailure------");
            }
        });
    }


    //项目分类列表
    public void getSerivceType(final INetCallBack callBack) {
        // Fetches the project category list with no parameters and forwards the SerivceTypeBean
        // according to its code.
        Map<String, Object> map = new HashMap<>();
        Call<SerivceTypeBean> user = request.getSerivceType(map);
        user.enqueue(new Callback<SerivceTypeBean>() {
            @Override
            public void onResponse(Call<SerivceTypeBean> call, Response<SerivceTypeBean> response) {
                SerivceTypeBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<SerivceTypeBean> call, Throwable t) {
                UIHelper.log("-----------项目分类列表----onFailure------");
            }
        });
    }


    //可编辑的项目分类列表
    public void getSerivceTypeEditList(final INetCallBack callBack) {
        // Fetches the editable category list into SerivceTypeEditBean, a different bean type from
        // the one getSerivceType returns.
        Map<String, Object> map = new HashMap<>();
        Call<SerivceTypeEditBean> user = request.getSerivceTypeEditList(map);
        user.enqueue(new Callback<SerivceTypeEditBean>() {
            @Override
            public void onResponse(Call<SerivceTypeEditBean> call, Response<SerivceTypeEditBean> response) {
                SerivceTypeEditBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<SerivceTypeEditBean> call, Throwable t) {
                UIHelper.log("-----------项目分类列表----onFailure------");
            }
        });
    }


    //提交项目分类
    public void sendSetSerivceTypeEditList(Map<String, Object> map, final INetCallBack callBack) {

        // Submits the chosen categories held in the caller's map; the ParamEntity reply is routed
        // to success or fail by its code alone.
        Call<ParamEntity> user = request.sendSetSerivceTypeEditList(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------项目分类列表----onFailure------");
            }
        });
    }


    //认证企业的类型
    public void getCompanyType(final INetCallBack callBack) {
        // Fetches company authentication types into a TypeListBean with no parameters;
        // getAuthenticationCategory below returns the same bean type from another endpoint.
        Map<String, Object> map = new HashMap<>();
        Call<TypeListBean> user = request.getCompanyType(map);
        user.enqueue(new Callback<TypeListBean>() {
            @Override
            public void onResponse(Call<TypeListBean> call, Response<TypeListBean> response) {
                TypeListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<TypeListBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //增加产品
    public void getAddProduct(Map<String, Object> map, final INetCallBack callBack) {
        // Creates a product from the caller's map through request.getAddProducts; the ParamEntity
        // reply is routed by code.
        Call<ParamEntity> user = request.getAddProducts(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            // The Throwable is appended to the log line, so for an HTTP error the status text
            // built in proceed shows up here.
            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------添加产品----onFailure------" + t);
            }
        });
    }


    //产品编辑
    public void getEditProduct(Map<String, Object> map, final INetCallBack callBack) {
        // Updates a product through request.getEditProducts with the same reply handling as
        // getAddProduct; nothing is added to the caller's map.
        Call<ParamEntity> user = request.getEditProducts(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------添加产品----onFailure------" + t);
            }
        });
    }

    //认证企业
    public void AddCompanyInformation(Map<String, Object> map, final INetCallBack callBack) {
        // Submits company authentication data from the caller's map and routes the ParamEntity
        // reply by code.
        Call<ParamEntity> user = request.AddCompanyInformation(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {

            }
        });
    }


    //编辑企业信息
    public void ComapanyInforamtionEdit(Map<String, Object> map, final INetCallBack callBack) {
        // Sends company edits through request.ComapanyInforamtionEdit; getCompanyInformationEdit,
        // editCompanyInfor and doCompanyInformEdit also send company edits, each through its own
        // endpoint.
        Call<ParamEntity> user = request.ComapanyInforamtionEdit(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------添加产品----onFailure------");
            }
        });
    }


    //认证类别
    public void getAuthenticationCategory(Map<String, Object> map, final INetCallBack callBack) {
        // Fetches authentication categories for the caller's map into a TypeListBean and routes it
        // by code.
        Call<TypeListBean> user = request.getAuthenticationCategory(map);
        user.enqueue(new Callback<TypeListBean>() {
            @Override
            public void onResponse(Call<TypeListBean> call, Response<TypeListBean> response) {
                TypeListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<TypeListBean> call, Throwable t) {

            }
        });
    }


    //删除企业资质
    public void setDeteleQualifications(Map<String, Object> map, final INetCallBack callBack) {
        // Deletes a qualification named in the caller's map; the reply decodes into
        // EnterpriseQualificationsBean, the same type as the qualification list, and is routed by
        // code.
        Call<EnterpriseQualificationsBean> user = request.setDeteleQualifications(map);
        user.enqueue(new Callback<EnterpriseQualificationsBean>() {
            @Override
            public void onResponse(Call<EnterpriseQualificationsBean> call, Response<EnterpriseQualificationsBean> response) {
                EnterpriseQualificationsBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<EnterpriseQualificationsBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //企业资质列表
    public void getCompanyListInformation(Map<String, Object> map, final INetCallBack callBack) {
        // Lists company qualifications for the caller's map; any paging keys have to be in that
        // map, since none are added here.
        Call<EnterpriseQualificationsBean> user = request.getCompanyListInformation(map);
        user.enqueue(new Callback<EnterpriseQualificationsBean>() {
            @Override
            public void onResponse(Call<EnterpriseQualificationsBean> call, Response<EnterpriseQualificationsBean> response) {
                EnterpriseQualificationsBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<EnterpriseQualificationsBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //个人资质列表
    public void getCompanyListInformationPer(final Map<String, Object> map, final INetCallBack callBack) {
        // Personal counterpart of getCompanyListInformation, sent through
        // request.getCompanyListInformationPer and decoding into EnterpriseQualificationsBeanPer.
        Call<EnterpriseQualificationsBeanPer> user = request.getCompanyListInformationPer(map);
        user.enqueue(new Callback<EnterpriseQualificationsBeanPer>() {
            @Override
            public void onResponse(Call<EnterpriseQualificationsBeanPer> call, Response<EnterpriseQualificationsBeanPer> response) {
                EnterpriseQualificationsBeanPer user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<EnterpriseQualificationsBeanPer> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //资质详情
    public void getQualificationDeatils(final Map<String, Object> map, final INetCallBack callBack) {
        // Loads one qualification's details for the caller's map and forwards the
        // QualificationDeatilBean by code.
        Call<QualificationDeatilBean> user = request.getQualificationDeatils(map);
        user.enqueue(new Callback<QualificationDeatilBean>() {
            @Override
            public void onResponse(Call<QualificationDeatilBean> call, Response<QualificationDeatilBean> response) {
                QualificationDeatilBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<QualificationDeatilBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //个人头像上传
    public void userPictureUp(String file, final INetCallBack callBack) {
        // Unlike doUpLoadImage, file is sent exactly as passed, so the caller supplies the already
        // encoded content; it goes under the key "file" with nothing else in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        Call<UserHeadEditBean> user = request.userPictureUp(map);
        user.enqueue(new Callback<UserHeadEditBean>() {
            @Override
            public void onResponse(Call<UserHeadEditBean> call, Response<UserHeadEditBean> response) {
                UserHeadEditBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<UserHeadEditBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //企业logo上传
    public void companyLogoPictureUp(String file, final INetCallBack callBack) {
        // Same shape as userPictureUp for the company logo; the file string is also written to the
        // log as JSON before sending, so a long encoded image appears there in full.
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        Logger.json(new Gson().toJson(file));
        Call<CompanyHeadEditBean> user = request.companyLogoPictureUp(map);
        user.enqueue(new Callback<CompanyHeadEditBean>() {
            @Override
            public void onResponse(Call<CompanyHeadEditBean> call, Response<CompanyHeadEditBean> response) {
                CompanyHeadEditBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyHeadEditBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------" + t);
            }
        });
    }


    //我发布的项目列表
    public void myPublish(Map<String, Object> map, final INetCallBack callBack) {
        // Lists the projects the current user published, using the caller's map for any filters or
        // paging, and forwards MyPublishBean by code.
        Call<MyPublishBean> user = request.myPublish(map);
        user.enqueue(new Callback<MyPublishBean>() {
            @Override
            public void onResponse(Call<MyPublishBean> call, Response<MyPublishBean> response) {
                MyPublishBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyPublishBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //发布项目
    public void project_info(Map<String, Object> map, final INetCallBack callBack) {
        // Publishes a project; PorjectBean's code is read through getCode rather than a public
        // field and compared numerically with 200.
        Call<PorjectBean> user = request.project_info(map);
        user.enqueue(new Callback<PorjectBean>() {
            @Override
            public void onResponse(Call<PorjectBean> call, Response<PorjectBean> response) {
                PorjectBean user = response.body();
                if (user.getCode() == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<PorjectBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //我发布的的项目详情
    public void myPublishDetaile(Map<String, Object> map, final INetCallBack callBack) {
        // Loads one published project's details into MyPubLishDetaileBean and routes it by code.
        Call<MyPubLishDetaileBean> user = request.myPublishDetaile(map);
        user.enqueue(new Callback<MyPubLishDetaileBean>() {
            @Override
            public void onResponse(Call<MyPubLishDetaileBean> call, Response<MyPubLishDetaileBean> response) {
                MyPubLishDetaileBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyPubLishDetaileBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //我发布的删除项目
    public void deletePublish(Map<String, Object> map, final INetCallBack callBack) {
        // Deletes a published project through request.deleteMyPublish; the reply decodes into
        // MyPubLishDetaileBean, the same type as the detail call, and only its code decides the
        // route.
        Call<MyPubLishDetaileBean> user = request.deleteMyPublish(map);
        user.enqueue(new Callback<MyPubLishDetaileBean>() {
            @Override
            public void onResponse(Call<MyPubLishDetaileBean> call, Response<MyPubLishDetaileBean> response) {
                MyPubLishDetaileBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyPubLishDetaileBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //我的需求
    public void myNeed(Map<String, Object> map, final INetCallBack back) {
        // Follows the success-then-complete order also used by getHotInfoDetail and the later list
        // methods: code 200 calls success and then complete(""), a non-200 reply calls fail
        // without complete, and a transport or HTTP failure calls complete("") alone. A loading
        // state cleared in complete therefore has to be cleared in fail as well.
        Call<PublsihList> user = request.myNeed(map);
        user.enqueue(new Callback<PublsihList>() {
            @Override
            public void onResponse(Call<PublsihList> call, Response<PublsihList> response) {
                PublsihList product = response.body();
                if (product.code == 200) {
                    back.success(product);
                    back.complete("");
                } else {
                    back.fail(product);
                }
            }

            // Reaching complete without success or fail marks a transport or HTTP error; the
            // Throwable is appended to the log line.
            @Override
            public void onFailure(Call<PublsihList> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------" + t);
            }
        });
    }


    //热点资讯详情
    public void getHotInfoDetail(Map<String, Object> map, final INetCallBack back) {
        // Loads one hot-news detail with the same success, fail and complete order as myNeed; the
        // decoded model is also logged before the code check.
        Call<HotInfoModel> user = request.getHotInfoDetail(map);
        user.enqueue(new Callback<HotInfoModel>() {
            @Override
            public void onResponse(Call<HotInfoModel> call, Response<HotInfoModel> response) {
                HotInfoModel model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<HotInfoModel> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------" + t);
            }
        });
    }


    //提交问题
    public void up_Question(Map<String, Object> map, final INetCallBack callBack) {
        // Submits a question from the caller's map; the generic Bean reply is routed by code.
        Call<Bean> user = request.up_Question(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //取消问题
    public void cancleQuestion(Map<String, Object> map, final INetCallBack callBack) {
        // Withdraws a question through request.cancle_Question with the same Bean handling as
        // up_Question.
        Call<Bean> user = request.cancle_Question(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //备注
    public void addBeiZhu(Map<String, Object> map, final INetCallBack callBack) {
        // Adds a remark using the caller's map; success and fail both receive the decoded Bean.
        Call<Bean> user = request.addBeiZhu(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //退款
    public void refund(Map<String, Object> map, final INetCallBack callBack) {
        // Requests a refund with the caller's map; the Bean reply's code decides whether success
        // or fail runs.
        Call<Bean> user = request.refund(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //评价
    public void evaluation(Map<String, Object> map, final INetCallBack callBack) {
        // Submits an evaluation from the caller's map and routes the Bean reply by code.
        Call<Bean> user = request.evaluation(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //评价详情
    public void evaluationDetaile(Map<String, Object> map, final INetCallBack callBack) {
        // Loads an evaluation's details into OrderSuccessDetaileBean, the type the GetRequest
        // method declares, and routes it by code.
        Call<OrderSuccessDetaileBean> user = request.evaluationDetaile(map);
        user.enqueue(new Callback<OrderSuccessDetaileBean>() {
            @Override
            public void onResponse(Call<OrderSuccessDetaileBean> call, Response<OrderSuccessDetaileBean> response) {
                OrderSuccessDetaileBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessDetaileBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //删除评价
    public void deleteEvaluation(Map<String, Object> map, final INetCallBack callBack) {
        // Deletes an evaluation named in the caller's map; the ParamEntity reply is routed by
        // code.
        Call<ParamEntity> user = request.deleteEvaluation(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //编辑个人信息
    public void editUserInfor(Map<String, Object> map, final INetCallBack callBack) {
        // Saves profile edits; the reply decodes into UserInfoBean like getUserInfor's, but this
        // method leaves the cached personal_status alone, so getUserInfor or MyUserInfor is what
        // refreshes it.
        Call<UserInfoBean> user = request.editUserInfor(map);
        user.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //关联订单
    public void relevantOrders(Map<String, Object> map, final INetCallBack callBack) {
        // Loads orders related to the caller's map into RelevantOrdersBean and routes it by code.
        Call<RelevantOrdersBean> user = request.relevantOrders(map);
        user.enqueue(new Callback<RelevantOrdersBean>() {
            @Override
            public void onResponse(Call<RelevantOrdersBean> call, Response<RelevantOrdersBean> response) {
                RelevantOrdersBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<RelevantOrdersBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //编辑公司信息
    public void editCompanyInfor(Map<String, Object> map, final INetCallBack callBack) {
        // Sends company edits through request.editConmpanyInfor and routes the ParamEntity by
        // code.
        Call<ParamEntity> user = request.editConmpanyInfor(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //修改公司名称
    public void modiCompanyname(Map<String, Object> map, final INetCallBack callBack) {
        // Changes the company name through request.modifConmpanyname; only the reply code decides
        // success.
        Call<ParamEntity> user = request.modifConmpanyname(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //获取公司信息
    public void getCompanyInformation(final INetCallBack callBack) {
        // Fetches company information into CompanyInfo with no parameters; getCompanyInfor below
        // fetches CompanyInformationBean from another endpoint, so the two similar names return
        // different types.
        Map<String, Object> map = new HashMap<>();
        Call<CompanyInfo> user = request.getConmpanyInfor(map);
        user.enqueue(new Callback<CompanyInfo>() {
            @Override
            public void onResponse(Call<CompanyInfo> call, Response<CompanyInfo> response) {
                CompanyInfo user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyInfo> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //编辑公司信息
    public void editUserProvince(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the caller's map through request.editUserProvince; the ParamEntity reply is routed
        // by code.
        Call<ParamEntity> user = request.editUserProvince(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //编辑企业信息
    public void editUserProvinceinfor(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the caller's map through request.editUserProvinceinfor and decodes the reply into
        // ProvinceAuthentinforBean.
        Call<ProvinceAuthentinforBean> user = request.editUserProvinceinfor(map);
        user.enqueue(new Callback<ProvinceAuthentinforBean>() {
            @Override
            public void onResponse(Call<ProvinceAuthentinforBean> call, Response<ProvinceAuthentinforBean> response) {
                ProvinceAuthentinforBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ProvinceAuthentinforBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //编辑企业信息
    public void editUserProvinceinfors(Map<String, Object> map, final INetCallBack callBack) {
        // Calls request.editUserProvinceinfors and decodes into ProvinceAuthentinfBean, a
        // different bean from ProvinceAuthentinforBean despite the similar name.
        Call<ProvinceAuthentinfBean> user = request.editUserProvinceinfors(map);
        user.enqueue(new Callback<ProvinceAuthentinfBean>() {
            @Override
            public void onResponse(Call<ProvinceAuthentinfBean> call, Response<ProvinceAuthentinfBean> response) {
                ProvinceAuthentinfBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ProvinceAuthentinfBean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }

    //编辑个人认证信息
    public void LegistAuthentinfor(Map<String, Object> map, final INetCallBack callBack) {
        // Submits personal authentication data from the caller's map, decodes into
        // LegistAuthentinforBean and routes it by code.
        Call<LegistAuthentinforBean> user = request.LegistAuthentinfor(map);
        user.enqueue(new Callback<LegistAuthentinforBean>() {
            @Override
            public void onResponse(Call<LegistAuthentinforBean> call, Response<LegistAuthentinforBean> response) {
                LegistAuthentinforBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<LegistAuthentinforBean> call, Throwable t) {

            }
        });
    }


    //获取公司认证信息
    public void getCompanyInfor(final INetCallBack callBack) {
        // Fetches the company authentication record with an empty map, so only the headers
        // identify the session.
        Map<String, Object> map = new HashMap<>();
        Call<CompanyInformationBean> user = request.getCompanyInfor(map);
        user.enqueue(new Callback<CompanyInformationBean>() {
            @Override
            public void onResponse(Call<CompanyInformationBean> call, Response<CompanyInformationBean> response) {
                CompanyInformationBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyInformationBean> call, Throwable t) {

            }
        });
    }


    //企业添加产品分类
    public void addProductType(Map<String, Object> map, final INetCallBack callBack) {
        // Creates a product category from the caller's map; the ParamEntity reply is routed by
        // code.
        Call<ParamEntity> user = request.addProductType(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {

            }
        });
    }


    //修改代理商状态
    public void editAgmentState(Map<String, Object> map, final INetCallBack callBack) {
        // Changes an agent's state with the caller's map and routes the ParamEntity reply by code.
        Call<ParamEntity> user = request.editAgmentState(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {

            }
        });
    }

    //收藏服务商
    public void getSerivceCollectionSerivce(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the collect request for a service provider with the caller's map; the reply code
        // alone decides success.
        Call<ParamEntity> user = request.getSerivceCollectionSerivce(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {

            }
        });
    }


    //生成订单
    public void generateOrder(Map<String, Object> map, final INetCallBack callBack) {
        // Creates an order from the caller's map into SureOrderBean; createOrder and
        // createOrderProduct below use other endpoints and decode into CreateOrderBean.
        Call<SureOrderBean> user = request.generateOrder(map);
        user.enqueue(new Callback<SureOrderBean>() {
            @Override
            public void onResponse(Call<SureOrderBean> call, Response<SureOrderBean> response) {
                SureOrderBean user = response.body();
                Logger.json(new Gson().toJson(response));
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<SureOrderBean> call, Throwable t) {

            }
        });
    }


    //获取地址id
    public void getAreaAndId(final INetCallBack callBack) {
        // Loads the area list with ids, sending no parameters; the reply code is logged before
        // routing, so a non-200 reply is visible in logcat.
        Map<String, Object> map = new HashMap<>();
        Call<AreaBeanList> user = request.getAreaAndId(map);
        user.enqueue(new Callback<AreaBeanList>() {
            @Override
            public void onResponse(Call<AreaBeanList> call, Response<AreaBeanList> response) {
                AreaBeanList useSrs = response.body();
                UIHelper.log("---------1-----" + useSrs.code);
                if (useSrs.code == 200) {
                    callBack.success(useSrs);
                } else {
                    callBack.fail(useSrs);
                }
            }

            @Override
            public void onFailure(Call<AreaBeanList> call, Throwable t) {
                UIHelper.log("---------2---222--");
            }
        });
    }


    //获取订单详情
    public void getOrderDetail(Map<String, Object> map, final INetCallBack callBack) {

        // Loads order details but decodes them into CompanyInformationBean, the same type
        // getCompanyInfor uses; the _H and _N methods below load into their own bean variants
        // through separate endpoints.
        Call<CompanyInformationBean> user = request.getOrderDetail(map);
        user.enqueue(new Callback<CompanyInformationBean>() {
            @Override
            public void onResponse(Call<CompanyInformationBean> call, Response<CompanyInformationBean> response) {
                CompanyInformationBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyInformationBean> call, Throwable t) {

            }
        });
    }

    //获取订单详情
    public void getOrderDetail_H(Map<String, Object> map, final INetCallBack callBack) {
        // Variant decoding into CompanyInformationBean_H through request.getOrderDetail_H, with
        // the same routing as getOrderDetail.
        Call<CompanyInformationBean_H> user = request.getOrderDetail_H(map);
        user.enqueue(new Callback<CompanyInformationBean_H>() {
            @Override
            public void onResponse(Call<CompanyInformationBean_H> call, Response<CompanyInformationBean_H> response) {
                CompanyInformationBean_H user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyInformationBean_H> call, Throwable t) {

            }
        });
    }

    //获取订单详情
    public void getOrderDetail_N(Map<String, Object> map, final INetCallBack callBack) {
        // Variant decoding into CompanyInformationBean_N through request.getOrderDetail_N, with
        // the same routing as getOrderDetail.
        Call<CompanyInformationBean_N> user = request.getOrderDetail_N(map);
        user.enqueue(new Callback<CompanyInformationBean_N>() {
            @Override
            public void onResponse(Call<CompanyInformationBean_N> call, Response<CompanyInformationBean_N> response) {
                CompanyInformationBean_N user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<CompanyInformationBean_N> call, Throwable t) {

            }
        });
    }


    //确认订单
    public void sureOrder(Map<String, Object> map, final INetCallBack callBack) {
        // Confirms an order named in the caller's map; the ParamEntity reply is routed by code.
        Call<ParamEntity> user = request.sureOrder(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //取消订单
    public void cancleOrder(Map<String, Object> map, final INetCallBack callBack) {
        // Cancels an order with the caller's map and the same ParamEntity handling as sureOrder.
        Call<ParamEntity> user = request.cancleOrder(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //是否同意退款
    public void isAgreeRefund(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the decision on a refund; every parameter comes from the caller's map, and the
        // Bean reply is routed by code.
        Call<Bean> user = request.isAgreeRefund(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                UIHelper.log("-----------获取用户信息----onFailure------");
            }
        });
    }


    //服务商信息
    public void getServiceInformation(final INetCallBack callBack) {
        // Loads the provider's own information with an empty map into ServiceInforBean.
        Map<String, Object> map = new HashMap<>();
        Call<ServiceInforBean> user = request.getServiceInformation(map);
        user.enqueue(new Callback<ServiceInforBean>() {
            @Override
            public void onResponse(Call<ServiceInforBean> call, Response<ServiceInforBean> response) {
                ServiceInforBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            // The Throwable is serialized with Gson for the log before the fixed message; the
            // callback is not called.
            @Override
            public void onFailure(Call<ServiceInforBean> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
                UIHelper.log("---------获取服务商信息--------");
            }
        });
    }


    //获取绑定银行卡
    public void getUserBindAccount(final INetCallBack callBack) {
        // Fetches the bound account with no parameters into BindAccountBean and routes it by code.
        Map<String, Object> map = new HashMap<>();
        Call<BindAccountBean> user = request.getUserBindAccount(map);
        user.enqueue(new Callback<BindAccountBean>() {
            @Override
            public void onResponse(Call<BindAccountBean> call, Response<BindAccountBean> response) {
                BindAccountBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<BindAccountBean> call, Throwable t) {

            }
        });
    }


    //获取绑定第三方
    public void getUserBind(Map<String, Object> map, final INetCallBack callBack) {
        // Lists third-party bindings for the caller's map into a Binding bean.
        Call<Binding> user = request.getUserBind(map);
        user.enqueue(new Callback<Binding>() {
            @Override
            public void onResponse(Call<Binding> call, Response<Binding> response) {
                Binding user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Binding> call, Throwable t) {

            }
        });
    }


    //取消绑定
    public void cancleUserBind(Map<String, Object> map, final INetCallBack callBack) {
        // Removes a third-party binding; the reply shares the Binding type with getUserBind and is
        // routed by code.
        Call<Binding> user = request.cancleUserBind(map);
        user.enqueue(new Callback<Binding>() {
            @Override
            public void onResponse(Call<Binding> call, Response<Binding> response) {
                Binding user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Binding> call, Throwable t) {

            }
        });
    }


    //编辑企业信息
    public void doCompanyInformEdit(Map<String, Object> map, final INetCallBack callBack) {
        // Another company edit endpoint, request.doCompanyInformEdit, with the usual ParamEntity
        // routing.
        Call<ParamEntity> user = request.doCompanyInformEdit(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {

            }
        });
    }


    //我的钱包银行卡列表
    public void myBankList(Map<String, Object> map, final INetCallBack callBack) {
        // Lists the wallet's bank cards for the caller's map into MyBankListBean.
        Call<MyBankListBean> user = request.getMyBankList(map);
        user.enqueue(new Callback<MyBankListBean>() {
            @Override
            public void onResponse(Call<MyBankListBean> call, Response<MyBankListBean> response) {
                MyBankListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyBankListBean> call, Throwable t) {

            }
        });
    }


    //保证金提现
    public void bzjTx(Map<String, Object> map, final INetCallBack callBack) {
        // Sends the deposit withdrawal through request.getMyBzjTx with the caller's map; the Bean
        // reply is routed by code.
        Call<Bean> user = request.getMyBzjTx(map);
        user.enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }


    //我的钱包银行卡详情
    public void myBankdetail(Map<String, Object> map, final INetCallBack callBack) {
        // Loads one wallet card through request.getMyBankDetail into BankDetailBean.
        Call<BankDetailBean> user = request.getMyBankDetail(map);
        user.enqueue(new Callback<BankDetailBean>() {
            @Override
            public void onResponse(Call<BankDetailBean> call, Response<BankDetailBean> response) {
                BankDetailBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<BankDetailBean> call, Throwable t) {

            }
        });
    }


    //我的金额账单
    public void myBillList(Map<String, Object> map, final INetCallBack callBack) {
        // Lists wallet bills; paging and filters come from the caller's map, since none are added
        // here.
        Call<MyBillListBean> user = request.getMyBillList(map);
        user.enqueue(new Callback<MyBillListBean>() {
            @Override
            public void onResponse(Call<MyBillListBean> call, Response<MyBillListBean> response) {
                MyBillListBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyBillListBean> call, Throwable t) {

            }
        });
    }


    //账单详情
    public void myBillListDetaile(Map<String, Object> map, final INetCallBack callBack) {
        // Loads one bill through request.getMyBillListDetail into MyBillListDetaileBean.
        Call<MyBillListDetaileBean> user = request.getMyBillListDetail(map);
        user.enqueue(new Callback<MyBillListDetaileBean>() {
            @Override
            public void onResponse(Call<MyBillListDetaileBean> call, Response<MyBillListDetaileBean> response) {
                MyBillListDetaileBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<MyBillListDetaileBean> call, Throwable t) {

            }
        });
    }


    /**
     * Requests app release information with an empty map; VerionAppBean goes to success on code
     * 200 unchanged.
     */
    public void getAppVersion(final INetCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        Call<VerionAppBean> user = request.getAppVerion(map);
        user.enqueue(new Callback<VerionAppBean>() {
            @Override
            public void onResponse(Call<VerionAppBean> call, Response<VerionAppBean> response) {
                VerionAppBean user = response.body();
                if (user.code == 200) {
                    callBack.success(user);
                } else {
                    callBack.fail(user);
                }
            }

            @Override
            public void onFailure(Call<VerionAppBean> call, Throwable t) {

            }
        });
    }


    //忘记密码
    public void doForgetPassWord(Map<String, String> map, final INetCallBack callBack) {
        // Like getAtrcircle, this takes a Map<String, String>; the password values in it are sent
        // as given, unlike getLogin, which transforms its password first.
        Call<ParamEntity> pass = request.getForgetPassWord(map);
        pass.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity login = response.body();
                UIHelper.log("----------- 忘记密码----onResponse------" + login.code);
                if (login.code == 200) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                UIHelper.log("----------- 忘记密码----onFailure------");
            }
        });
    }


    //获取文章
    public void getAtrcircle(Map<String, String> map, final INetCallBack callBack) {
        // Loads articles through request.getArticle into ArtcircleBean and routes them by code.
        Call<ArtcircleBean> pass = request.getArticle(map);
        pass.enqueue(new Callback<ArtcircleBean>() {
            @Override
            public void onResponse(Call<ArtcircleBean> call, Response<ArtcircleBean> response) {
                ArtcircleBean login = response.body();
                if (login.code == 200) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<ArtcircleBean> call, Throwable t) {

            }
        });
    }


    //产品服务详情
    public void getSerivceProductDetail(Map<String, Object> map, final INetCallBack back) {
        // Loads a service product's details with the myNeed callback order: success then complete
        // on 200, fail alone otherwise, complete alone on failure.
        Call<SerivceProductDetailBean> user = request.getSerivceProductDetail(map);
        user.enqueue(new Callback<SerivceProductDetailBean>() {
            @Override
            public void onResponse(Call<SerivceProductDetailBean> call, Response<SerivceProductDetailBean> response) {
                SerivceProductDetailBean product = response.body();
                if (product.code == 200) {
                    back.success(product);
                    back.complete("");
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<SerivceProductDetailBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //公司出售
    public void company_Sale(Map<String, Object> map, final INetCallBack back) {
        // Lists companies for sale into CompanySaleBean with the same success, complete and fail
        // order; the model is logged first.
        Call<CompanySaleBean> user = request.companySale(map);
        user.enqueue(new Callback<CompanySaleBean>() {
            @Override
            public void onResponse(Call<CompanySaleBean> call, Response<CompanySaleBean> response) {
                CompanySaleBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<CompanySaleBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------:" + t);
            }
        });
    }



    //根据产品ID换ID
    public void getCompanyid(Map<String, Object> map, final INetCallBack back) {
        // Sends the product id from the caller's map through request.getcompanyid, returning
        // GetCompanyIdBean with the complete pattern.
        Call<GetCompanyIdBean> user = request.getcompanyid(map);
        user.enqueue(new Callback<GetCompanyIdBean>() {
            @Override
            public void onResponse(Call<GetCompanyIdBean> call, Response<GetCompanyIdBean> response) {
                GetCompanyIdBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<GetCompanyIdBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------:" + t);
            }
        });
    }


    //是否收藏
    public void iscollection(Map<String, Object> map, final INetCallBack back) {
        // Queries the collection state with the caller's map and follows the success-then-complete
        // pattern.
        Call<ParamEntity> user = request.iscollection(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //广告列表
    public void adList(Map<String, Object> map, final INetCallBack back) {
        // Loads the advertisement list into AdverteBean with the complete pattern.
        Call<AdverteBean> user = request.adlist(map);
        user.enqueue(new Callback<AdverteBean>() {
            @Override
            public void onResponse(Call<AdverteBean> call, Response<AdverteBean> response) {
                AdverteBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<AdverteBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //是否已添加客服
    public void isAddKf(Map<String, Object> map, final INetCallBack back) {
        // Sends the caller's map through request.isAddkf; the callback order matches adList.
        Call<ParamEntity> user = request.isAddkf(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }

    //上传位置
    public void position(Map<String, Object> map, final INetCallBack back) {
        // Uploads the caller's map through request.position with the complete pattern.
        Call<ParamEntity> user = request.position(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //搜索公司列表
    public void search_CompanyList(Map<String, Object> map, final INetCallBack back) {
        // Searches companies through request.map_company; on failure the Throwable text is logged
        // after complete.
        Call<SearchCompanyListBean> user = request.map_company(map);
        user.enqueue(new Callback<SearchCompanyListBean>() {
            @Override
            public void onResponse(Call<SearchCompanyListBean> call, Response<SearchCompanyListBean> response) {
                SearchCompanyListBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<SearchCompanyListBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------" + t.toString());
            }
        });
    }


    //股权转让
    public void equityTransfere(Map<String, Object> map, final INetCallBack back) {
        // Loads equity-transfer data into CompanyEquityTransferBean with the complete pattern.
        Call<CompanyEquityTransferBean> user = request.equityTransfer(map);
        user.enqueue(new Callback<CompanyEquityTransferBean>() {
            @Override
            public void onResponse(Call<CompanyEquityTransferBean> call, Response<CompanyEquityTransferBean> response) {
                CompanyEquityTransferBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<CompanyEquityTransferBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //生成订单
    public void createOrder(Map<String, Object> map, final INetCallBack back) {
        // Creates an order through request.createorder into CreateOrderBean: success then complete
        // on 200, fail alone on other codes.
        Call<CreateOrderBean> user = request.createorder(map);
        user.enqueue(new Callback<CreateOrderBean>() {
            @Override
            public void onResponse(Call<CreateOrderBean> call, Response<CreateOrderBean> response) {
                CreateOrderBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<CreateOrderBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------" + t.toString());
            }
        });
    }


    //生成订单
    public void createOrderProduct(Map<String, Object> map, final INetCallBack back) {
        // Same handling as createOrder but sent through request.createorderProduct, so the two
        // kinds of order reach different endpoints.
        Call<CreateOrderBean> user = request.createorderProduct(map);
        user.enqueue(new Callback<CreateOrderBean>() {
            @Override
            public void onResponse(Call<CreateOrderBean> call, Response<CreateOrderBean> response) {
                CreateOrderBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<CreateOrderBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------" + t.toString());
            }
        });
    }


    //服务类型
    public void getServer_type(Map<String, Object> map, final INetCallBack back) {
        // Loads service types into ServerTypeBean with the complete pattern.
        Call<ServerTypeBean> user = request.getServer_type(map);
        user.enqueue(new Callback<ServerTypeBean>() {
            @Override
            public void onResponse(Call<ServerTypeBean> call, Response<ServerTypeBean> response) {
                ServerTypeBean model = response.body();
                Logger.e("----", model);
                if (model.code == 200) {
                    back.success(model);
                    back.complete("");
                } else {
                    back.fail(model);
                }
            }

            @Override
            public void onFailure(Call<ServerTypeBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //产品服务列表
    public void getServiceProducts(Map<String, Object> map, final INetCallBack back) {
        // Lists service products into ServiceProductTypeBean; success is followed by complete,
        // which is also the only callback on a failure.
        Call<ServiceProductTypeBean> user = request.getServiceProducts(map);
        user.enqueue(new Callback<ServiceProductTypeBean>() {
            @Override
            public void onResponse(Call<ServiceProductTypeBean> call, Response<ServiceProductTypeBean> response) {
                ServiceProductTypeBean product = response.body();
                if (product.code == 200) {
                    back.success(product);
                    back.complete("");
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ServiceProductTypeBean> call, Throwable t) {
                back.complete("");
                UIHelper.log("----------产品服务列表--------onFailure-------------");
            }
        });
    }


    //代理商服务列表
    public void getAgmentServiceProducts(Map<String, Object> map, final INetCallBack back) {
        // Lists an agent's service products into ServiceProductBean with the same order; the
        // failure is logged through String.valueOf(t).
        Call<ServiceProductBean> user = request.getAgmentServiceProducts(map);
        user.enqueue(new Callback<ServiceProductBean>() {
            @Override
            public void onResponse(Call<ServiceProductBean> call, Response<ServiceProductBean> response) {
                ServiceProductBean product = response.body();
                if (product.code == 200) {
                    back.success(product);
                    back.complete("");
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ServiceProductBean> call, Throwable t) {
                back.complete("");
                UIHelper.log(String.valueOf(t));


            }
        });

    }


    //删除产品
    public void getDeteleProducts(Map<String, Object> map, final INetCallBack back) {
        // Deletes a product; a non-200 reply goes to fail with the ParamEntity.
        Call<ParamEntity> user = request.getDeteleProducts(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            // On a transport or HTTP failure fail receives call.request().body(), the outgoing
            // okhttp3 RequestBody, not a reply bean, so a fail handler used here cannot treat its
            // argument as a ParamEntity without checking its type.
            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }

    //添加客服
    public void addKF(Map<String, Object> map, final INetCallBack back) {
        // Adds customer service with the caller's map; fail gets a ParamEntity for non-200 codes
        // and the outgoing RequestBody on failure, as in getDeteleProducts.
        Call<ParamEntity> user = request.addKF(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    //二维码
    public void getEWM(Map<String, Object> map, final INetCallBack back) {
        // Fetches the QR code data into ParamEntity, with the same two kinds of argument for fail.
        Call<ParamEntity> user = request.getEWM(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    /**
     * Changes shop state with the caller's map; routing and the RequestBody-on-failure rule match
     * getDeteleProducts.
     */
    public void doShopEditState(Map<String, Object> map, final INetCallBack back) {
        Call<ParamEntity> user = request.doShopEditState(map);
        user.enqueue(new Callback<ParamEntity>() {
            @Override
            public void onResponse(Call<ParamEntity> call, Response<ParamEntity> response) {
                ParamEntity product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ParamEntity> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    //我的-收藏-产品
    public void getMyCollection(String type, final INetCallBack back) {
        // Builds its own map: type from the caller plus page "1" and perpage "10", so every call
        // asks for the first page with ten items per page; this method offers no way to request
        // page 2.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "1");
        map.put("perpage", "10");
        Call<ProductList> user = request.getMyCollection(map);
        user.enqueue(new Callback<ProductList>() {
            @Override
            public void onResponse(Call<ProductList> call, Response<ProductList> response) {
                ProductList product = response.body();
                // ProductList's code is read through getCode; fail gets the ProductList on non-200
                // codes and the outgoing RequestBody on failure.
                if (product.getCode() == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<ProductList> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    //我的-收藏-代理商
    public void getMyCollectionAg(String type, final INetCallBack back) {
        // Same fixed first page of ten as getMyCollection, plus coordinates read from the stored
        // "l" value.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "1");
        map.put("perpage", "10");
        String l = Tools.getYiZhengParam(context, "l");
        // The stored "l" string is split on commas, and its third and fourth fields become lng and
        // lat: "a,b,116.4,39.9" sends lng 116.4 and lat 39.9. Fewer than four fields throw
        // ArrayIndexOutOfBoundsException before any request is made.
        String[] strings = l.split(",");
        String lat = strings[3];
        String lon = strings[2];
        Log.e("--- 经纬度", (lon + "  " + lat));
        // The values are sent as the text cut from the stored string, without parsing or trimming,
        // so spaces around the commas go to the server too.
        map.put("lng", lon);
        map.put("lat", lat);
        Call<AgentList> user = request.getMyCollectionAgent(map);
        user.enqueue(new Callback<AgentList>() {
            @Override
            public void onResponse(Call<AgentList> call, Response<AgentList> response) {
                Logger.json(new Gson().toJson(response));
                AgentList product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<AgentList> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    //我的-收藏-服务商
    public void getMyCollectionSer(String type, final INetCallBack back) {
        // Third collection list, for service providers, with the same fixed page and perpage; the
        // whole Response is logged as JSON before routing.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "1");
        map.put("perpage", "10");
        Call<SerciveList> user = request.getMyCollectionSer(map);
        user.enqueue(new Callback<SerciveList>() {
            @Override
            public void onResponse(Call<SerciveList> call, Response<SerciveList> response) {
                Logger.json(new Gson().toJson(response));
                SerciveList product = response.body();
                if (product.code == 200) {
                    back.success(product);
                } else {
                    back.fail(product);
                }
            }

            @Override
            public void onFailure(Call<SerciveList> call, Throwable t) {
                back.fail(call.request().body());
            }
        });
    }


    //充值
    public void walletRecharge(String pay_type, String price, final INetCallBack callBack) {
        // Builds the recharge request from pay_type and price as given; price is a string, so a
        // value such as "100.00" is sent unchanged.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("price", price);
        Logger.json(new Gson().toJson(map));
        Call<WalletRecharge> call = request.walletRecharge(map);
        call.enqueue(new Callback<WalletRecharge>() {
            // Non-200 codes reach fail with the decoded bean, and a transport failure reaches fail
            // with a new WalletRecharge whose msg is the exception text, so fail can read msg in
            // both cases.
            @Override
            public void onResponse(Call<WalletRecharge> call, Response<WalletRecharge> response) {
                WalletRecharge login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRecharge> call, Throwable t) {
                WalletRecharge login = new WalletRecharge();
                login.msg = t.getMessage();
                callBack.fail(login);
            }
        });
    }


    //充值
    public void walletRechargeYlian(String pay_type, String price, final INetCallBack callBack) {
        // Same request map as walletRecharge, sent through request.walletRechargeYLian and decoded
        // into WalletRechargeYL.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("price", price);
        Logger.json(new Gson().toJson(map));
        Call<WalletRechargeYL> call = request.walletRechargeYLian(map);
        call.enqueue(new Callback<WalletRechargeYL>() {
            @Override
            public void onResponse(Call<WalletRechargeYL> call, Response<WalletRechargeYL> response) {
                WalletRechargeYL login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRechargeYL> call, Throwable t) {

            }
        });
    }


    //支付
    public void pay_product(Map<String, Object> map, final INetCallBack callBack) {
        // Pays with the caller's map after the connectivity check; the map is logged and sent
        // unchanged, and the reply's code is compared with the text "200".
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Logger.json(new Gson().toJson(map));
        Call<WalletRecharge> call = request.pay_product(map);
        call.enqueue(new Callback<WalletRecharge>() {
            @Override
            public void onResponse(Call<WalletRecharge> call, Response<WalletRecharge> response) {
                WalletRecharge login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            // A failure is only logged by serializing the Throwable with Gson; the callback is not
            // called, so neither success nor fail runs for that attempt.
            @Override
            public void onFailure(Call<WalletRecharge> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
            }
        });
    }


    //支付
    public void pay_productYL(Map<String, Object> map, final INetCallBack callBack) {
        // Variant of pay_product sent through request.pay_product_yl and decoded into
        // WalletRechargeYL.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Logger.json(new Gson().toJson(map));
        Call<WalletRechargeYL> call = request.pay_product_yl(map);
        call.enqueue(new Callback<WalletRechargeYL>() {
            @Override
            public void onResponse(Call<WalletRechargeYL> call, Response<WalletRechargeYL> response) {
                WalletRechargeYL login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRechargeYL> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
            }
        });
    }


    //支付
    public void pay_QiCCApi(Map<String, Object> map, final INetCallBack callBack) {
        // Variant of pay_product sent through request.pay_qcc_api; QiCCApiBean's code is compared
        // as text.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Logger.json(new Gson().toJson(map));
        Call<QiCCApiBean> call = request.pay_qcc_api(map);
        call.enqueue(new Callback<QiCCApiBean>() {
            @Override
            public void onResponse(Call<QiCCApiBean> call, Response<QiCCApiBean> response) {
                QiCCApiBean login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<QiCCApiBean> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
            }
        });
    }


    //支付
    public void pay_QiCCWX(Map<String, Object> map, final INetCallBack callBack) {
        // Variant of pay_product sent through request.pay_qcc_wx and decoded into QiCCWxBean.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Logger.json(new Gson().toJson(map));
        Call<QiCCWxBean> call = request.pay_qcc_wx(map);
        call.enqueue(new Callback<QiCCWxBean>() {
            @Override
            public void onResponse(Call<QiCCWxBean> call, Response<QiCCWxBean> response) {
                QiCCWxBean login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<QiCCWxBean> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
            }
        });
    }


    //支付
    public void pay_QiCCYL(Map<String, Object> map, final INetCallBack callBack) {
        // Variant of pay_product sent through request.pay_qcc_yl and decoded into QiCCYLBean.
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Logger.json(new Gson().toJson(map));
        Call<QiCCYLBean> call = request.pay_qcc_yl(map);
        call.enqueue(new Callback<QiCCYLBean>() {
            @Override
            public void onResponse(Call<QiCCYLBean> call, Response<QiCCYLBean> response) {
                QiCCYLBean login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<QiCCYLBean> call, Throwable t) {
                Logger.json(new Gson().toJson(t));
            }
        });
    }


    /**
     * Builds the same pay_type and price map as walletRecharge and sends it to the same
     * request.walletRecharge endpoint, decoding the same WalletRecharge reply.
     */
    public void walletRechargeYL(String pay_type, String price, final INetCallBack callBack) {
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("price", price);
        Logger.json(new Gson().toJson(map));
        Call<WalletRecharge> call = request.walletRecharge(map);
        call.enqueue(new Callback<WalletRecharge>() {
            @Override
            public void onResponse(Call<WalletRecharge> call, Response<WalletRecharge> response) {
                WalletRecharge login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRecharge> call, Throwable t) {

            }
        });
    }


    /**
     * Recharge through request.walletRechargeWx into WalletRechargeWx; like walletRecharge, a
     * failure reaches fail with a new bean whose msg is the exception text.
     */
    public void walletRechargeWx(String pay_type, String price, final INetCallBack callBack) {
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("price", price);
        Logger.json(new Gson().toJson(map));
        Call<WalletRechargeWx> call = request.walletRechargeWx(map);
        call.enqueue(new Callback<WalletRechargeWx>() {
            @Override
            public void onResponse(Call<WalletRechargeWx> call, Response<WalletRechargeWx> response) {
                WalletRechargeWx login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRechargeWx> call, Throwable t) {
                WalletRechargeWx login = new WalletRechargeWx();
                login.msg = t.getMessage();
                callBack.fail(login);
            }
        });
    }


    /**
     * Adds order_id only when StringUtils.isEmpty reports it non-empty: with order_id "" the map
     * holds two keys, with "A1" it holds three, so in the first case the endpoint receives no
     * order_id key at all.
     */
    public void wx_payProduct(String pay_type, String price, String order_id, final INetCallBack callBack) {
        if (!isNetWork()) {
            UIHelper.showToast(context, "请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("price", price);
        if (!StringUtils.isEmpty(order_id)) {
            map.put("order_id", order_id);
        }
        Logger.json(new Gson().toJson(map));
        Call<WalletRechargeWx> call = request.wx_payProduct(map);
        call.enqueue(new Callback<WalletRechargeWx>() {
            @Override
            public void onResponse(Call<WalletRechargeWx> call, Response<WalletRechargeWx> response) {
                WalletRechargeWx login = response.body();
                if (login.code.equals("200")) {
                    callBack.success(login);
                } else {
                    callBack.fail(login);
                }
            }

            @Override
            public void onFailure(Call<WalletRechargeWx> call, Throwable t) {

            }
        });
    }


    //构建统一添加请求头的客户端，有 token 时附加 token 头
    public static OkHttpClient genericClient(final String token, final String userid) {
        // Each call builds a new OkHttpClient with one application interceptor; the token chosen
        // here is captured by that interceptor and stays fixed for the client's life.
        OkHttpClient httpClient = null;
        // StringUtils.isEmpty decides which of the two interceptors is installed; the two branches
        // differ only in the token header.
        if (!StringUtils.isEmpty(token)) {
            JSONObject mjson = new JSONObject();
            try {
                mjson.put("token", token);
                mjson.put("user_id", userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Tools.getRSAValue(mjson.toString()).trim().replace("\n", "");
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // addHeader appends to any same-named header already on the request,
                            // while header("token") replaces one, so exactly one token value goes
                            // out; "" + token sends the stored text as it is.
                            Request request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                    .addHeader("Connection", "keep-alive")
                                    .addHeader("Accept", "*/*")
                                    .addHeader("Cookie", "add cookies here")
                                    .header("token", "" + token)
                                    .build();
                            // Every response passes through proceed, which is where non-2xx
                            // statuses become IOExceptions for the Retrofit callbacks.
                            return proceed(chain, request);
                        }
                    }).build();

        } else {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // The same headers without a token, used by instances built while no
                            // session was stored.
                            Request request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                    .addHeader("Connection", "keep-alive")
                                    .addHeader("Accept", "*/*")
                                    .addHeader("Cookie", "add cookies here")
                                    .build();
                            return proceed(chain, request);
                        }
                    }).build();
        }
        return httpClient;
    }


    /**
     * Sends the request on. A reply with an error status has no body for the callbacks, so it
     * ends in their onFailure instead.
     */
    private static okhttp3.Response proceed(Interceptor.Chain chain, Request request) throws IOException {
        okhttp3.Response response = chain.proceed(request);
        // isSuccessful covers 200 to 299, so a 404 is thrown here; closing first frees the
        // connection, and the message becomes "HTTP 404 Not Found", which the login and recharge
        // failure handlers copy into msg.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }

    public Map<String, Object> Param(Map<String, Object> maps) {
        maps = null;
        return maps;
    }

    //登录成功后保存  token  和userid 到sharpreferencens
    private void isLogin(String tokens, String userid) {
        // Writes token and user_id through the two-argument Tools.updateXinDuSp and the is_login
        // flag through the map form; true + "" stores the text "true". The constructor reads token
        // and user_id back, so only factories created after this call send the new token.
        Tools.updateXinDuSp(context, "token", tokens);
        Tools.updateXinDuSp(context, "user_id", userid.trim());
        HashMap<String, String> params = new HashMap<>();
        params.put("is_login", true + "");
        Tools.updateXinDuSp(context, params);
    }


    //检查网络
    public boolean isNetWork() {
        // Returns true when UIHelper.isNetwork reports a connection; otherwise it shows a toast
        // and returns false. The boxed Boolean starts false, so any path that does not reach the
        // else branch reports no network.
        Boolean flage = false;
        if (!(UIHelper.isNetwork(context))) {
            UIHelper.showToast(context, "网络连接异常");
        } else {
            flage = true;
        }
        return flage;
    }


}
