/*
 * Stand-in for the Aliyun Sophix hot-fix SDK, which is not served. There is no patch server here: a query finds
 * no patch and nothing is loaded. Only the members that SophixHelper calls.
 */
package com.taobao.sophix;

import android.util.Log;

import java.util.List;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private List<String> tags;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void queryAndLoadNewPatch() {
        Log.i("SophixManager", "no patch server: no patch for tags " + tags);
    }
}
