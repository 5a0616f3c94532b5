/*
 * Carries an upgrade reply on top of BaseResponse: an int state, update text and update time
 * strings, a download url, a version name and an int version code. Each field is plain storage
 * behind a getter and setter pair with no checks, so nulls and zeros pass through unchanged.
 * HCUpdateInfoSetModelResponse and WWUpInfoSetModelResponse repeat these six fields and add
 * Serializable.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

public class HCCFUpgradeInfoResponse extends BaseResponse {
    private int state;
    private String updatecontent;
    private String updatetime;
    private String url;
    private String ver;
    /**
     * vercode is an int, unlike the String ver, so it is the one of the pair that compares
     * numerically.
     */
    private int vercode;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdatecontent() {
        return updatecontent;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getVercode() {
        return vercode;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
}
