/*
 * Adds data.mdf, a list of strings, to BaseImageRes's code and msg.
 */
package com.solvalin.oldphotorp.network.Response;

import java.io.Serializable;
import java.util.List;

public class WWUploadRes extends BaseImageRes {
    public Res data;

    public class Res implements Serializable {
        public List<String> mdf;
    }
}
