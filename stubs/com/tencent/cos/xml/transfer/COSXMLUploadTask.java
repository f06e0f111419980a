/*
 * Stand-in for the Tencent COS XML SDK, which is not served here. The upload task of this stand-in really stores
 * the file: it fetches the credentials from the service's provider (as the SDK does before signing), then copies
 * the local file into the local server stand-in's files folder under <bucket>/<cosPath>, which that server serves
 * under its base URL + "files/". Progress goes to the progress listener as bytes written of the file's size, then
 * the result to the result listener, on the task's own thread. The copy starts once the result listener is set.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import standin.RestStandIn;

public class COSXMLUploadTask {

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Thread thread = new Thread(() -> run(listener), "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    public void cancel() {
        cancelled = true;
    }

    private void run(CosXmlResultListener listener) {
        RestStandIn server = RestStandIn.start();
        String path = request.bucket + "/" + request.cosPath;
        File target = new File(server.filesDir(), path);
        try {
            service.getCredentialProvider().getCredentials();
            File src = new File(srcPath);
            long size = src.length();
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener progress = progressListener;
                    if (progress != null) {
                        progress.onProgress(done, size);
                    }
                }
            }
        } catch (Exception e) {
            target.delete();
            if (!cancelled) {
                listener.onFail(request, new CosXmlClientException("上传失败：" + e, e), null);
            }
            return;
        }
        if (cancelled) {
            target.delete();
        } else {
            listener.onSuccess(request, new CosXmlResult(server.baseUrl() + "files/" + path));
        }
    }
}
