package callbacks;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.InterstitialHolder;
import app.belvavik.CacheTarget;
import app.dream.ui.CategoryIndexFinder;
import app.dream.ui.SubCategoryCallbacks;
import app.listeners.MultiTaskCallback;

/**
 * Follow-up work posted by the screens and loaders, picked by kind. The target is the screen, or
 * the callback that posted it (kinds 18, 22, 27, 28, 29), whose own target is the screen.
 */
public final class DelayedActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                // About OK/skip: the progress dialog covered the second before the intro closes.
                AboutActivity a = (AboutActivity) target;
                if (a.progressDialog != null) {
                    a.progressDialog.dismiss();
                }
                a.finishIntro();
                return;
            }
            case 17: {
                // Retry tapped while offline: the button is usable again after the toast.
                ContentLoadingActivity a = (ContentLoadingActivity) target;
                ((View) a.binding.btnRetry).setEnabled(true);
                return;
            }
            case 18: {
                FAQActivity a = (FAQActivity) ((MultiTaskCallback) target).target;
                a.faqList.clear();
                a.faqList.addAll(MyApplication.instance.rootJsonDataModel.getFaq());
                a.showFaqs(a.faqList);
                return;
            }
            case 20: {
                // The justified text views get their texts once the screen is laid out.
                GeneralDreamErrorActivity a = (GeneralDreamErrorActivity) target;
                a.dreamInfoView.setText(Html.fromHtml(a.getString(R.string.general_dream_info), Html.FROM_HTML_MODE_LEGACY));
                a.paidInfoView.setText(Html.fromHtml(a.getString(R.string.paid_dream_info), Html.FROM_HTML_MODE_LEGACY));
                return;
            }
            case 22: {
                // The purchase flow ended without a purchase: the buttons come back.
                ProVersionActivity a = (ProVersionActivity) ((CacheTarget) ((MultiTaskCallback) target).target).target;
                a.hideProgress();
                return;
            }
            case 24: {
                // Asks once for the notification permission (API 33+); the answer arrives in
                // onRequestPermissionsResult (code 101), which records a denial in "prefsDialog".
                SubmittedPageActivity a = (SubmittedPageActivity) target;
                String permission = "android.permission.POST_NOTIFICATIONS";
                SharedPreferences asked = a.getSharedPreferences("prefsDialog", 0);
                if (Build.VERSION.SDK_INT > 32 && a.checkSelfPermission(permission) != 0
                        && !asked.getBoolean(permission, false)) {
                    a.requestPermissions(new String[]{permission}, 101);
                }
                return;
            }
            case 25:
                // Notifications switched off in settings: stop the app's broadcast topic.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Optimize_Dream_App");
                return;
            case 26: {
                // Ask-dream: the loaded interstitial shows; its dismissal opens the dream screen.
                DreamMainCategoryActivity a = (DreamMainCategoryActivity) target;
                a.loadingDialog.dismiss();
                InterstitialHolder ad = MyApplication.instance.askDreamInterstitialAd;
                if (ad != null && ad.isAdLoaded() && !a.isFinishing()) {
                    ad.listener = a.callbackAdapter;
                    ad.showInterstitial(a);
                } else {
                    a.openDreamScreenByTime();
                }
                return;
            }
            case 27:
                ((CategoryIndexFinder) target).activity.loadDreamData();
                return;
            case 28: {
                DreamSubCategoryActivity a = ((SubCategoryCallbacks) target).activity;
                a.loadingLayout.setVisibility(View.GONE);
                a.retryLayout.setVisibility(View.VISIBLE);
                a.subCategoryRecycler.setVisibility(View.GONE);
                a.selectDreamText.setVisibility(View.GONE);
                a.searchLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                LessonsListActivity a = (LessonsListActivity) ((MultiTaskCallback) target).target;
                a.retryLayout.setVisibility(View.GONE);
                a.recyclerView.setVisibility(View.VISIBLE);
                a.lessonTextView.setVisibility(View.GONE);
                a.loadingLayout.setVisibility(View.GONE);
                a.loadLessons();
                return;
            }
        }
    }
}
