/*
 * Holds the parsed form of one JSON document whose top-level keys each map to a list of content
 * records or to a string, using Gson's SerializedName to bind each field to its exact,
 * case-sensitive key. The root object owns the lists, and each nested static class describes one
 * record shape. Getters hand out the stored list references and setters replace them, so callers
 * share and can mutate the same lists. Several record classes also carry a native ad object and a
 * boolean flag that are bound to no JSON key, letting one list mix content rows with ad rows. Four
 * record classes implement Serializable so single items can be passed around as serialized
 * objects.
 */
package com.example.dreamspeak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ads.HalfPageNativeAd;
import app.ads.ListTileNativeAd;

/**
 * Gson can build this class through its implicit no-argument constructor, so the field
 * initializers run first and any list key absent from the JSON stays an empty list rather than
 * null.
 */
public class RootJsonDataModel {
    /**
     * Unlike the other lists this one has no initializer, so it is null whenever the document
     * lacks a morning_prayers key; check it before iterating.
     */
    @SerializedName("morning_prayers")
    @Expose
    private List<Prayer> morningPrayers;

    @SerializedName("prayers")
    @Expose
    private List<Prayer> prayers = new ArrayList<>();

    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = new ArrayList<>();

    @SerializedName("category_path")
    @Expose
    private String categoryPath;

    @SerializedName("data")
    @Expose
    private List<DreamData> data = new ArrayList<>();

    @SerializedName("faq")
    @Expose
    private List<Faq> faq = new ArrayList<>();

    @SerializedName("about")
    @Expose
    private List<About> about = new ArrayList<>();

    /**
     * The keys ConnectToUniverse, Facts and Affirmations start with a capital letter while the
     * other keys are lower case; Gson matches names exactly, so the JSON must use this casing or
     * the list stays at its empty default.
     */
    @SerializedName("ConnectToUniverse")
    @Expose
    private List<ConnectToUniverse> connectToUniverses = new ArrayList<>();

    @SerializedName("Facts")
    @Expose
    private List<Fact> facts = new ArrayList<>();

    @SerializedName("Affirmations")
    @Expose
    private List<Affirmation> affirmations = new ArrayList<>();

    /**
     * version and categoryPath are plain strings with no default, so both are null when their keys
     * are missing.
     */
    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Returns the stored list itself, as every list getter here does, so an item added by one
     * caller is seen by every other holder of this model.
     */
    public List<About> getAbout() {
        return about;
    }

