/*
 * data.functionHideItems pairs a functionName with an int functionId; the list stays null when a
 * reply omits it.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WWRecoverReposne extends BaseResponse {
    public Fun data;

    public class Fun implements Serializable {
        public List<FunctionHideItem> functionHideItems;
    }

    public class FunctionHideItem implements Serializable {
        public String functionName;
        public int functionId;
    }
}
