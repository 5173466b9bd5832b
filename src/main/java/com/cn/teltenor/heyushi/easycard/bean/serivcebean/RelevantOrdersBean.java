/*
 * Response listing related orders. Each entry holds merchant and title text, money amounts, and
 * coded values for order type, deletion, order progress, review and refund.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

/**
 * 相关订单
 */
public class RelevantOrdersBean {
    public int code;
    public String msg;
    public List<User> data;
    public class User{
        public String id;//订单id
        public String merchant_id;//商户id
        public String left_name;//服务商名称
        public String order_type;//订单类型1:服务订单2:商品订单
        public String image;//订单图片
        public String order_sn;//订单编号
        public String title;//订单标题
        /**
         * Money fields are strings, so parse them before comparing or adding amounts.
         */
        public String pay_money;//支付金额
        public String use_balance;//使用余额
        public String total_money;//总金额
        public String is_del;//是否删除0:未删除1:已删除
        /**
         * Status codes arrive as strings, so compare them with string values or parse them first.
         */
        public String order_status;//订单状态1:未付款2:已付款未派单3:未接单4:开始服务5:服务完成6:已退款7:订单完成8:已删除！0:已删除
        public String is_comment;//是否被评论0未评论1已评论
        public String is_refund;//是否退款1:正常订单2:退款订单3:拒绝退款订单4:推送平台5:平台退款拒绝6:平台确认退款
        public String add_time;//添加时间
    }
}
