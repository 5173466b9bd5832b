package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * One province, city and district, each held as an id and name pair of strings.
 */
public class AreaBeanSingle {


    /**
     * Provinceid : string
     * ProvinceName : string
     * Cityid : string
     * CityName : string
     * Districtid : string
     * DistrictName : string
     */

    public String Provinceid;
    public String ProvinceName;
    public String Cityid;
    public String CityName;
    public String Districtid;
    public String DistrictName;
}
