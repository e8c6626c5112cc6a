/*
 * Nested data types with no behaviour of their own. MoreAppItem and MoreAppNode map JSON about
 * other apps through Gson keys, with separate Android and iOS app lists. SettingsNode pairs a
 * title, subtitle, DrawerItem type and URL for one settings or drawer row. Modules itself declares
 * nothing besides these three types.
 */
package com.example.dreamspeak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.data.DrawerItem;

public class Modules {

    /**
     * Every field is a public String, including the show… flags, so display options arrive as
     * text. Each getter returns its field unchanged.
     */
    public static class MoreAppItem {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("subtitle")
        @Expose
        public String subTitle;
        @SerializedName("pkg")
        @Expose
        public String packageName;
        @SerializedName("publisher")
        @Expose
        public String publisher;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("banner")
        @Expose
        public String banner;
        @SerializedName("scheme")
        @Expose
        public String scheme;
        /**
         * The JSON key app_url fills url, and pkg fills packageName, so field names differ from
         * the keys.
         */
        @SerializedName("app_url")
        @Expose
        public String url;
        @SerializedName("showondetail")
        @Expose
        public String showOnDetail;
        @SerializedName("showindex")
        @Expose
        public String showIndex;
        /**
         * Maps the "showcompoptsad" key; like the other show… fields, its meaning is left to the
         * code that reads it.
         */
        @SerializedName("showcompoptsad")
        @Expose
        public String showCompOptsAd;
        @SerializedName("showmidad")
        @Expose
        public String showMidAd;


        public String getBanner() {
            return banner;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getScheme() {
            return scheme;
        }

        public String getShowCompOptsAd() {
            return showCompOptsAd;
        }

        public String getShowIndex() {
            return showIndex;
        }

        public String getShowMidAd() {
            return showMidAd;
        }

        public String getShowOnDetail() {
            return showOnDetail;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUrl() {
            return url;
        }
    }


    /**
     * Both lists start empty, so the getters return a non-null list unless the JSON sets the key
     * to null.
     */
    public static class MoreAppNode {
        @SerializedName("androidApps")
        @Expose
        private ArrayList<MoreAppItem> androidApps = new ArrayList<>();
        @SerializedName("iOSApps")
        @Expose
        private ArrayList<MoreAppItem> iOSApps = new ArrayList<>();

        public ArrayList<MoreAppItem> getAndroidApps() {
            return androidApps;
        }

        /**
         * The getter for iOSApps is spelled getiOSApps, following the field name.
         */
        public ArrayList<MoreAppItem> getiOSApps() {
            return iOSApps;
        }
    }

    /**
     * Plain holder without Gson annotations. The constructor is its only way to set all four
     * fields at once, and any of them may be null.
     */
    public static class SettingsNode {
        public String title;
        public String subTitle;
        public DrawerItem itemType;
        public String url;

        public SettingsNode(String title, String subTitle, DrawerItem itemType, String url) {
            this.title = title;
            this.subTitle = subTitle;
            this.itemType = itemType;
            this.url = url;
        }
    }

}
