/*
 * Maps an order detail response: code, message and one Data record of payment and order fields,
 * with a Custom object for service title, introduction and attachments. Custom is declared beside
 * Data, not inside it, and Data reaches it through the custom field.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ProductHandDetailBean {


    /**
     * code : 100
     * data : {"id":"290","merchant_id":"156","user_id":"24","order_sn":"19060519565218579","total_money":"0.01","pay_name":"微信","pay_money":"588.00","use_balance":"0.00","pay_time":"2019-06-05 20:21:18","order_status":"already_payed","order_type":"17","add_time":"2019-06-05 19:56:52","is_comment":"1","is_refund":"0","is_del":"1","custom":{"enclosure":["","",""],"title":"服务名字","contract":["","",""]}}

     * msg : 获取成功
     */

    public int code;
    public String msg;
    public Data data;


    public class Data {
        /**
         * id : 290
         * merchant_id : 156
         * user_id : 24
         * order_sn : 19060519565218579
         * total_money : 0.01
         * pay_name : 微信
         * pay_money : 588.00
         * use_balance : 0.00
         * pay_time : 2019-06-05 20:21:18
         * order_status : already_payed
         * order_type : 17
         * add_time : 2019-06-05 19:56:52
         * is_comment : 1 已经评论不再显示评论
         * is_refund : 0 是否有售后
         * is_del : 1
         * custom : {"enclosure":["","",""],"title":"服务名字","contract":["","",""]}
         * 联系名字
         * have_invoice : 发票
         */

        public String transaction_id;
        public String id;
        public String merchant_id;
        public String user_id;
        public String order_sn;
        /**
         * Money values are strings such as 0.01 and 588.00; parse them before comparing the total,
         * the paid amount and the balance used.
         */
        public String total_money;
        public String pay_name;
        public String pay_money;
        public String use_balance;
        public String pay_time;
        /**
         * Status is a text code, already_payed in the sample, so compare it as a string.
         */
        public String order_status;
        public String order_type;
        public String add_time;
        public String is_comment;
        public String is_refund;
        public String is_del;
        /**
         * Stays null until assigned; check it before reading the title or attachments.
         */
        public Custom custom;
        public String contact_name;
        public String contact_phone;
        public String company_name;

        public String have_invoice;
    }

    /**
     * Its two arrays can hold empty strings, as in the sample, so skip blank entries when listing
     * attachments.
     */
    public class Custom {
        /**
         * 服务名字
         */
        public String title;
        /**
         * 内容
         */
        public String introduction;
        /**
         * 附件
         */
        public String[] enclosure;
        /**
         * 附件2
         */
        public String[] contract;
    }


}
