/*
 * One click listener serves several screens, with kind choosing what owner and payload are cast to
 * and what happens. Kind 0 opens the system notification settings for this app and closes the
 * permission dialog. Kinds 1 to 4 record an action on the ad config, then forward a theme, open an
 * app link or open a prayer. Kind 5 maps a settings row to a screen or action, and any other kind
 * toggles background music. An owner or payload of a different type than the kind expects throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.MoreAppsActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SettingsActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.model.Modules;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.adapters.MoreAppsAdapter;
import app.adapters.PrayerAdapter;
import app.adapters.SettingsAdapter;
import app.adapters.SubCatAdapter;
import app.adapters.ThemeListAdapter;
import app.data.AppUtils;
import app.data.PrefStore;
import app.dialogs.DislikeDialog;
import app.dialogs.LikeDialog;
import app.proto.ViewUtils;

// Notification settings dialog, adapter item clicks and the background music dialog
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;   // 0 notification settings, 1..5 adapters, otherwise music toggle
    public final Object owner;   // activity or adapter
    public final Object payload;   // model / dialog

    public MultiActionClickListener(Object owner, int kind, Object payload) {
        this.kind = kind; this.owner = owner; this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // SubmittedPageActivity permission dialog
                SubmittedPageActivity activity = (SubmittedPageActivity) owner;
                // The payload must be a Dialog, such as the permission dialog that
                // NotificationSwitchListener builds.
                Dialog dialog = (Dialog) payload;
                activity.getClass();
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package extra tells the settings screen which app's notification settings to
                // show.
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", 101);
                activity.startActivityForResult(intent, 101);
                // The dialog is closed right after settings is launched, whatever the user then
                // chooses there.
                dialog.dismiss();
                break;
            }
            case 1: { // ThemeListAdapter
                ThemeListAdapter adapter = (ThemeListAdapter) owner;
                RootJsonDataModel.MainAppTheme theme = (RootJsonDataModel.MainAppTheme) payload;
                adapter.getClass();
                MyApplication.instance.adConfig.recordAction();
                // Theme selection itself is left to the adapter's themeClickListener; this case
                // only records the action first.
                adapter.themeClickListener.onThemeClick(theme);
                break;
            }
            case 2: { // SubCatAdapter
                SubCatAdapter adapter = (SubCatAdapter) owner;
                RootJsonDataModel.MainAppTheme theme = (RootJsonDataModel.MainAppTheme) payload;
                adapter.getClass();
                MyApplication.instance.adConfig.recordAction();
                // Same as the theme list, but forwarding to the adapter's listener field.
                adapter.listener.onThemeClick(theme);
                break;
            }
            case 3: { // MoreAppsAdapter
                MoreAppsAdapter adapter = (MoreAppsAdapter) owner;
                Modules.MoreAppItem app = (Modules.MoreAppItem) payload;
                adapter.getClass();
                MyApplication.instance.adConfig.recordAction();
                // The item's url is opened through AppUtils.openUrl using the adapter's context.
                AppUtils.openUrl(adapter.context, app.url);
                break;
            }
            case 4: { // PrayerAdapter
                PrayerAdapter prayerAdapter = (PrayerAdapter) owner;
                RootJsonDataModel.Prayer item = (RootJsonDataModel.Prayer) payload;
                prayerAdapter.getClass();
                MyApplication.instance.adConfig.recordAction();
                // The adapter's listener must be the NightPrayerListActivity, since it also serves
                // as the Context that starts NightPrayerDetailActivity with the clicked prayer
                // under "item".
                Context context = (NightPrayerListActivity) prayerAdapter.listener;
                Intent intent = new Intent(context, NightPrayerDetailActivity.class);
                intent.putExtra("item", item);
                context.startActivity(intent);
                break;
            }
            case 5: { // SettingsAdapter
                SettingsAdapter adapter = (SettingsAdapter) owner;
                Modules.SettingsNode node = (Modules.SettingsNode) payload;
                adapter.getClass();
                ViewUtils.handleClick(view);
                // The settings adapter's listener must be the SettingsActivity, which every branch
                // below uses to start screens.
                SettingsActivity activity = (SettingsActivity) adapter.listener;
                activity.getClass();
                // Unlike the other adapter cases, a settings click first passes the view to
                // ViewUtils.handleClick and records the action only after resolving the activity.
                MyApplication.instance.adConfig.recordAction();
                // cases follow the declaration order of the settings item types
                switch (node.itemType.ordinal()) {
                    case 2: {
                        Intent intent = new Intent(activity, ProVersionActivity.class);
                        intent.putExtra("isFromSetting", true);
                        activity.startActivity(intent);
                        // Only the pro version row finishes the settings screen after launching;
                        // every other row leaves it in the back stack.
                        activity.finish();
                        break;
                    }
                    case 3:
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"));
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4: {
                        Intent intent = new Intent(activity, AboutActivity.class);
                        intent.putExtra("isFromSetting", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(activity, AffirmationsActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 6: {
                        Intent intent = new Intent(activity, FactsActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 7: {
                        Intent intent = new Intent(activity, FAQActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 8:
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                            StringBuilder stringBuilder = new StringBuilder();
                            // Same share text as the facts screen: a blank line, content_subject,
                            // a blank line and the store link for this package.
                            stringBuilder.append("\n").append(activity.getResources().getString(R.string.content_subject)).append("\n");
                            stringBuilder.append("\n");
                            stringBuilder.append("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).append("\n\n");
                            String string = stringBuilder.toString();
                            intent.putExtra("android.intent.extra.TEXT", string);
                            activity.startActivity(Intent.createChooser(intent, "choose one"));
                        } catch (Exception e) {
                        }
                        break;
                    case 9: {
                        Intent intent = new Intent(activity, DreamBookActivity.class);
                        intent.putExtra("isSourceSetting", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case 10: {
                        // The static feedbackTag is set to "RateUs" here, and to "Feedback" for
                        // the next row, before the dialog is built; both dialogs get "Settings" as
                        // their second argument and an empty third.
                        MyApplication.feedbackTag = "RateUs";
                        LikeDialog likeDialog = new LikeDialog(activity, "Settings", "");
                        likeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        likeDialog.requestWindowFeature(1);
                        likeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        likeDialog.show();
                        break;
                    }
                    case 11: {
                        MyApplication.feedbackTag = "Feedback";
                        DislikeDialog dislikeDialog = new DislikeDialog(activity, "Settings", "");
                        dislikeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        dislikeDialog.requestWindowFeature(1);
                        dislikeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dislikeDialog.show();
                        break;
                    }
                    case 12: {
                        // The free request keeps its 24-hour gate, as on the dictionary screens.
                        long lastRequest = Long.parseLong(PrefStore.open(activity).prefs
                                .getString("pref_last_dream_request_time", "1570007491990"));
                        // toHours truncates, so a request 24 h 59 min ago still counts as 24 and
                        // opens GeneralDreamErrorActivity, while 25 hours opens
                        // GeneralDreamMeaningActivity; a stored time in the future gives negative
                        // hours and also opens GeneralDreamMeaningActivity.
                        long hours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastRequest);
                        // Example: a request stored 5 hours ago gives hours 5, inside the 0 to 24
                        // range, so GeneralDreamErrorActivity opens.
                        Intent intent = new Intent(activity, hours >= 0 && hours <= 24
                                ? GeneralDreamErrorActivity.class : GeneralDreamMeaningActivity.class);
                        intent.putExtra("sourceScreen", 1);
                        activity.startActivity(intent);
                        break;
                    }
                    case 13: {
                        Intent intent = new Intent(activity, MoreAppsActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 14:
                    case 15:
                        // Rows 14 and 15 differ only in the url they carry, and both open it in a
                        // browser.
                        AppUtils.openInBrowser(activity, node.url);
                        break;
                    default:
                        break;
                }
                break;
            }
            default: { // background music toggle dialog
                HealingSoundPlayActivity healingActivity = (HealingSoundPlayActivity) owner;
                i.d0_2 dialog = (app.alert.PopupDialog) payload;
                // The flag is flipped first, and the switch and the stored preference are both set
                // from it, keeping them in step before the dialog closes.
                healingActivity.isBgMusicEnabled = !healingActivity.isBgMusicEnabled;
                healingActivity.bgMusicSwitch.setChecked(healingActivity.isBgMusicEnabled);
                // Stored under pref_is_bg_music_enabled in the application-wide preferences object
                // rather than in a per-screen store.
                MyApplication.instance.preferences.setBoolean("pref_is_bg_music_enabled", healingActivity.isBgMusicEnabled);
                dialog.dismiss();
                break;
            }
        }
    }
}
