/*
 * Share payload for a project, with a readable text form.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ShareBeanT {

    public int project_id;
    public int tindex;
    public String shareType;
    public int server_id;
    public String image;

    public String shareTitle;

    @Override
    public String toString() {
        // Joins each field as name=value inside braces, without quotes; unset text prints null, so
        // project_id=5 alone gives {project_id=5, tindex=0, shareType=null, server_id=0,
        // image=null, shareTitle=null}.
        return "{" +
                "project_id=" + project_id +
                ", tindex=" + tindex +
                ", shareType=" + shareType +
                ", server_id=" + server_id +
                ", image=" + image +
                ", shareTitle=" + shareTitle +
                '}';
    }
}
