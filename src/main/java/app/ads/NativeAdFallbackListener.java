/*
 * Handles load events for a ListTileNativeAd's primary request. On success it reports the stored
 * ad to the owner's listener. On failure it reads the local more-apps JSON and collects apps that
 * are not yet installed. Unless the user is subscribed, it then replaces the owner's ad view with
 * a promotion for one of them chosen at random. With nothing to promote, it retries once on the
 * secondary unit when config allows, and otherwise reports failure.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.data.JsonDataHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.Random;

public final class NativeAdFallbackListener extends y5.b_2 {
    public final ListTileNativeAd owner;

    public NativeAdFallbackListener(ListTileNativeAd owner) {
        this.owner = owner;
    }

    /**
     * Events other than failure and load are ignored.
     */
    @Override
    public final void a() {
    }


    @Override
    public final void b(y5.k_2 errorCode) {
        Log.d("TagNative", "onAdFailedToLoad->" + errorCode.H);
        MyApplication.instance.logAnalyticsEvent("Primary_Native_Failed");

        ArrayList uninstalledApps = new ArrayList();
        String moreAppsJson = new JsonDataHelper(owner.context).readMoreAppsFile();
        // An empty JSON string skips parsing and leaves no candidates, so control goes to the
        // retry branch.
        if (!moreAppsJson.isEmpty()) {
            // Parse the JSON into a MoreAppNode and take its Android apps
            Gson gson = new GsonBuilder().create();
            ArrayList androidApps = gson.fromJson(moreAppsJson, Modules.MoreAppNode.class).getAndroidApps();
            for (int i = 0; i < androidApps.size(); i++) {

                // Only entries whose showOnDetail is exactly "false" are candidates; the
                // comparison is case-sensitive, so "False" is skipped.
                if (((Modules.MoreAppItem) androidApps.get(i)).showOnDetail.equals("false")) {

                    // Entries whose package name contains this app's own package are never added;
                    // they fall through to the Installed log.
                    if (!((Modules.MoreAppItem) androidApps.get(i)).getPackageName().contains(MyApplication.instance.getPackageName())) {
                        // An app whose package cannot be found is not installed
                        PackageManager pm = owner.context.getPackageManager();
                        try {
                            // Only a thrown NameNotFoundException adds the app, and continue then
                            // skips the Installed log.
                            pm.getPackageInfo(((Modules.MoreAppItem) androidApps.get(i)).getPackageName(), PackageManager.GET_META_DATA);

                        } catch (PackageManager.NameNotFoundException e) {

                            Log.d("TagInstall", ((Modules.MoreAppItem) androidApps.get(i)).getPackageName() + "  -->Not Installed");
                            uninstalledApps.add((Modules.MoreAppItem) androidApps.get(i));
                            continue;
                        }
                    }
                    Log.d("TagInstall", ((Modules.MoreAppItem) androidApps.get(i)).getPackageName() + "   -->Installed");
                }
            }
        }

        if (uninstalledApps.size() > 0) {
            // Subscribers get no promotion; with candidates present they are told the ad failed,
            // and no secondary retry is made.
            if (!MyApplication.instance.isSubscribed()) {
                Random random = new Random();
                int randomNumber = 0;
                // nextInt(n) returns 0 to n-1, so with 4 candidates randomNumber is 0, 1, 2 or 3.
                // The same index feeds the text, the click listener and the logo.
                randomNumber = random.nextInt(uninstalledApps.size());

                // Replaces the owner's view, so a later getAdView returns this custom layout.
                owner.adView = LayoutInflater.from(owner.context).inflate(R.layout.custom_ad_layout, null);
                ImageView imgIcon = owner.adView.findViewById(R.id.ad_imgIcon);
                TextView headline = owner.adView.findViewById(R.id.ad_headline);
                headline.setText(((Modules.MoreAppItem) uninstalledApps.get(randomNumber)).name);
                TextView body = owner.adView.findViewById(R.id.ad_body);
                body.setText(((Modules.MoreAppItem) uninstalledApps.get(randomNumber)).subTitle);
                if (owner.layoutType == 3) {
                    headline.setTextColor(owner.context.getResources().getColor(R.color.black));
                    body.setTextColor(owner.context.getResources().getColor(R.color.black));
                }
                AppCompatButton callToAction = owner.adView.findViewById(R.id.ad_call_to_action);
                callToAction.setText(owner.context.getString(R.string.use_app));
                callToAction.setOnClickListener(new MoreAppClickListener(this, uninstalledApps, randomNumber));


                // Glide.with does not accept a destroyed Activity, so the logo load is skipped for
                // a finishing or destroyed one and the icon stays as inflated.
                if (owner.context instanceof Activity) {
                    if (!((Activity) owner.context).isFinishing() && !((Activity) owner.context).isDestroyed()) {

                        RequestBuilder logoRequest = Glide.with(owner.context)
                                .k()
                                .load(((Modules.MoreAppItem) uninstalledApps.get(randomNumber)).logo);
                        logoRequest.x(new LogoImageTarget(imgIcon, 0), logoRequest);
                    }
                } else {
                    RequestBuilder logoRequest = Glide.with(owner.context)
                            .k()
                            .load(((Modules.MoreAppItem) uninstalledApps.get(randomNumber)).logo);
                    logoRequest.x(new LogoImageTarget(imgIcon, 1), logoRequest);

                }
                // Reports success with whatever owner.nativeAd holds; the promotion itself lives
                // in owner.adView.
                owner.listener.onNativeAdLoaded(owner.nativeAd);
            } else {
                owner.listener.onNativeAdFailed();
            }
        } else {
            // With no candidates, the secondary unit is tried once when retries are enabled;
            // triedSecondary is set before the call, so this branch cannot retry twice.
            if (!owner.triedSecondary && MyApplication.instance.adConfig.retryEnabled) {
                owner.triedSecondary = true;
                owner.loadSecondaryAd(owner.secondaryId);
            } else {
                owner.listener.onNativeAdFailed();
            }
        }
    }


    @Override
    public final void c() {
    }

    /**
     * Logs a loaded event and forwards owner.nativeAd, the field that AdLoadedHandler fills.
     */
    @Override
    public final void d() {
        Log.d("TagNative", "onAdLoaded->");
        MyApplication.instance.logAnalyticsEvent("Primary_Native_Loaded");
        owner.listener.onNativeAdLoaded(owner.nativeAd);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void q() {
    }
}
