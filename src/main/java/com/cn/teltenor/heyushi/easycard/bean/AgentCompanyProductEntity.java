/*
 * Holds a name, a companyurl value and an id for one provider product.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 服务商经营产品
 */
public class AgentCompanyProductEntity {
    public String name;
    public String companyurl;
    public String id;
    private int count;
}
