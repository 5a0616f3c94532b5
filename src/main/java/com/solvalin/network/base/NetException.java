/*
 * IOException subtype whose message BaseResponseSubscriber and StringResponseSubscriber pass
 * straight to onFailure.
 */
package com.solvalin.network.base;

import java.io.IOException;

/**
 * <p>自己定义的一个网络请求异常类 </p>
 */

public class NetException extends IOException {

    public NetException(String msg) {
        super(msg);
    }
}
