/*
 * Models a membership and pricing reply in two layers: public capitalized fields read directly,
 * and private lowercase fields reached through getters and setters. Pricing appears both as Price
 * items in PriceList and as BatchVipPriceBean items in prices. Button states come as
 * ButtonHideInfo, a message box as RectMessageInfo, and image entries as iList. The nested types
 * carry no logic, so callers read raw values and must null-check any list or object a reply leaves
 * out.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HCVipInfoResponse extends BaseResponse {
    /**
     * Stays null, not empty, when never assigned, so iterate only after a null check.
     */
    public List<Price> PriceList;
    public int VipType;
    public int RemainCount;
    public int UsedCount;
    public int FreeCount;
    /**
     * IsVip and isvip are separate fields whose names differ only by case, so a case-sensitive
     * mapper fills each from its own key.
     */
    public int IsVip;
    public int EnableGoodCommit;
    public String VipEndDate;


    /**
     * One price option with an int type, a pricename and separate aliprice and wxprice amounts
     * held as doubles.
     */
    public static class Price implements Serializable {
        public int type;
        public String pricename;
        public double aliprice;
        public double wxprice;
        /**
         * isSelect starts false; BatchVipPriceBean has no such flag.
         */
        public boolean isSelect;
    }

    /**
     * Fields from here on are private. Flags such as isvip, isfree, isad and isonefree are ints,
     * not booleans, so callers compare them with numbers.
     */
    private int isvip;
    private String linkman;
    private String shorturl;
    private String sharetile;
    private int isfree;
    private String sharecontent;
    /**
     * Same shape as PriceList but typed BatchVipPriceBean, which calls its label name instead of
     * pricename.
     */
    private List<BatchVipPriceBean> prices;
    private int mfday;
    private int issetcode;
    private int paytype;
    private int isad;
    private String smfday;
    private String fanswxname;
    private List<ButtonHideInfo> bhinfo;
    /**
     * A single RectMessageInfo, which extends BaseResponse and so carries that class's fields as
     * well.
     */
    private RectMessageInfo mesages;
    private int isonefree;
    /**
     * The field and the nested type share the name iList; Java keeps field and type names apart,
     * so List<iList> names the type.
     */
    private List<iList> iList;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getShorturl() {
        return shorturl;
    }

    public void setShorturl(String shorturl) {
        this.shorturl = shorturl;
    }

    public String getSharetile() {
        return sharetile;
    }

    public void setSharetile(String sharetile) {
        this.sharetile = sharetile;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public List<BatchVipPriceBean> getPrices() {
        return prices;
    }

    public void setPrices(List<BatchVipPriceBean> prices) {
        this.prices = prices;
    }

    public int getMfday() {
        return mfday;
    }

    public void setMfday(int mfday) {
        this.mfday = mfday;
    }

    public int getIssetcode() {
        return issetcode;
    }

    public void setIssetcode(int issetcode) {
        this.issetcode = issetcode;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getIsad() {
        return isad;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public String getSmfday() {
        return smfday;
    }

    public void setSmfday(String smfday) {
        this.smfday = smfday;
    }

    public String getFanswxname() {
        return fanswxname;
    }

    public void setFanswxname(String fanswxname) {
        this.fanswxname = fanswxname;
    }

    public List<ButtonHideInfo> getBhinfo() {
        return bhinfo;
    }

    public void setBhinfo(List<ButtonHideInfo> bhinfo) {
        this.bhinfo = bhinfo;
    }

    public RectMessageInfo getMesages() {
        return mesages;
    }

    public void setMesages(RectMessageInfo mesages) {
        this.mesages = mesages;
    }

    public int getIsonefree() {
        return isonefree;
    }

    public void setIsonefree(int isonefree) {
        this.isonefree = isonefree;
    }

    public List<iList> getiList() {
        return iList;
    }

    public void setiList(List<iList> iList) {
        this.iList = iList;
    }

    /**
     * One image entry: an image url, an int open flag, a String openadd and a local fromServer
     * marker.
     */
    public static class iList implements Serializable {
        private String imgurl;
        private int isopen;
        private String openadd;
        /**
         * Starts true for any instance built through the implicit no-arg constructor; only
         * setFromServer or a matching key changes it.
         */
        private boolean fromServer = true;


        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getIsopen() {
            return isopen;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public String getOpenadd() {
            return openadd;
        }

        public void setOpenadd(String openadd) {
            this.openadd = openadd;
        }

        public boolean isFromServer() {
            return fromServer;
        }

        public void setFromServer(boolean fromServer) {
            this.fromServer = fromServer;
        }
    }

    /**
     * Non-static inner class, so any instance made with new needs an enclosing HCVipInfoResponse.
     */
    public class ButtonHideInfo implements Serializable {
        public int btype;
        public int state;
    }

    /**
     * aliprice and wxprice are doubles, so sums or comparisons of amounts carry floating-point
     * rounding.
     */
    public static class BatchVipPriceBean implements Serializable {
        private int type;
        private String name;
        private double aliprice;
        private double wxprice;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAliprice() {
            return aliprice;
        }

        public void setAliprice(double aliprice) {
            this.aliprice = aliprice;
        }

        public double getWxprice() {
            return wxprice;
        }

        public void setWxprice(double wxprice) {
            this.wxprice = wxprice;
        }
    }

    /**
     * Static nested, so unlike ButtonHideInfo it can be created without an outer instance.
     */
    public static class RectMessageInfo extends BaseResponse implements Serializable {
        private int isopen;
        private String title;
        private String url;
        private String messageinfo;
        private int state;

        public int getIsopen() {
            return isopen;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMessageinfo() {
            return messageinfo;
        }

        public void setMessageinfo(String messageinfo) {
            this.messageinfo = messageinfo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
