/*
 * Gson-mapped model of a sound catalogue: a version number and a list of HealingNode entries. Each
 * node describes one sound by id, file, name, size, theme, two thumbnails and a repeat flag kept
 * as text. Fields with @SerializedName take their JSON keys from the annotation. isTimeout,
 * nativeAd and isNativeAd carry no annotations and hold per-row display state. With them a list
 * row can be a native-ad tile holding its ListTileNativeAd, like the placeholder rows
 * SubLessonListActivity builds.
 */
package com.example.dreamspeak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ads.ListTileNativeAd;

public class HealingSoundModel {

    /**
     * Starts as an empty list, so getSoundList is non-null after construction; setSoundList(null)
     * can still make it null.
     */
    @SerializedName("soundList")
    @Expose
    private List<HealingNode> soundList = new ArrayList<>();

    @SerializedName("version")
    @Expose
    private Integer version;

    public List<HealingNode> getSoundList() {
        return soundList;
    }

    public Integer getVersion() {
        return version;
    }

    public void setSoundList(List<HealingNode> soundList) {
        this.soundList = soundList;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Serializable, so a node can be written with Java serialization, for example as an Intent
     * extra.
     */
    public static class HealingNode implements Serializable {
        @SerializedName("soundID")
        @Expose
        private Integer soundID;
        @SerializedName("soundFile")
        @Expose
        private String soundFile;
        @SerializedName("soundName")
        @Expose
        private String soundName;
        @SerializedName("soundSize")
        @Expose
        private String soundSize;
        @SerializedName("themeName")
        @Expose
        private String themeName;
        @SerializedName("thumbnailBig")
        @Expose
        private String thumbnailBig;
        @SerializedName("thumbnailSmall")
        @Expose
        private String thumbnailSmall;
        /**
         * Kept as a String, not a boolean, so callers must compare its text.
         */
        @SerializedName("isRepeat")
        @Expose
        private String isRepeat;
        /**
         * Starts false; only setTimeout changes it.
         */
        private boolean isTimeout = false;
        private ListTileNativeAd nativeAd;
        /**
         * Public and also exposed through isNativeAd(), so callers may read or write it directly.
         */
        public boolean isNativeAd = false;

        /**
         * The two setNativeAd overloads share a name. The argument type picks whether the loader
         * or the isNativeAd flag changes, and neither touches the other.
         */
        public void setNativeAd(ListTileNativeAd nativeAdLoader) {
            this.nativeAd = nativeAdLoader;
        }

        public void setNativeAd(boolean tileAd) {
            this.isNativeAd = tileAd;
        }

        public String getIsRepeat() {
            return isRepeat;
        }


        public ListTileNativeAd getNativeAd() {
            return nativeAd;
        }

        public String getSoundFile() {
            return soundFile;
        }

        public Integer getSoundID() {
            return soundID;
        }

        public String getSoundName() {
            return soundName;
        }

        public String getSoundSize() {
            return soundSize;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getThumbnailBig() {
            return thumbnailBig;
        }

        public String getThumbnailSmall() {
            return thumbnailSmall;
        }

        public boolean isNativeAd() {
            return isNativeAd;
        }

        public boolean isTimeout() {
            return isTimeout;
        }

        public void setIsRepeat(String isRepeat) {
            this.isRepeat = isRepeat;
        }

        public void setSoundFile(String soundFile) {
            this.soundFile = soundFile;
        }

        public void setSoundID(Integer soundID) {
            this.soundID = soundID;
        }

        public void setSoundName(String soundName) {
            this.soundName = soundName;
        }

        public void setSoundSize(String soundSize) {
            this.soundSize = soundSize;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setThumbnailBig(String thumbnailBig) {
            this.thumbnailBig = thumbnailBig;
        }

        public void setThumbnailSmall(String thumbnailSmall) {
            this.thumbnailSmall = thumbnailSmall;
        }

        /**
         * The setter writes isTimeout without this., which works because the parameter is named
         * timeout.
         */
        public void setTimeout(boolean timeout) {
            isTimeout = timeout;
        }
    }
}
