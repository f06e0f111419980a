/*
 * Holds two images for a head icon, each a string with a companion OriginalFullImage object: image
 * goes with originalImageData, and fullImage goes with originalFullImageData. The setters store
 * what they are given and the getters return it unchanged, so nothing here keeps each string in
 * step with its object.
 */
package com.plugin.game.beans;

public class HeadIconBean {


    /**
     * originalImageData : {"rId":101971209800,"name":"因子",
     * "videoUrl":null,"videoImageUrl":null,"description":"未命名","indexImage":null,"keyImageId":null,"type":"Image"}
     * originalFullImageData : {"rId":101971209801,"name":"因子",
     * "videoUrl":null,"videoImageUrl":null,"description":"未命名","indexImage":null,"keyImageId":null,"type":"Image"}
     */

    private String image;
    /**
     * originalImageData has the same OriginalFullImage type as originalFullImageData, yet it pairs
     * with image rather than fullImage.
     */
    private OriginalFullImage originalImageData;
    private String fullImage;
    private OriginalFullImage originalFullImageData;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public OriginalFullImage getOriginalImageData() {
        return originalImageData;
    }

    public void setOriginalImageData(OriginalFullImage originalImageData) {
        this.originalImageData = originalImageData;
    }

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public OriginalFullImage getOriginalFullImageData() {
        return originalFullImageData;
    }

    public void setOriginalFullImageData(OriginalFullImage originalFullImageData) {
        this.originalFullImageData = originalFullImageData;
    }

}
