/*
 * Reports one integer count on top of BaseResponse's fields; it reads 0 when never set.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

public class HCUploadCountResponse extends BaseResponse {
    public int RemainCount; // 剩余上传次数
}
