/*
 * Wraps an OkHttp response's body so that every read from its source posts a DownloadProgress
 * carrying the content length and the running byte count to RxBus, where FileDownloadCallback
 * picks it up. Length and type come from the wrapped body; contentLength is -1 when the length is
 * unknown.
 */
package com.solvalin.oldphotorp.manager.fileload;

import app.event.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    Response response;

    public ProgressResponseBody(Response response) {
        this.response = response;
    }

    @Override
    public long contentLength() {
        return response.body().contentLength();
    }

    @Override
    public MediaType contentType() {
        return response.body().contentType();
    }

    @Override
    public BufferedSource source() {
        // Each call builds a new wrapper whose counter starts at zero.
        return Okio.buffer(new ForwardingSource(response.body().source()) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream adds nothing but still posts; a 100-byte body read as 60 then 40
                // then -1 posts 60, 100, 100.
                totalRead += read == -1 ? 0 : read;
                RxBus.getInstance().post(new DownloadProgress(contentLength(), totalRead));
                return read;
            }
        });
    }
}
