package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * Serializable without serialVersionUID. All codes are strings, so compare with "17", not 17.
 */
public class PayProductEntity implements Serializable {

    public String order_type;//1资金需求 2服务需求 17 服务商收费明细（操作费） 18服务商收费明细（代账费） 19企业账号收费明细（订单提交后生成账单但不支付）
    public String product_id;//商品id
    public String price;//商品单价
    public String url;
    public String name;

    public String loc;

    public String type;//1为按照时间的  2为按照服务的  3为按照真实价格改

    public String spec_id;//服务时间id
}
