/*
 * Collects app-wide constants in one holder: flags, integer codes, string keys grouped into nested
 * static classes, table and column names, server addresses and Chinese UI labels. The only logic
 * is static initialization. Three addresses are read from system properties with fallbacks, and
 * the page addresses are built by appending routes to SERVICE_HOST_IP. Callers read the fields
 * statically.
 */
package com.cn.teltenor.heyushi.easycard.utils;

public class Constant {
    //是否是测试模式
    public static final boolean IS_TEST = false;

    /**
     * Each of the six codes in this group has a different value, so a receiver can switch on them
     * without any two matching.
     */
    public static class Handlercode {
        public static final int handler_fail = 230913;
        public static final int handler_sucess = 230914;
        public static final int handler_complet = 230916;
        public static final int onFailure_handler_id = 230917;
        public static final int on_handler_id = 1545;
        public static final int onother_handler_id = 59115526;
    }
    /**
     * Codes 5, 6 and 7 here differ from the outer REQUEST_CODE group (2, 3, 4), and they are
     * reached by qualified names such as ChatMsgShowId.REQUEST_CODE.
     */
    public static class ChatMsgShowId{
        public static final int REQUEST_CODE = 5;
        public static final int REQUEST_CODE1 = 6;
        public static final int REQUEST_CODE2 = 7;
    }
    public static final int PAGERNUMBER = 10;
    /**
     * REQUESTCODE and REQUEST_CODE both equal 2, so comparing a result against either matches the
     * same value; keep them equal or check every user before changing one.
     */
    public static final int REQUESTCODE = 2;

    public static final int REQUEST_CODE = 2;
    public static final int REQUEST_CODE1 = 3;
    public static final int REQUEST_CODE2 = 4;

    //缓存基础路径
    public static final String CACHE_BASE_PATH = "/yizheng/";
    //图片存储
    public static final String CACHE_IMG_PATH = CACHE_BASE_PATH + "image/";

    /**
     * Unlike its neighbours, IMG_SCALE is not final, so any code can change it at runtime and
     * every later reader sees the new value.
     */
    public static float IMG_SCALE = 0.64f;

    public static final String NET_ERROR = "连接服务器出错!";
    /**
     * These are table and column names as strings. The string values, not the Java field names,
     * end up in any SQL built from them, so editing a value changes the column that code asks for.
     */
    public static class Product{
        public static final String Table_chat_v5 = "sql_product" ;
        public static final String KEY_ID = "_id"; //id
        public static final String KEY_Main_id = "main_id" ;
        public static final String KEY_Children_id = "chiled_id" ;
        public static final String KEY_isselect = "isselect";
    }
    /**
     * Same layout for the message table; KEY_ID here and in Product both hold "_id".
     */
    public static class DATABASEBJ{
        public static final String Table_chat_v4 = "yizheng_msg" ;
        public static final String KEY_ID = "_id"; //id
        public static final String KEY_NAME = "name" ;
        public static final String KEY_TIME = "time" ;
        public static final String KEY_TYPE = "type" ;
        public static final String KEY_TITLE = "title" ;
        public static final String KEY_CONTENT = "content" ;
        public static final String KEY_MSGID = "msgid" ;
        public static final String KEY_ISLOOK = "islook" ;
    }

    /**
     * This is an absolute file path, not a bare file name.
     */
    public static final String DB_NAME = "/mnt/sdcard/temp/yizheng_msg.db";
    //版本号
    public static final int DB_VERSION = 2;
    public static class UserAuthority{
        public static final String service_status = "service_status";
        public static final String personal_status = "personal_status";
        public static final String service_type = "service_type";
    }

    public static class UserInformation {
        public static final String TOKEN = "token";
        public static final String USER_ID = "user_id";
        public static final String USER_ALIAS = "useralias";
        public static final String IS_LOGIN = "is_login";
        public static final String USER_HEAD = "userhead";
        public static final String TOUSERID = "touserid";
        public static final String SERVER_ID = "server_id";
        public static final String SERVER_IDN = "server_idn";
        public static final String GROUP_NAME = "group_name";
        public static final String TINDEX = "tindex";
        public static final String TOKEN_ONE = "token_one";
        public static final String TOUSER_ALIAS = "touseralias";
        public static final String PROJECT_ID = "project_id";
        public static final String NEED_TYPE = "need_type";
        public static final String NEED_TITLE = "need_title";
        public static final String NEED_PRICE = "need_price";
        public static final String IS_THIRD = "is_third";
        /**
         * Holds the same string as UserAuthority.personal_status, so both fields name one and the
         * same key wherever keys are matched by string.
         */
        public static final String PERSONAL_STATUS = "personal_status";

    }
    public static class Agents {
        public static final String AGENT_ID = "agent_id";
        public static final String AGENT_NAME = "agent_name";
    }
    /**
     * This is a String, not an int, so compare it with equals rather than ==.
     */
    public static final String SYSTEMMSG = "1" ;
    public static final String ChatUserbean_reid = "ChatUserbean_reid" ;

