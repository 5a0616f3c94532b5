/*
 * Response type for the version-update check (commonUpgrade). The update fields state, url,
 * updatecontent, updatetime, ver and vercode are private and read through getters and setters,
 * while data is a public field. Besides holding values, the class does nothing.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.network.base.BaseResponse;

public class WWResponse extends BaseResponse {
    private int vercode ;

    /**
     * The field is public, but UpdateData is private, so only code inside WWResponse can name its
     * type or read its fields.
     */
    public UpdateData data;


    private int state;

    private String url;
    private String updatecontent;
    private String updatetime;

    private String ver;
    public int getState() {
        return state;
    }

    public String getUpdatecontent() {
        return updatecontent;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public int getVercode() {
        return vercode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    private class UpdateData{
        public int status;
        public String time;
        public String title;
        public String content;
    }

}
