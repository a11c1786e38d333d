/*
 * Holds one video's data: id, title, path, tags, likes, nine thumbnail strings, a file size and a
 * favourite flag. Instances are filled either through the public setters or through the nested
 * Builder, which collects values in its own fields and copies them into a fresh object in build().
 * It implements Serializable and every field is a String, long or boolean, so a whole object can
 * be written out and read back by Java serialization. toString prints only a subset of the fields.
 */
package com.Alrario.Watch.Video;

import java.io.Serializable;

public class ModelVideo implements Serializable {

    private String likes;
    private String tags;
    private String thumbImage;
    private String thumbImage1;
    private String thumbImage2;
    private String thumbImage3;
    private String thumbImage4;
    private String thumbImage5;
    private String thumbImage6;
    private String thumbImage7;
    private String thumbImage8;
    private String title;
    private String videoID;
    private String videoPath;
    /**
     * Starts at 0, so an object made with the no-argument constructor and no setter reports size 0
     * rather than an unset value.
     */
    private long fileSize = 0;
    /**
     * Only setFav changes this; build() never touches it, so every built object starts as not
     * favourite.
     */
    private boolean isFav = false;

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * The eight numbered thumbnails are independent slots with the same get/set pattern as
     * thumbImage; nothing here ties them together or checks which ones are null.
     */
    public String getThumbImage1() {
        return thumbImage1;
    }

    public void setThumbImage1(String thumbImage1) {
        this.thumbImage1 = thumbImage1;
    }

    public String getThumbImage2() {
        return thumbImage2;
    }

    public void setThumbImage2(String thumbImage2) {
        this.thumbImage2 = thumbImage2;
    }

    public String getThumbImage3() {
        return thumbImage3;
    }

    public void setThumbImage3(String thumbImage3) {
        this.thumbImage3 = thumbImage3;
    }

    public String getThumbImage4() {
        return thumbImage4;
    }

    public void setThumbImage4(String thumbImage4) {
        this.thumbImage4 = thumbImage4;
    }

    public String getThumbImage5() {
        return thumbImage5;
    }

    public void setThumbImage5(String thumbImage5) {
        this.thumbImage5 = thumbImage5;
    }

    public String getThumbImage6() {
        return thumbImage6;
    }

    public void setThumbImage6(String thumbImage6) {
        this.thumbImage6 = thumbImage6;
    }

    public String getThumbImage7() {
        return thumbImage7;
    }

    public void setThumbImage7(String thumbImage7) {
        this.thumbImage7 = thumbImage7;
    }

    public String getThumbImage8() {
        return thumbImage8;
    }

    public void setThumbImage8(String thumbImage8) {
        this.thumbImage8 = thumbImage8;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Stored as a long, so sizes beyond the int range fit; no unit or lower bound is enforced
     * here.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Fluent builder: each with method stores one value and returns the same Builder so calls
     * chain, and build() then copies them all. Any value never set stays null, or 0 for the size.
     * Example: new Builder().withTitle("a").withFileSize(2048).build() gives title "a", fileSize
     * 2048, isFav false and null for every other string.
     */
    public static class Builder {
        private String mLikes;
        private String mTags;
        private String mThumbImage;
        private String mThumbImage1;
        private String mThumbImage2;
        private String mThumbImage3;
        private String mThumbImage4;
        private String mThumbImage5;
        private String mThumbImage6;
        private String mThumbImage7;
        private String mThumbImage8;
        private String mTitle;
        private String mVideoID;
        private String mVideoPath;
        /**
         * Left at Java's default 0 if withFileSize is never called, the same as the default in
         * ModelVideo itself.
         */
        private long mFileSize;


        public Builder withLikes(String likes) {
            mLikes = likes;
            return this;
        }

        public Builder withTags(String tags) {
            mTags = tags;
            return this;
        }

        public Builder withThumbImage(String thumbImage) {
            mThumbImage = thumbImage;
            return this;
        }

        public Builder withThumbImage1(String thumbImage1) {
            mThumbImage1 = thumbImage1;
            return this;
        }

        public Builder withThumbImage2(String thumbImage2) {
            mThumbImage2 = thumbImage2;
            return this;
        }

        public Builder withThumbImage3(String thumbImage3) {
            mThumbImage3 = thumbImage3;
            return this;
        }

        public Builder withThumbImage4(String thumbImage4) {
            mThumbImage4 = thumbImage4;
            return this;
        }

        public Builder withThumbImage5(String thumbImage5) {
            mThumbImage5 = thumbImage5;
            return this;
        }

        public Builder withThumbImage6(String thumbImage6) {
            mThumbImage6 = thumbImage6;
            return this;
        }

        public Builder withThumbImage7(String thumbImage7) {
            mThumbImage7 = thumbImage7;
            return this;
        }

        public Builder withThumbImage8(String thumbImage8) {
            mThumbImage8 = thumbImage8;
            return this;
        }

        public Builder withTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder withVideoID(String videoID) {
            mVideoID = videoID;
            return this;
        }

        public Builder withVideoPath(String videoPath) {
            mVideoPath = videoPath;
            return this;
        }
        public Builder withFileSize(long fileSize) {
            mFileSize = fileSize;
            return this;
        }

        /**
         * Makes a new ModelVideo on every call, so one Builder can produce several objects, and
         * later with calls do not alter objects already built because the copied values are
         * Strings and a long. Fields are assigned directly, bypassing the setters.
         */
        public ModelVideo build() {
            ModelVideo modelCategory = new ModelVideo();
            modelCategory.likes = mLikes;
            modelCategory.tags = mTags;
            modelCategory.thumbImage = mThumbImage;
            modelCategory.thumbImage1= mThumbImage1;
            modelCategory.thumbImage2 = mThumbImage2;
            modelCategory.thumbImage3 = mThumbImage3;
            modelCategory.thumbImage4 = mThumbImage4;
            modelCategory.thumbImage5 = mThumbImage5;
            modelCategory.thumbImage6 = mThumbImage6;
            modelCategory.thumbImage7 = mThumbImage7;
            modelCategory.thumbImage8 = mThumbImage8;
            modelCategory.title = mTitle;
            modelCategory.videoID = mVideoID;
            modelCategory.videoPath = mVideoPath;
            modelCategory.fileSize = mFileSize;
            return modelCategory;
        }
    }

    /**
     * Leaves out the numbered thumbnails and fileSize, so two objects differing only in those
     * fields print the same text.
     */
    @Override
    public String toString() {
        return "ModelVideo{" +
                "videoID='" + videoID + '\'' +
                ", title='" + title + '\'' +
                ", thumbImage='" + thumbImage + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", tags='" + tags + '\'' +
                ", likes='" + likes + '\'' +
                ", isFav=" + isFav +
                '}';
    }
}
