package com.bratetra.voice.entity;

import java.util.List;

/**
 * One picture category as the data server sends it: its pictures in data.
 */
public class PicDetailEntity {

    private List<PicDetailData> data;

    public List<PicDetailData> getData() {
        return data;
    }

    /**
     * One picture: url, the original image, and the image at six fixed sizes.
     */
    public static class PicDetailData {
        private String url;
        private String img_1600_900;
        private String img_1440_900;
        private String img_1366_768;
        private String img_1280_1024;
        private String img_1280_800;
        private String img_1024_768;

        public String getUrl() {
            return url;
        }

        public String getImg_1600_900() {
            return img_1600_900;
        }

        public String getImg_1440_900() {
            return img_1440_900;
        }

        public String getImg_1366_768() {
            return img_1366_768;
        }

        public String getImg_1280_1024() {
            return img_1280_1024;
        }

        public String getImg_1280_800() {
            return img_1280_800;
        }

        public String getImg_1024_768() {
            return img_1024_768;
        }
    }
}
