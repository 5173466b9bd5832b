/*
 * Declares the app's HTTP API as a Retrofit service interface, in which each abstract method
 * stands for one POST request and Retrofit builds the implementation at runtime. Every path is a
 * query string of the form "?s=Controller.action" that picks the server action. The form-encoded
 * methods send the caller's map as form fields, and Retrofit rejects a null key or value in that
 * map when the request is built. Several actions are declared more than once with different
 * response beans, so the method the caller picks decides how the same server reply is parsed. Each
 * returned Call does nothing until it is executed or enqueued, and it can run only once; use
 * clone() to send the same request again.
 */
package com.cn.teltenor.heyushi.easycard.network;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetRequest {
    //接口规范 url :?s="控制器"+"方法"

    //注册信息
    @FormUrlEncoded
    @POST("?s=Member_Register.index")
    Call<RegisterBean> doRegisterInformation(@FieldMap Map<String, Object> params);

    //短信验证码获取
    @FormUrlEncoded
    @POST("?s=Sms.index")
    Call<VerificationCode> getVerificationCode(@FieldMap Map<String, Object> params);

    //银行验证码获取
    @FormUrlEncoded
    @POST("?s=Sms.operation")
    Call<VerificationCode> getBankVerificationCode(@FieldMap Map<String, Object> params);

    //登录
    @FormUrlEncoded
    @POST("?s=Member_Login.index")
    Call<LoginUserBean> doLoginUser(@FieldMap Map<String, Object> params);

    //退出登录
    @FormUrlEncoded
    @POST("?s=Member_Login.loginOut")
    Call<ParamEntity> doLoginOutUser(@FieldMap Map<String, Object> params);

    //版本更新
    @FormUrlEncoded
    @POST("?s=App.index")
    Call<VerionAppBean> getAppVerion(@FieldMap Map<String, Object> params);

    //注册协议
    @FormUrlEncoded
    @POST("?s=App.article")
    Call<ArtcircleBean> getArticle(@FieldMap Map<String, String> params);

    //我的信息
    @FormUrlEncoded
    @POST("?s=Member_Service.companyProfile")
    Call<CompanyInfo> getConmpanyInfor(@FieldMap Map<String, Object> params);

    //公司信息
    @FormUrlEncoded
    @POST("")
    Call<CompanyInformationBean> getCompanyInfor(@FieldMap Map<String, Object> params);

    //账号信息
    @FormUrlEncoded
    @POST("?s=Member_User.getinfo")
    Call<UserInfoBean> getUserInfor(@FieldMap Map<String, Object> params);

    //三方绑定账号方法
    @FormUrlEncoded
    @POST("?s=Member_User.third")
    Call<BindAccountBean> getUserBindAccount(@FieldMap Map<String, Object> params);

    //三方绑定用户注册

    @FormUrlEncoded
    @POST("?s=Member_User.bindThird")
    Call<Binding> getUserBind(@FieldMap Map<String, Object> params);

    //重置密码接口
    @FormUrlEncoded
    @POST("?s=Member_Forget.index")
    Call<ParamEntity> getForgetPassWord(@FieldMap Map<String, String> params);

    //三方账号登录接口
    @FormUrlEncoded
    @POST("?s=Member_Login.weixin")
    Call<VerificatioWx> getVerificationWX(@FieldMap Map<String, Object> params);

    //QQ账号登录接口
    @FormUrlEncoded
    @POST("?s=Member_Login.qq")
    Call<VerificatioWx> getVerificationQQ(@FieldMap Map<String, Object> params);

    //新浪微博账号登录接口
    @FormUrlEncoded
    @POST("?s=Member_Login.sina")
    Call<VerificatioWx> getVerificationSINA(@FieldMap Map<String, Object> params);

    //三方账号设置密码接口
    @FormUrlEncoded
    @POST("?s=Member_Login.verifyPhone")
    Call<VerificationSetPassword> getVerificationPassword(@FieldMap Map<String, Object> params);

    //三方查看是否绑定信息
    @FormUrlEncoded
    @POST("?s=Member_User.getOtherCid")
    Call<GetCompanyIdBean> getcompanyid(@FieldMap Map<String, Object> params);

    //三方未注册绑定手机号
    @FormUrlEncoded
    @POST("?s=Member_Login.bindPhone")
    Call<ThirdBindPhone> thirdBindPhone(@FieldMap Map<String, Object> params);

    //主页注册认证是否有认证信息
    @FormUrlEncoded
    @POST("?s=Member_Authentication.index")
    Call<AuthentionComapnyBean> getAlreadyAuthentionComapny(@FieldMap Map<String, Object> params);

    //企业认证接口接口
    @FormUrlEncoded
    @POST("?s=Member_Authentication.companySubmit")
    Call<ParamEntity> getCompanyAuthentication(@FieldMap Map<String, Object> params);

    //会员认证信息提交
    @FormUrlEncoded
    @POST("?s=Member_Authentication.memberSubmit")
    Call<ParamEntity> doCompanyAddCaredEdit(@FieldMap Map<String, Object> params);

    //合伙人加入接口
    @FormUrlEncoded
    @POST("?s=Member_Authentication.beStaff")
    Call<ParamEntity> isAddkf(@FieldMap Map<String, Object> params);

    //收藏接口
    @FormUrlEncoded
    @POST("?s=ServerProject.collection")
    Call<ParamEntity> iscollection(@FieldMap Map<String, Object> params);

    //服务分类
    @FormUrlEncoded
    @POST("?s=ServerProject.getCategories")
    Call<SerivceTypeBean> getSerivceType(@FieldMap Map<String, Object> params);

    //权益转让  企业详情接口
    @FormUrlEncoded
    @POST("?s=ServerProject.getDetail")
    Call<CompanyEquityTransferBean> equityTransfer(@FieldMap Map<String, Object> params);

    //代办公司  企业详情接口
    @FormUrlEncoded
    @POST("?s=ServerProject.getDetail")
    Call<HotInfoModel> getHotInfoDetail(@FieldMap Map<String, Object> params);

    //收藏的产品列表
    @FormUrlEncoded
    @POST("?s=Member_User.collectionlists")
    Call<ProductList> getMyCollection(@FieldMap Map<String, Object> params);

    //收藏的专员列表
    @FormUrlEncoded
    @POST("?s=Member_User.collectionlists")
    Call<AgentList> getMyCollectionAgent(@FieldMap Map<String, Object> params);

    //收藏的专员列表
    @FormUrlEncoded
    @POST("?s=Member_User.collectionlists")
    Call<SerciveList> getMyCollectionSer(@FieldMap Map<String, Object> params);

    //资质认证的经营范围列表
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeCategory")
    Call<TypeListBean> getAuthenticationCategory(@FieldMap Map<String, Object> params);

    //资质认证填写列表
    @FormUrlEncoded
    @POST("?s=Member_Authentication.unitType")
    Call<TypeListBean> getCompanyType(@FieldMap Map<String, Object> params);

    //上传图片单个上传
    @FormUrlEncoded
    @POST("?s=Upload.upImage")
    Call<UpLoadImageEntity> doUpLoadImage(@FieldMap Map<String, Object> params);

    //上传图片多个上传
    @FormUrlEncoded
    @POST("?s=Upload.upImages")
    Call<UpLoadImageManyEntity> UpLoadImageMany(@FieldMap Map<String, Object> params);

    //获取七牛云上传Token
    @FormUrlEncoded
    @POST("?s=Upload.getToken")
    Call<QNiuTokenBean> getQNToken(@FieldMap Map<String, Object> params);

    //首页广告列表获取
    @FormUrlEncoded
    @POST("?s=Ad.index")
    Call<AdverteBean> adlist(@FieldMap Map<String, Object> params);

    //会员信息
    @FormUrlEncoded
    @POST("?s=Member_User.index")
    Call<MyUserInfoBean> MyserInfor(@FieldMap Map<String, Object> params);

    //用户信息修改
    @FormUrlEncoded
    @POST("?s=Member_User.upUserInfo")
    Call<UserInfoBean> editUserInfor(@FieldMap Map<String, Object> params);

    //用户修改手机号
    @FormUrlEncoded
    @POST("?s=Member_User.editPhone")
    Call<MyUserInfoBean> editPhoneInformat(@FieldMap Map<String, Object> params);

    //用户个人认证信息填写
    @FormUrlEncoded
    @POST("?s=Member_Authentication.personalSubmit")
    Call<ParamEntity> editUserProvince(@FieldMap Map<String, Object> params);

    //用户个人认证信息获取
    @FormUrlEncoded
    @POST("?s=Member_Authentication.isPersonal")
    Call<ProvinceAuthentinforBean> editUserProvinceinfor(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same isPersonal action as the method above but parses the reply into
     * ProvinceAuthentinfBean instead of ProvinceAuthentinforBean. The two names differ only
     * slightly, so the caller chooses the bean shape only by choosing the method. The converter
     * fills only the fields the chosen bean declares. A change to the server's reply may therefore
     * need updating both beans.
     */
    @FormUrlEncoded
    @POST("?s=Member_Authentication.isPersonal")
    Call<ProvinceAuthentinfBean> editUserProvinceinfors(@FieldMap Map<String, Object> params);

    //用户头像修改
    @FormUrlEncoded
    @POST("?s=Member_User.upUserHead")
    Call<UserHeadEditBean> userPictureUp(@FieldMap Map<String, Object> params);

    //公司LOGO修改
    @FormUrlEncoded
    @POST("?s=Member_Service.upCompanyLogo")
    Call<CompanyHeadEditBean> companyLogoPictureUp(@FieldMap Map<String, Object> params);

    //经营范围填写接口
    @FormUrlEncoded
    @POST("?s=Member_Service.editCategory")
    Call<ParamEntity> sendSetSerivceTypeEditList(@FieldMap Map<String, Object> params);

    //经营范围修改填写接口
    @FormUrlEncoded
    @POST("?s=Member_Service.myCategory")
    Call<SerivceTypeEditBean> getSerivceTypeEditList(@FieldMap Map<String, Object> params);

    //公司信息填写接口
    @FormUrlEncoded
    @POST("?s=Member_Service.subProfile")
    Call<ParamEntity> doCompanyInformEdit(@FieldMap Map<String, Object> params);

    //公司信息修改接口
    @FormUrlEncoded
    @POST("?s=Member_Service.subProfile")
    Call<ParamEntity> editConmpanyInfor(@FieldMap Map<String, Object> params);

    //修改公司名称
    @FormUrlEncoded
    @POST("?s=Member_Service.subName")
    Call<ParamEntity> modifConmpanyname(@FieldMap Map<String, Object> params);

    //员工信息填写界面
    @FormUrlEncoded
    @POST("?s=Member_Service.staffs")
    Call<EmployeeListBean> getEmployeeList(@FieldMap Map<String, Object> params);

    //公司合法性认证
    @FormUrlEncoded
    @POST("?s=Member_Authentication.isLegal")
    Call<LegistAuthentinforBean> LegistAuthentinfor(@FieldMap Map<String, Object> params);

    //公司合法性添加 企业名称认证
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeSubmit")
    Call<ParamEntity> AddCompanyInformation(@FieldMap Map<String, Object> params);

    //公司合法性修改 企业名称认证
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeEdit")
    Call<ParamEntity> ComapanyInforamtionEdit(@FieldMap Map<String, Object> params);

    //公司合法性列表修改
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeEdit")
    Call<EnterpriseQualificationsBean> setDeteleQualifications(@FieldMap Map<String, Object> params);

    //个人 公司合法性列表
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeList")
    Call<EnterpriseQualificationsBean> getCompanyListInformation(@FieldMap Map<String, Object> params);

    /**
     * Sends to the same aptitudeList action as getCompanyListInformation but reads the reply as
     * EnterpriseQualificationsBeanPer. This lets the personal and company lists mentioned in the
     * comment above be parsed with different bean shapes from one endpoint. Both methods take the
     * same form map, so the difference lies entirely in how the response is parsed.
     */
    @FormUrlEncoded
    @POST("?s=Member_Authentication.aptitudeList")
    Call<EnterpriseQualificationsBeanPer> getCompanyListInformationPer(@FieldMap Map<String, Object> params);

    //认证经营范围详细展示
    @FormUrlEncoded
    @POST("?s=Member_Product.getCategory")
    Call<ProductListTypeBean> getProductTypeList(@FieldMap Map<String, Object> params);

    //添加自定义经营范围
    @FormUrlEncoded
    @POST("?s=Member_Product.addCategory")
    Call<ParamEntity> addProductType(@FieldMap Map<String, Object> params);

    //经营范围产品获取
    @FormUrlEncoded
    @POST("?s=Member_Product.getLists")
    Call<ServiceProductTypeBean> getServiceProducts(@FieldMap Map<String, Object> params);

    //添加产品到自己的店铺
    @FormUrlEncoded
    @POST("?s=Member_Product.productIn")
    Call<ParamEntity> getAddProducts(@FieldMap Map<String, Object> params);

    //获取产品详细
    @FormUrlEncoded
    @POST("?s=Member_Product.getDetail")
    Call<ProductDetailBean> getProductDetailInfor(@FieldMap Map<String, Object> params);

    //删除自己店铺的产品
    @FormUrlEncoded
    @POST("?s=Member_Product.productDel")
    Call<ParamEntity> getDeteleProducts(@FieldMap Map<String, Object> params);

    //修改产品信息
    @FormUrlEncoded
    @POST("/?s=Member_Product.productUp")
    Call<ParamEntity> getEditProducts(@FieldMap Map<String, Object> params);

    //修改产品状态信息
    @FormUrlEncoded
    @POST("?s=Member_Product.productStatus")
    Call<ParamEntity> doShopEditState(@FieldMap Map<String, Object> params);

    //代理服务商列表接口
    @FormUrlEncoded
    @POST("?s=Service_Facilitator.lists")
    Call<SearchCompanyListBean> map_company(@FieldMap Map<String, Object> params);

    //代理商产品列表
    @FormUrlEncoded
    @POST("?s=Service_Product.serviceProduct")
    Call<ServiceProductBean> getAgmentServiceProducts(@FieldMap Map<String, Object> params);

    //收藏专员接口
    @FormUrlEncoded
    @POST("?s=Service_Facilitator.collection")
    Call<ParamEntity> editAgmentState(@FieldMap Map<String, Object> params);

    //代理商详细数据接口
    @FormUrlEncoded
    @POST("?s=Service_Facilitator.detail")
    Call<AgmentDataDetailBean> getAgmentDataDetail(@FieldMap Map<String, Object> params);

    //代理商资质详情接口
    @FormUrlEncoded
    @POST("?s=Service_Facilitator.aptitude")
    Call<QualificationDeatilBean> getQualificationDeatils(@FieldMap Map<String, Object> params);

    //代理商点评列表接口
    @FormUrlEncoded
    @POST("?s=Service_Facilitator.comment")
    Call<AgentEmployereEntity> getCommentList(@FieldMap Map<String, Object> params);

    //服务商产品详情
    @FormUrlEncoded
    @POST("?s=Service_Product.productDetail")
    Call<SerivceProductDetailBean> getSerivceProductDetail(@FieldMap Map<String, Object> params);

    //产品夹子收藏接口
    @FormUrlEncoded
    @POST("?s=Service_Product.collection")
    Call<ParamEntity> getSerivceCollectionSerivce(@FieldMap Map<String, Object> params);

    //公司二维码
    @FormUrlEncoded
    @POST("?s=Member_Service.companyQrcode")
    Call<ParamEntity> getEWM(@FieldMap Map<String, Object> params);

    //代理商产品购买生成产品订单接口
    @FormUrlEncoded
    @POST("?s=Order_AddOrder.manualProduct")
    Call<CreateOrderBean> createorderProduct(@FieldMap Map<String, Object> params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("?s=Order_AddOrder.product")
    Call<OrderNumberBean> getOrderNumber(@Body RequestBody  body);

    //产品购买接口 精简版
    @FormUrlEncoded
    @POST("?s=Order_AddOrder.product")
    Call<OrderNumberBean> getOrderNumber(@FieldMap Map<String, Object> params);

    //生成订单
    @FormUrlEncoded
    @POST("?s=Order_AddOrder.confirmProduct")
    Call<SureOrderBean> generateOrder(@FieldMap Map<String, Object> params);

    //支付方式选择接口(余额支付)
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.payment")
    Call<WalletRecharge> pay_product(@FieldMap Map<String, Object> params);

    //支付方式选择接口(银联支付)
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.payment")
    Call<WalletRechargeYL> pay_product_yl(@FieldMap Map<String, Object> params);

    //微信支付
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.payment")
    Call<WalletRechargeWx> wx_payProduct(@FieldMap Map<String, Object> params);

    //订单相关，取消订单
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.cancel")
    Call<ParamEntity> cancleOrder(@FieldMap Map<String, Object> params);

    //确认收货
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.confirmReceipt")
    Call<ParamEntity> sureOrder(@FieldMap Map<String, Object> params);

    //评价
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.evaluate")
    Call<Bean> evaluation(@FieldMap Map<String, Object> params);

    //获取相关订单
    @FormUrlEncoded
    @POST("?s=Order_Order.index")
    Call<RelevantOrdersBean> relevantOrders(@FieldMap Map<String, Object> params);

    //服务商公司信息
    @FormUrlEncoded
    @POST("?s=Member_User.getCompanyInfo")
    Call<ServiceInforBean> getServiceInformation(@FieldMap Map<String, Object> params);

    //管理员关于虚拟钱包的接口
    //1、保证金缴纳
    @FormUrlEncoded
    @POST("?s=Member_Wallet.paymentBond")
    Call<WalletRecharge> walletRecharge(@FieldMap Map<String, Object> params);

    //2、微信支付保证金
    @FormUrlEncoded
    @POST("?s=Member_Wallet.paymentBond")
    Call<WalletRechargeWx> walletRechargeWx(@FieldMap Map<String, Object> params);

    //保证金缴纳
    @FormUrlEncoded
    @POST("?s=Member_Wallet.paymentBond")
    Call<WalletRecharge> walletRechargeYL(@FieldMap Map<String, Object> params);

    //3、银联支付保证金
    @FormUrlEncoded
    @POST("?s=Member_Wallet.paymentBond")
    Call<WalletRechargeYL> walletRechargeYLian(@FieldMap Map<String, Object> params);

    //搜索区域 地址选择
    @FormUrlEncoded
    @POST("?s=Search.regionList")
    Call<AreaBeanList> getAreaAndId(@FieldMap Map<String, Object> params);

    //获取绑定银行卡类型
    @FormUrlEncoded
    @POST("?s=Bank.index")
    Call<BackTypeBase> getBankType(@FieldMap Map<String, Object> params);

    //绑定银行卡提交
    @FormUrlEncoded
    @POST("?s=Member_Wallet.bindingCard")
    Call<Bean> bindBankCard(@FieldMap Map<String, Object> params);

    //账单列表
    @FormUrlEncoded
    @POST("?s=Member_Wallet.billList")
    Call<MyBillListBean> getMyBillList(@FieldMap Map<String, Object> params);

    //账单详情
    @FormUrlEncoded
    @POST("?s=Member_Wallet.billDetail")
    Call<MyBillListDetaileBean> getMyBillListDetail(@FieldMap Map<String, Object> params);

    //银行卡解绑
    @FormUrlEncoded
    @POST("?s=Member_Wallet.untieCard")
    Call<Bean> cancleBind(@FieldMap Map<String, Object> params);

    //保证金提现
    @FormUrlEncoded
    @POST("?s=Member_Wallet.cautionCash")
    Call<Bean> getMyBzjTx(@FieldMap Map<String, Object> params);

    //三方账号解绑
    @FormUrlEncoded
    @POST("?s=Member_User.untieThird")
    Call<Binding> cancleUserBind(@FieldMap Map<String, Object> params);

    //用户位置
    @FormUrlEncoded
    @POST("?s=Member_User.position")
    Call<ParamEntity> position(@FieldMap Map<String, Object> params);

    //专员订单详情已成交
    @FormUrlEncoded
    @POST("?s=Order_Order.detail")
    Call<CompanyInformationBean> getOrderDetail(@FieldMap Map<String, Object> params);

    //专员订单详情未受理
    @FormUrlEncoded
    @POST("?s=Order_Order.detail")
    Call<CompanyInformationBean_N> getOrderDetail_N(@FieldMap Map<String, Object> params);

    //专员订单详情已成交
    @FormUrlEncoded
    @POST("?s=Order_Order.detail")
    Call<CompanyInformationBean_H> getOrderDetail_H(@FieldMap Map<String, Object> params);

    //服务商代办公司申请代办的信息
    @FormUrlEncoded
    @POST("?s=ServerProject.getAttachment")
    Call<PorjectBean> project_info(@FieldMap Map<String, Object> params);

    //信息发布(获取详情)
    @FormUrlEncoded
    @POST("?s=Member_Project.getDetail")
    Call<MyPubLishDetaileBean> myPublishDetaile(@FieldMap Map<String, Object> params);

    //套餐微信支付结果
    @FormUrlEncoded
    @POST("?s=Pay.servicePay")
    Call<QiCCWxBean> pay_qcc_wx(@FieldMap Map<String, Object> params);

    //套餐支付宝支付结果
    @FormUrlEncoded
    @POST("?s=Pay.servicePay")
    Call<QiCCApiBean> pay_qcc_api(@FieldMap Map<String, Object> params);

    //套餐银联支付结果
    @FormUrlEncoded
    @POST("?s=Pay.servicePay")
    Call<QiCCYLBean> pay_qcc_yl(@FieldMap Map<String, Object> params);

    //信息发布列表
    @FormUrlEncoded
    @POST("?s=Member_Project.getList")
    Call<MyPublishBean> myPublish(@FieldMap Map<String, Object> params);

    //信息发布删除
    @FormUrlEncoded
    @POST("?s=Member_Project.deletePro")
    Call<MyPubLishDetaileBean> deleteMyPublish(@FieldMap Map<String, Object> params);

    //发布首页
    @FormUrlEncoded
    @POST("?s=ServerProject.hisList")
    Call<PublsihList> myNeed(@FieldMap Map<String, Object> params);

    //删除评论
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.delEvaluate")
    Call<ParamEntity> deleteEvaluation(@FieldMap Map<String, Object> params);

    //评论详情
    @FormUrlEncoded
    @POST("?s=Order_Order.appraisalDetail")
    Call<OrderSuccessDetaileBean> evaluationDetaile(@FieldMap Map<String, Object> params);

    //专员银行卡详情
    @FormUrlEncoded
    @POST("?s=Member_Service.bankDetail")
    Call<BankDetailBean> getMyBankDetail(@FieldMap Map<String, Object> params);

    //添加客服
    @FormUrlEncoded
    @POST("?s=Member_Service.addStaff")
    Call<ParamEntity> addKF(@FieldMap Map<String, Object> params);


    //获取当前服务商的所有提现银行卡列表
    @FormUrlEncoded
    @POST("?s=Member_Wallet.bankList")
    Call<MyBankListBean> getMyBankList(@FieldMap Map<String, Object> params);

    //获取当前服务商的单个提现银行卡详情
    @FormUrlEncoded
    @POST("?s=Member_Wallet.bankDetail")
    Call<BankDetailBean> getBankDetail(@FieldMap Map<String, Object> params);

    //订单退款接口
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.refund")
    Call<Bean> refund(@FieldMap Map<String, Object> params);

    //订单取消退款
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.cancelAppeal")
    Call<Bean> cancle_Question(@FieldMap Map<String, Object> params);

    //申述
    @FormUrlEncoded
    @POST("?s=App.complaint")
    Call<Bean> up_Question(@FieldMap Map<String, Object> params);

    //获取关联类型
    @FormUrlEncoded
    @POST("?s=Member_Service.myCategory")
    Call<ServerTypeBean> getServer_type(@FieldMap Map<String, Object> params);

    //关联类
    @FormUrlEncoded
    @POST("?s=Member_Service.myCategory")
    Call<Service_NameListBean> service_name(@FieldMap Map<String, Object> params);

    //企业出售详情
    @FormUrlEncoded
    @POST("?s=ServerProject.getDetail")
    Call<CompanySaleBean> companySale(@FieldMap Map<String, Object> params);

    //套餐购买下单接口
    @FormUrlEncoded
    @POST("?s=Order_AddOrder.project")
    Call<CreateOrderBean> createorder(@FieldMap Map<String, Object> params);

    //添加备注
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.addRemarks")
    Call<Bean> addBeiZhu(@FieldMap Map<String, Object> params);

    //同意退款
    @FormUrlEncoded
    @POST("?s=Order_OperationOrder.agreeRefund")
    Call<Bean> isAgreeRefund(@FieldMap Map<String, Object> params);

}