    public List<Affirmation> getAffirmations() {
        return affirmations;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public List<ConnectToUniverse> getConnectToUniverses() {
        return connectToUniverses;
    }

    public List<DreamData> getData() {
        return data;
    }

    public List<Fact> getFacts() {
        return facts;
    }

    public List<Faq> getFaq() {
        return faq;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Prayer> getMorningPrayers() {
        return morningPrayers;
    }

    public List<Prayer> getPrayers() {
        return prayers;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Replaces the list reference wholesale; passing null makes the matching getter return null,
     * which the empty-list defaults otherwise avoid.
     */
    public void setAbout(List<About> about) {
        this.about = about;
    }

    public void setAffirmations(List<Affirmation> affirmations) {
        this.affirmations = affirmations;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setConnectToUniverses(List<ConnectToUniverse> connectToUniverses) {
        this.connectToUniverses = connectToUniverses;
    }

    public void setData(List<DreamData> data) {
        this.data = data;
    }

    public void setFacts(List<Fact> facts) {
        this.facts = facts;
    }

    public void setFaq(List<Faq> faq) {
        this.faq = faq;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setMorningPrayers(List<Prayer> morningPrayers) {
        this.morningPrayers = morningPrayers;
    }

    public void setPrayers(List<Prayer> prayers) {
        this.prayers = prayers;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A title and detail pair from the about array; either string is null when its key is missing
     * from an item.
     */
    public static class About {
        @SerializedName("detail")
        @Expose
        private String detail;

        @SerializedName("title")
        @Expose
        private String title;

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Both keys, Affirmation and Category, are capitalised, matching the casing Gson must find in
     * each item.
     */
    public static class Affirmation {
        @SerializedName("Affirmation")
        @Expose
        private String affirmation;

        @SerializedName("Category")
        @Expose
        private String category;

        public String getAffirmation() {
            return affirmation;
        }

        public String getCategory() {
            return category;
        }

        public void setAffirmation(String affirmation) {
            this.affirmation = affirmation;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }

    /**
     * number is kept as a String, so sorting by it is textual: "10" sorts before "9".
     */
    public static class ConnectToUniverse {
        @SerializedName("Message")
        @Expose
        private String message;

        @SerializedName("Number")
        @Expose
        private String number;

        public String getMessage() {
            return message;
        }

        public String getNumber() {
            return number;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * A category with its description, image references and nested themes list; being Serializable
     * lets a chosen category travel with its MainAppTheme items, which are Serializable too.
     */
    public static class DreamData implements Serializable {
        @SerializedName("Cat_Desc")
        @Expose
        private String catDesc;

        /**
         * Boxed Integer, so a missing Cat_Id leaves null, and unboxing it into an int would throw
         * NullPointerException.
         */
        @SerializedName("Cat_Id")
        @Expose
        private Integer catId;

        @SerializedName("Cat_Name")
        @Expose
        private String catName;

        @SerializedName("Category_image")
        @Expose
        private String categoryImage;

        @SerializedName("Category_image_alt")
        @Expose
        private String categoryImageAlt;

        @SerializedName("themes")
        @Expose
        private List<MainAppTheme> themes = new ArrayList<>();

        /**
         * nativeAd and isNativeAd carry no SerializedName or Expose, so a Gson configured to
         * require Expose skips them and they hold only what code sets after parsing.
         */
        private ListTileNativeAd nativeAd;
        /**
         * Public and also writable through setNativeAd(boolean); this flag alone is what
         * isNativeAd() reports.
         */
        public boolean isNativeAd = false;

        /**
         * Storing an ad here does not touch isNativeAd, so code that adds an ad row must call both
         * overloads or the row still reads as content.
         */
        public void setNativeAd(ListTileNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        /**
         * The boolean argument selects this overload, which only flips the flag and leaves any
         * stored ad in place.
         */
        public void setNativeAd(boolean nativeAd) {
            isNativeAd = nativeAd;
        }

        public String getCatDesc() {
            return catDesc;
        }

        public Integer getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryImageAlt() {
            return categoryImageAlt;
        }

        public ListTileNativeAd getNativeAd() {
            return nativeAd;
        }

        public List<MainAppTheme> getThemes() {
            return themes;
        }

        /**
         * Reads the public flag without looking at getNativeAd(), so the flag and the stored ad
         * can disagree.
         */
        public boolean isNativeAd() {
            return isNativeAd;
        }

        public void setCatDesc(String catDesc) {
            this.catDesc = catDesc;
        }

        public void setCatId(Integer catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setCategoryImageAlt(String categoryImageAlt) {
            this.categoryImageAlt = categoryImageAlt;
        }

        public void setThemes(List<MainAppTheme> themes) {
            this.themes = themes;
        }


    }

    /**
     * Keys Category and Fact are capitalised like those of Affirmation.
     */
    public static class Fact {
        @SerializedName("Category")
        @Expose
        private String category;

        @SerializedName("Fact")
        @Expose
        private String fact;

        public String getCategory() {
            return category;
        }

        public String getFact() {
            return fact;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFact(String fact) {
            this.fact = fact;
        }
    }

    /**
     * Binds faq_quest and faq_answer; both stay null when an item lacks them.
     */
    public static class Faq {
        @SerializedName("faq_answer")
        @Expose
        private String faqAnswer;

        @SerializedName("faq_quest")
        @Expose
        private String faqQuest;

        public String getFaqAnswer() {
            return faqAnswer;
        }

        public String getFaqQuest() {
            return faqQuest;
        }

        public void setFaqAnswer(String faqAnswer) {
            this.faqAnswer = faqAnswer;
        }

        public void setFaqQuest(String faqQuest) {
            this.faqQuest = faqQuest;
        }
    }

    /**
     * Unlike the other ad-capable records, a lesson holds a HalfPageNativeAd rather than a
     * ListTileNativeAd, and it does not implement Serializable.
     */
    public static class Lesson {
        @SerializedName("main_lesson_detail")
        @Expose
        private String mainLessonDetail;

        @SerializedName("main_lesson_imgUrl")
        @Expose
        private String mainLessonImgUrl;

        @SerializedName("main_lesson_screen_title")
        @Expose
        private String mainLessonScreenTitle;

        @SerializedName("main_lesson_thumb_nail")
        @Expose
        private String mainLessonThumbNail;

        @SerializedName("main_lesson_title")
        @Expose
        private String mainLessonTitle;

        /**
         * No initializer, so this is null when the key is missing, unlike the root's empty-list
         * defaults.
         */
        @SerializedName("sub_lessons")
        @Expose
        private List<SubLesson> subLessons;

        private HalfPageNativeAd nativeAd;

        public boolean isNativeAd = false;

        /**
         * Same split as in DreamData: the ad object and the flag are set by separate overloads and
         * must both be set for an ad row.
         */
        public void setNativeAd(HalfPageNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setNativeAd(boolean nativeAd) {
            isNativeAd = nativeAd;
        }

        public String getMainLessonDetail() {
            return mainLessonDetail;
        }

        public String getMainLessonImgUrl() {
            return mainLessonImgUrl;
        }

        public String getMainLessonScreenTitle() {
            return mainLessonScreenTitle;
        }

        public String getMainLessonThumbNail() {
            return mainLessonThumbNail;
        }

        public String getMainLessonTitle() {
            return mainLessonTitle;
        }

        public HalfPageNativeAd getNativeAd() {
            return nativeAd;
        }

        public List<SubLesson> getSubLessons() {
            return subLessons;
        }

        public boolean isNativeAd() {
            return isNativeAd;
        }

        public void setMainLessonDetail(String mainLessonDetail) {
            this.mainLessonDetail = mainLessonDetail;
        }

        public void setMainLessonImgUrl(String mainLessonImgUrl) {
            this.mainLessonImgUrl = mainLessonImgUrl;
        }

        public void setMainLessonScreenTitle(String mainLessonScreenTitle) {
            this.mainLessonScreenTitle = mainLessonScreenTitle;
        }

        public void setMainLessonThumbNail(String mainLessonThumbNail) {
            this.mainLessonThumbNail = mainLessonThumbNail;
        }

        public void setMainLessonTitle(String mainLessonTitle) {
            this.mainLessonTitle = mainLessonTitle;
        }

        public void setSubLessons(List<SubLesson> subLessons) {
            this.subLessons = subLessons;
        }
    }

    /**
     * One entry of a DreamData themes list, Serializable so it can be passed on with or without
     * its parent.
     */
    public static class MainAppTheme implements Serializable {
        @SerializedName("Theme_Name")
        @Expose
        private String themeName;

        @SerializedName("Theme_Info")
        @Expose
        private String themeInfo;
        /**
         * Has no SerializedName, so it is filled from JSON only under a default Gson and a key
         * spelled catName; otherwise it keeps the empty-string default until setCatName runs, so
         * getCatName returns "" rather than null on a freshly parsed theme.
         */
        private String catName = "";


        /**
         * Ad fields behave as in DreamData: set only by code, with the object and flag
         * independent.
         */
        private ListTileNativeAd nativeAd;
        public boolean isNativeAd = false;

        public void setNativeAd(ListTileNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setNativeAd(boolean nativeAd) {
            isNativeAd = nativeAd;
        }

        public String getCatName() {
            return catName;
        }

        public ListTileNativeAd getNativeAd() {
            return nativeAd;
        }

        public String getThemeInfo() {
            return themeInfo;
        }

        public String getThemeName() {
            return themeName;
        }

        public boolean isNativeAd() {
            return isNativeAd;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setThemeInfo(String themeInfo) {
            this.themeInfo = themeInfo;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }

    /**
     * Serves both the prayers and morning_prayers lists of the root.
     */
    public static class Prayer implements Serializable {
        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("detail")
        @Expose
        private String detail;

        @SerializedName("imgUrl")
        @Expose
        private String imageUrl;

        @SerializedName("thumb_nail")
        @Expose
        private String thumbNail;
        
        private ListTileNativeAd nativeAd;
        public boolean isNativeAd=false;

        public void setNativeAd(ListTileNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        /**
         * Builds a prayer without JSON; passing true for isNativeAd marks it as an ad row from the
         * start. The parameter order is title, imageUrl, detail, which differs from field order,
         * and thumbNail is not taken, so it stays null.
         */
        public Prayer(String title, String imageUrl, String detail, boolean isNativeAd) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.detail = detail;
            this.isNativeAd = isNativeAd;
        }

        public void setNativeAd(boolean nativeAd) {
            isNativeAd = nativeAd;
        }

        /**
         * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps new Prayer() available, and Gson uses a no-argument constructor
         * when one exists.
         */
        public Prayer() {
        }

        public String getDetail() {
            return detail;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ListTileNativeAd getNativeAd() {
            return nativeAd;
        }

        public String getThumbNail() {
            return thumbNail;
        }

        public String getTitle() {
            return title;
        }

        public boolean isNativeAd() {
            return isNativeAd;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setThumbNail(String thumbNail) {
            this.thumbNail = thumbNail;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of a Lesson's sub_lessons list; its keys use the capitalised Sub_Lesson_ prefix,
     * and it is Serializable so a single sub-lesson can be passed on by itself.
     */
    public static class SubLesson implements Serializable {
        @SerializedName("Sub_Lesson_ImgUrl")
        @Expose
        private String subLessonImgUrl;

        @SerializedName("Sub_Lesson_Info")
        @Expose
        private String subLessonInfo;

        @SerializedName("Sub_Lesson_Name")
        @Expose
        private String subLessonName;

        /**
         * As in the other row classes, these ad fields are bound to no key and are set only by
         * code after parsing.
         */
        private ListTileNativeAd nativeAd;
        public boolean isNativeAd = false;

        /**
         * Stores the ad without setting isNativeAd; call setNativeAd(true) as well when this entry
         * should read as an ad row.
         */
        public void setNativeAd(ListTileNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setNativeAd(boolean nativeAd) {
            isNativeAd = nativeAd;
        }

        public ListTileNativeAd getNativeAd() {
            return nativeAd;
        }

        public String getSubLessonImgUrl() {
            return subLessonImgUrl;
        }

        public String getSubLessonInfo() {
            return subLessonInfo;
        }

        public String getSubLessonName() {
            return subLessonName;
        }

        public boolean isNativeAd() {
            return isNativeAd;
        }

        public void setSubLessonImgUrl(String subLessonImgUrl) {
            this.subLessonImgUrl = subLessonImgUrl;
        }

        public void setSubLessonInfo(String subLessonInfo) {
            this.subLessonInfo = subLessonInfo;
        }

        public void setSubLessonName(String subLessonName) {
            this.subLessonName = subLessonName;
        }
    }
}
