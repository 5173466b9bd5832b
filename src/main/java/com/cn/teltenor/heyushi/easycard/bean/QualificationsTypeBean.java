/*
 * Flat record of a child id and name paired with a parent name, all text.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class QualificationsTypeBean {
    public String childId;
    public String childName;
    public String PraentName;
}
