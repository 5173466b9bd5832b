// Stand-in for the aoma ImageSelector library (not served by any registry here): the options of one image pick.
package com.aoma.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final ImageLoader loader;
    final int maxSize;
    final ArrayList<String> pathList;
    final int requestCode;
    final boolean crop;
    final int aspectX;
    final int aspectY;
    final int outputX;
    final int outputY;

    private ImageConfig(Builder b) {
        loader = b.loader;
        maxSize = b.maxSize;
        pathList = b.pathList;
        requestCode = b.requestCode;
        crop = b.crop;
        aspectX = b.aspectX;
        aspectY = b.aspectY;
        outputX = b.outputX;
        outputY = b.outputY;
    }

    /**
     * The picker is the system one, so the title and bar colours, the camera entry and its
     * folder are accepted but have nothing to style or offer.
     */
    public static class Builder {
        private final ImageLoader loader;
        private int maxSize = Integer.MAX_VALUE;
        private ArrayList<String> pathList = new ArrayList<>();
        private int requestCode = ImageSelector.IMAGE_REQUEST_CODE;
        private boolean crop;
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        /** The most paths the result may hold; past it, the oldest of pathList are dropped first. */
        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder singleSelect() {
            maxSize = 1;
            return this;
        }

        /** Already chosen paths; the result starts with them. */
        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Cuts the picked image to aspectX:aspectY around its centre and scales it to outputX x outputY. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = true;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
