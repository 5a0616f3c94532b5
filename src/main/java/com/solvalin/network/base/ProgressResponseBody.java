/*
 * Wraps a ResponseBody so that every read through its source reports the running byte total and
 * the declared length to a ProgressListener. source() builds the wrapped buffered source once and
 * reuses it. Content length and type come straight from the wrapped body.
 */
package com.solvalin.network.base;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    //实际要包装的ResponseBody
    private ResponseBody body;

    //进度回调接口
    private ProgressListener listener;

    //包装后的BufferedSource
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.body = responseBody;
        this.listener = listener;
    }

    /**
     * 对okio的Source进行包装，从下载数据流中读取数据时可以得到回调
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Bytes delivered so far; the -1 returned at end of stream adds nothing, so the final
            // callback repeats the last total.
            long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = 0L;
                try {
                    bytesRead = super.read(sink, byteCount);
                    totalRead += bytesRead != -1L ? bytesRead : 0;
                    if (listener != null) {
                        // totalBytes is the wrapped body's contentLength, which OkHttp gives as -1
                        // when the length is unknown.
                        listener.onProgress(totalRead, body.contentLength());
                    }

                } catch (Exception e) {
                    // The listener sees the error and the exception is rethrown, so the caller of
                    // read still sees the failure.
                    if (listener != null) {
                        listener.error(e);
                    }
                    throw e;
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once, so repeated source() calls share one buffer and the running total never
        // restarts.
        if (source == null) {
            //包装完成BufferedSource
            source = Okio.buffer(wrapSource(body.source()));
        }
        return source;
    }
}
