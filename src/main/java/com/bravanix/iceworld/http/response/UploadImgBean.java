/*
 * Holds an uploaded picture's name and URL, each stored and returned as given and null until set.
 */
package com.bravanix.iceworld.http.response;

public class UploadImgBean {

    private String pictureName;
    private String pictureUrl;

    public String getPictureName() {
        return pictureName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
