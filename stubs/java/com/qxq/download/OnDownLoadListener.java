// Stand-in for the qxq library's download listener (com.qxq.download); QxqHttpUtil calls it on the
// main thread.
package com.qxq.download;

public interface OnDownLoadListener {

    void onSuccess(String path);

    void onFailure(String error);

    void onLoading(long current, long total);
}
