/*
 * Maps a single-record response, code, message and one HotInfo object, for a listing detail.
 * HotInfo is one wide record shared across the product kinds listed under server_type, with fields
 * such as lawyer_time, legal_field and aptitude next to general ones like title and sale_price, so
 * a given response may fill only some of them. Every field is a String except isCollection.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class HotInfoModel {

    /**
     * area : 北京
     * city : 北京
     * is_full_time : 0
     * introduction : 123方式
     * contacts : 123
     * is_different : 0
     * title : 水电费
     * views : 464
     * province : 上海
     * sale_price : 1213.00
     * id : 50
     * is_hot : 0
     * user_id : 24
     */

    public int code;
    public String msg;
    public HotInfo data;

    public class HotInfo implements Serializable {
        /**
         * Location comes in three parts, province, city and area, kept as separate strings.
         */
        public String area;
        public String city;
        /**
         * Flags such as is_full_time and is_different are strings, 0 in the sample, so compare
         * them as text.
         */
        public String is_full_time;
        public String introduction;
        public String contacts;
        public String avatar;
        public String is_different;
        public String title;
        public String views;
        public String contacts_number;
        public String token_one;
        public String province;
        /**
         * Price is text, as in the sample 1213.00, so parse it before arithmetic.
         */
        public String sale_price;
        public String id;
        public String user_id;
        /**
         * Primitive boolean, false unless set.
         */
        public boolean isCollection;
        /**
         * 是否靓号
         */
        public String is_special;
        /**
         * 是否他评
         */
        public String is_third_party;

        /**
         * 对外投资
         */
        public String project_o;

        /**
         * 获得投资
         */
        public String project_t;
        /**
         * 天使轮融资
         */
        public String project_h;


        /**
         * 公司名字
         */
        public String server_name;

        /**
         * 纳税类型
         */
        public String pay_tax_type;

        /**
         * 主营范围
         */
        public String management_scope;

        /**
         * Like the other reference fields here, this stays null until assigned.
         */
        public String industry_name;

        /**
         * update_date is likewise kept as raw text with no parsing.
         */
        public String update_date;

        /**
         * 热卖商品购买，已经买了多次
         */
        public String have_order;

        public String tindex;
        public String report;


        /**
         * 专利
         */
        public String certificate_classification;

        /**
         * 招聘信息
         */
        public String information;

        /**
         * 年龄
         */
        public String years;

        /**
         * 资质证书，执业证书
         */
        public String licence;

        /**
         * 公司注册资金
         */
        public String registered_capital;

        /**
         * 公司结束日期
         */
        public String company_end_at;

        /**
         * 职位
         */
        public String position;

        /**
         * 行业专长 擅长领域
         */
        public String lssuing_organ;

        /**
         * 基金规模
         */
        public String aptitude;
        //图片
        public String images;
        //报表
        public String report_form;

        /**
         * photo holds one string, separate from images and report_form above.
         */
        public String photo;

        public String requirement;

        /**
         * 所属产品
         * @0 融资服务 1法律服务 2IPO 3企业服务 4知识产权 5人才创新 6投资
         */
        public String server_type;


        /**
         * 律所级别
         */
        public String change_type;

        /**
         * 业务领域
         */
        public String legal_field;
        /**
         * 经营业务
         */
        public String my_situation;

        /**
         * 业务表现
         */
        public String agency_bank;

        /**
         * 报名期限  基金用
         */
        public String end_time;

        /**
         * 执业律师
         */
        public String lawyer_time;

        /**
         * 经营期限
         */
        public String subject;
        /**
         * 是否热卖
         */
        public String is_hot;

        public String business_license_token;

        public String organ_type;

        public String organ_level;


        public String structure;

        /**
         * time is a String like every other date-like field here, so no parsing happens on
         * assignment.
         */
        public String time;

        /**
         * Free-form strings; nothing in this class limits their values.
         */
        public String sale_or_buy;

        public String entrust_type;

        public String assets_type;

        public String investment_type;

        public String remark;



    }

}
