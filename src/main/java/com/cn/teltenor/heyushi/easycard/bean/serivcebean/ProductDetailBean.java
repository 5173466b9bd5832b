package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

/**
 * 产品详情
 */
public class ProductDetailBean {
    public int code;
    public String msg;
    public Detail data;
    public class Detail{
        public String id;//商品id
        public String merchant_id;//商户id
        public String server_name;//商家名称
        public String goods_sn;//商品编号
        public String goods_category_id;//产品分类id
        public String goods_category_name;//产品分类名称
        public String goods_name;//商品名称
        /**
         * Price is kept as a string; parse it before doing any arithmetic or comparison.
         */
        public String goods_price;//商品价格
        public String unit;//计价单位
        public String goods_images[];//商品图片地址
        public String cover;//封面图片
        public String goods_intro;//商品介绍
        public String stock;
        public String start_time;//开始服务时间
        public String end_time;//截至服务时间
        /**
         * Status codes are strings, so compare against "1", "2", "3", "8" and "9", not ints.
         */
        public String status;//状态1:已提交2:已审核3:已上线8:未通过9:已下线
        public String create_time;//创建时间
        public String update_time;//修改时间
        public String area_id;//区
        public String area;
        public String city_id;//市
        public String city;
        public String province_id;//省
        public String province;
        /**
         * have_spec is the string "0" or "1"; the spec list is what holds the actual entries.
         */
        public String have_spec;//是否有规格0无1有
        public List<spec> spec;
    }
    public class spec{
        public String id;//	规格 ID
        public String name;//规格名称
        public String price;//产品价格
        /**
         * Selection flag that starts false for every parsed spec unless the payload sets it.
         */
        public boolean isSelect=false;//默认false
    }
}
