/*
 * Constants for each drawer menu choice, from Profile to Notification, including None.
 */
package app.data;

public enum DrawerItem {

    Profile, Update, AdFreeSubscription, ManageSubscription, About, Affirmation,

    Fact, FAQ, Share, DreamBook, Rate, Feedback, AskDream, MoreApp,
    Privacy, TermService, Social, None, Notification

}
