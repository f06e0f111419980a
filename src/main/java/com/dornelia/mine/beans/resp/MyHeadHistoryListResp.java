/*
 * Response holding a boolean task flag and a list of MyHeadImgResp entries.
 */
package com.dornelia.mine.beans.resp;

import java.util.List;

public class MyHeadHistoryListResp {

    private boolean taskFlag;
    private List<MyHeadImgResp> aiImageInfoS;

    public boolean isTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(boolean taskFlag) {
        this.taskFlag = taskFlag;
    }

    /**
     * The getter and setter names keep the lowercase a of aiImageInfoS as it stands.
     */
    public List<MyHeadImgResp> getaiImageInfoS() {
        return aiImageInfoS;
    }

    public void setaiImageInfoS(List<MyHeadImgResp> ai_image_infoS) {
        this.aiImageInfoS = ai_image_infoS;
    }

}
