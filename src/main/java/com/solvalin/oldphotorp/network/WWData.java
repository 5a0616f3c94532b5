/*
 * Holds the data payload of the start-config response (see WWPriceRes) in public fields. It
 * implements Serializable so that it can be passed whole.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.oldphotorp.model.ShowPriceTypes;

import java.io.Serializable;
import java.util.List;

public class WWData implements Serializable {
    public List<MessageInfo> messageInfos;
    public String startBizInfo;
    public String startServiceInfo;
    public int payMethod;
    public String serviceTip;

    public List<ShowPriceTypes> showPriceTypes;

    /**
     * This is an inner, non-static class, so each instance keeps a reference to its enclosing
     * WWData; that object is also Serializable.
     */
    public class MessageInfo implements Serializable {
        public int type;
        public String title;
        public String content;
    }
}
