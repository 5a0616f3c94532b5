/*
 * Returns task results under data as a status, a message and a list of Mdfs entries. Each entry
 * has state, task, mdf, code and several url strings. Check data and mdfs for null before walking
 * the list.
 */
package com.solvalin.oldphotorp.network.Response;

import java.io.Serializable;
import java.util.List;

public class WWQueryRes extends BaseImageRes {
    public QueryRes data;

    public class QueryRes implements Serializable {
        public int status;
        public String msg;
        public List<Mdfs> mdfs;
    }

    public class Mdfs implements Serializable {
        public String state;
        public int task;
        public String mdf;
        public int code;
        public String src_url;
        public String icon_url;
        public String wmk_url;
        public String res_size;//结果文件大小
    }
}