    public static final String DEBUG_HOST_IP =  "http://203.0.113.10:20011/" ;
    /**
     * Read from the easycard.server system property during class initialization, falling back to
     * the example host when the property is unset. SERVICE_HOST_IP reads the same property with
     * the same default, so the two hold the same address unless the property changes between their
     * two reads.
     */
    public static final String  BASE_URL = System.getProperty("easycard.server", "http://api.service.example/") ;
    // 正式服务器
    public static final String SERVICE_HOST_IP = System.getProperty("easycard.server", "http://api.service.example/") ;

    // 登录密文key
    public static final String LOGIN_SECRECT = "login_secrect"	;

    public static final String L = "l"	;
    public static final String ChatIp = System.getProperty("easycard.chat", "ws://203.0.113.11:9502")	;
    // 聊天图片地址前缀：图片消息的内容是上传后的路径
    public static final String MEDIA_URL = System.getProperty("easycard.media", "http://media.example/");

    public static class Order_info {
        public static final String ORDER_ID  = "order_id";
        public static final String ORDER_INDEX = "order_index";
        public static final String TYPE = "type";
        //        货物订单和需求订单
        public static final String ORDER_TYPE = "order_type";
    }

    public static class Comfirm_Order{
        public static final String CONTACT_NAME = "contact_name";
        public static final String CONTACT_PHONE = "contact_phone";
        public static final String PROVINCE = "province";
        public static final String CITY = "city";
        public static final String AREA = "area";
        public static final String ADDRESS = "address";
    }
    /**
     * ADDRESS here and Comfirm_Order.ADDRESS both hold "address", so they name the same key if
     * both are used in one keyed store.
     */
    public static class OrderBill_info {
        public static final String CONTENT_TYPE1 = "content_type1";
        public static final String HAVE_RECORD = "have_record";
        public static final String INVOICE_TYPE1 = "invoice_type1";
        public static final String INVOICE_HEAD1 = "invoice_head1";
        public static final String INVOICE_NUMBER = "invoice_number";
        public static final String INVOICE_NAME = "invoice_name";
        public static final String ADDRESS = "address";
        public static final String PHONE = "phone";
        public static final String REGISTRATION = "registration";
        public static final String REGISTRATIONCALL = "registrationCall";
        public static final String BANKNUMBER = "bankNumber";
        public static final String BANKACCOUNT = "bankAccount";
        public static final String LOCATION = "location";
        public static final String E_MAIL = "e_mail";
    }
    public static final String COMPANY_OR_PERSONAL = "company_or_personal";
    public static final String  typeUrl = SERVICE_HOST_IP  + "index.html#/home/classIfication";
    public static final String agentMoreProduct = SERVICE_HOST_IP  + "index.html#/home/agentProductList";
    public static final String homepageUrl = SERVICE_HOST_IP  + "index.html#/home";
    public static final String webUrl = SERVICE_HOST_IP  + "index.html#/";
    public static final String moreAgent = SERVICE_HOST_IP  + "index.html#/home/mapAgentList";
    public static final String orderUrl = SERVICE_HOST_IP  + "index.html#/orderList";
    public static final String noticeUrl = SERVICE_HOST_IP  + "index.html#/releaseClass";
    /**
     * These are Chinese label texts; companyNameLayout and companyName hold identical text.
     */
    public static final String companyNameLayout =  "公司名称";
    public static final String companyAddress =  "公司地址";
    public static final String companyName =  "公司名称";
    public static final String phoneNumber =  "手机号码";
    public static final String persionContact =  "紧急联系人";
    public static final String persionhone =  "联系人号码";
    public static final String isSelect_product_id =  "isSelect_product_id";
    public static final String  email =  "电子邮箱";
    public static final String nick_name =  "昵称";
    public static final String ProvinceNum =  "省份证号码";
    public static final String TRUENAME =  "真实姓名";
    public static final String Datebirth =  "出生日期";
    public static final String persionQualification =  "个人资质";
    public static final String persionprofile =  "个人简介";


}
