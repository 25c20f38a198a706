// Stand-in for Tencent Bugly's BuglyStrategy: init options; only the upload-process flag is used by the app.
package com.tencent.bugly;

public class BuglyStrategy {
    private volatile boolean uploadProcess = true;

    public BuglyStrategy setUploadProcess(boolean uploadProcess) { this.uploadProcess = uploadProcess; return this; }

    public boolean isUploadProcess() { return uploadProcess; }
}
