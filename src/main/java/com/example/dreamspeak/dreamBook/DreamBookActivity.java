/*
 * Shows the dream book hub: cards to add a new dream or open the saved list, a security switch,
 * and ads for users who are not subscribed. onResume counts the rows in journal_list and switches
 * between the empty state (with ads) and the main layout. authenticate opens the list straight
 * away on a device without a secure lock; otherwise it starts the system credential screen with a
 * request code. onActivityResult sends request code 221 to opening the saved list and 222 to
 * toggling the "pref_security_enabled" preference. That preference, read through
 * isSecurityEnabled, is the only stored security state, and the switch is kept in line with it.
 */
package com.example.dreamspeak.dreamBook;

import biometric.BiometricHelper;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import listeners.DreamBookAuthCallback;
import app.dream.ui2.DreamBookCancelListener;
import app.dream.ui2.DreamBookClickListener;
import app.dream.ui2.DreamBookDialogListener;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.measurement.w3_2;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

import database.DreamDatabase;

import app.listeners.NotificationSwitchListener;

import app.ads.BannerAdHolder;
import app.ads.HalfPageNativeAd;

import app.font.FontApplier;

public class DreamBookActivity extends AppCompatActivity{
    public static final int DEFAULT_MODE = 0;
    public View appBarView;
    public CardView addNewCard;
    public CardView viewCard;
    public SwitchCompat securitySwitch;
    /**
     * The bottom row holding the security switch; it is shown only when the keyguard is secure
     * and, after onResume, only when entries exist.
     */
    public RelativeLayout authLayout, emptyLayout;
    /**
     * Starts true and is set to false by onAuthFailed.
     */
    public boolean needsAuth = true;
    /**
     * Set from the "isSourceSetting" extra. When true, back returns to the previous screen instead
     * of bringing MainActivity forward.
     */
    public boolean fromSettings = false;
    /**
     * Created in authenticate only on Android P or later, so it stays null on older versions.
     */
    public DreamBookAuthCallback authCallback;
    public ImageView addIcon;
    public LinearLayout mainLayout;
    public LinearLayout nativeAdLayout;
    public DreamDatabase dbHelper;
    public HalfPageNativeAd nativeAdLoader;
    public FontApplier textStyler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from launchCredentialPrompt: 221 opens the saved list once the
        // credential is confirmed, and 222 toggles the security setting on success or restores the
        // switch on failure.
        switch (requestCode) {
            case 221:
                if (resultCode == RESULT_OK) {
                    openSavedDreamList();
                } else {
                    ViewUtils.showToast(this,getString(R.string.auth_failed));
                }
                break;
            case 222:
                if (resultCode == RESULT_OK) {
                    onAuthSucceeded();
                } else {
                    onAuthFailed();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad configuration records this back press as a user action before any navigation
        // happens.
        MyApplication.instance.adConfig.recordAction();
        if(fromSettings){
            super.onBackPressed();
        }else {
            Intent backIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and finishes
            // the activities above it, instead of stacking a new copy.
            backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(backIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_book);
        textStyler = new FontApplier(this, 5, 0);
        TextView addNewView = findViewById(R.id.tvAddNewDream);
        FontApplier.applyText(addNewView,getString(R.string.add_new_dream));
        TextView viewEditView = findViewById(R.id.tvViewEditDelete);
        FontApplier.applyText(viewEditView,getString(R.string.view_edit_delete));
        TextView accessView = findViewById(R.id.tvMessage);
        FontApplier.applyText(accessView,getString(R.string.label_txt_access));
        TextView trackView = findViewById(R.id.tvMessage1);
        FontApplier.applyText(trackView,getString(R.string.dream_track));
        // A missing extra gives false, so by default back goes to MainActivity.
        fromSettings = getIntent().getBooleanExtra("isSourceSetting",false);
        appBarView = findViewById(R.id.appBar);
        addNewCard = findViewById(R.id.cvAddNewDream);
        viewCard = findViewById(R.id.cvViewDream);
        securitySwitch = findViewById(R.id.swSecurity);
        authLayout = findViewById(R.id.rlBottomAuth);
        emptyLayout = findViewById(R.id.rlEmpty);
        addIcon = findViewById(R.id.ivDreamAdd);
        mainLayout = findViewById(R.id.llMain);
        dbHelper = new DreamDatabase(this, 1);


        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The security row and switch only make sense on a device with a secure lock. The switch
        // is set from the stored preference before its listener is attached below, so this initial
        // setChecked does not reach NotificationSwitchListener.
        if (keyguardManager.isKeyguardSecure()) {
            authLayout.setVisibility(View.VISIBLE);
            securitySwitch.setChecked(isSecurityEnabled());
        } else {
            authLayout.setVisibility(View.GONE);
        }

        appBarView.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBarView.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBarView.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        TextView appBarTitle = appBarView.findViewById(R.id.tvAppBarTitle);
        String title = getString(R.string.txt_dream_book);
        appBarTitle.setText(title.isEmpty() ? getResources().getString(R.string.txt_dream_book) : title);
        appBarView.findViewById(R.id.ivBack).setOnClickListener(new DreamBookClickListener(this,DEFAULT_MODE));

        // The mode number in each DreamBookClickListener tells the back icon (0), the add card
        // (1), the view card (2) and the add icon (3) apart.
        addNewCard.setOnClickListener(new DreamBookClickListener(this,1));
        viewCard.setOnClickListener(new DreamBookClickListener(this,2));
        securitySwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this,1));
        addIcon.setOnClickListener(new DreamBookClickListener(this,3));
    }


    @Override
    public void onResume() {
        super.onResume();
        nativeAdLayout = findViewById(R.id.nativeAdContainer2);
        // Runs on every resume, so the screen updates after returning from adding or deleting a
        // dream. The query only counts rows and the cursor is closed right after.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT  * FROM journal_list", null);
        int count = cursor.getCount();
        cursor.close();
        // With no saved dreams, the empty layout and the second native ad slot are shown and the
        // list section is hidden.
        if (count <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            // With no entries the security row is hidden. In the else branch it is shown when
            // entries exist and the keyguard is secure.
            authLayout.setVisibility(View.GONE);
            // The banner is set up the same way as on the add screen: the container is hidden when
            // the user is subscribed or no banner view is available, and an exception leaves it
            // visible.
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            frameLayout.setVisibility(View.VISIBLE);
            try {
                if(!MyApplication.instance.isSubscribed()) {
                    View bannerView = new BannerAdHolder(this).detachBannerView();
                    if (bannerView != null) {
                        frameLayout.removeAllViews();
                        frameLayout.addView(bannerView);
                    }else
                        frameLayout.setVisibility(View.GONE);
                }else {
                    frameLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            emptyLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            // With entries present, the security row depends again on the keyguard state, which
            // may have changed while the app was in the background.
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            authLayout.setVisibility(keyguardManager.isKeyguardSecure() ? View.VISIBLE : View.GONE);
        }

        if(!MyApplication.instance.isSubscribed()) {
            LinearLayout nativeContainer = findViewById(R.id.nativeAdContainer);
            // The native ad loads only when the remote flag "tag_dream_app_native_ad_tag" is
            // enabled. Its AdMob unit ID and a fallback ID come from the ad configuration, and a
            // failure while building it hides the container.
            if (MyApplication.instance.adConfig.isEnabled(
                    "tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                nativeContainer.setVisibility(View.VISIBLE);
                try {
                    String adMobId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_dream_book");
                    String fbId = MyApplication.instance.adConfig.getNativeFallbackId();
                    nativeAdLoader = new HalfPageNativeAd(this, adMobId, fbId,
                            1,new w3_2(this, nativeContainer,23));
                }catch (Exception e){
                    nativeContainer.setVisibility(View.GONE);
                }
            }else {
                nativeContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the database helper opened in onCreate once the activity is torn down.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Starts authentication for requestCode. A device without a secure lock opens the saved list
     * directly. On a secure device, a missing USE_BIOMETRIC permission only shows a toast and the
     * flow continues. The credential prompt is launched whenever the keyguard is secure.
     */
    public void authenticate(int requestCode) {
        int sdk = Build.VERSION.SDK_INT;

        boolean fallbackRequired = false;

        if (sdk >= Build.VERSION_CODES.P) {
            authCallback = new DreamBookAuthCallback(this,requestCode);
        }

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        if (!keyguardManager.isDeviceSecure()) {
            openSavedDreamList();
        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
                ViewUtils.showToast(this,getString(R.string.fingerprint_auth_permission_not_enabled));
            }
        }

        if (fallbackRequired) {
            BiometricPrompt dialog = null;
            if (sdk >= Build.VERSION_CODES.P) {
                BiometricHelper.prepare();
                dialog = BiometricHelper.setNegativeButton(BiometricHelper.newBuilder(getApplicationContext())
                        .setTitle(getString(R.string.unlock_dream_book))
                        .setSubtitle(getString(R.string.unlock_dream_subtitle)),
                        getMainExecutor(), new DreamBookDialogListener
                                (this,requestCode)).build();
            }

            if (sdk >= Build.VERSION_CODES.P) {
                CancellationSignal cancellationSignal = new CancellationSignal();
                cancellationSignal.setOnCancelListener(new DreamBookCancelListener(this));
                dialog.authenticate(cancellationSignal, getMainExecutor(), authCallback);
            }

            return;
        }
        // The request code is passed through so that onActivityResult can tell opening the list
        // (221) apart from toggling security (222).
        if (keyguardManager.isKeyguardSecure()) {
            launchCredentialPrompt(requestCode);
        }
    }
    public void openSavedDreamList(){
        Intent intent = new Intent(DreamBookActivity.this, SavedDreamListActivity.class);
        // DEFAULT_MODE (0) is sent as the "FromScreen" extra so the list screen knows it was
        // opened from here.
        intent.putExtra("FromScreen",DEFAULT_MODE);
        startActivity(intent);
    }

    public void launchCredentialPrompt(int requestCode) {
        // Sets the application-wide appOpenAdFlag to "0" before the app moves to the system
        // credential screen.
        MyApplication.appOpenAdFlag ="0";
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The subtitle starts with a newline, which places it on its own line below the title on
        // the credential screen.
        Intent intent = km.createConfirmDeviceCredentialIntent(getString(R.string.unlock_dream_book),
                "\n" + getString(R.string.unlock_dream_subtitle));
        // If the credential screen cannot be started, the exception is only printed, no result
        // comes back, and the switch keeps its current state.
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After a confirmed credential the stored preference is flipped, for example from true to
     * false, and the switch is then set from the new stored value so both agree.
     */
    public void onAuthSucceeded() {
        ViewUtils.showToast(this,getString(R.string.auth_success));

        if (isSecurityEnabled()) {
            MyApplication.instance.preferences.setBoolean("pref_security_enabled", false);
        } else {
            MyApplication.instance.preferences.setBoolean("pref_security_enabled", true);
        }
        securitySwitch.setChecked(isSecurityEnabled());
    }

    /**
     * After a failed or cancelled confirmation the switch is put back to the stored value, which
     * undoes the toggle the user attempted.
     */
    public void onAuthFailed() {
        ViewUtils.showToast(this,getString(R.string.auth_failed));
        needsAuth = false;

        if (isSecurityEnabled()) {
            securitySwitch.setChecked(true);
        } else {
            securitySwitch.setChecked(false);
        }
    }
    /**
     * Reads the flag straight from the shared preferences and returns false until it has been
     * written; being static, it can be called without an instance.
     */
    public static boolean isSecurityEnabled() {
        return MyApplication.instance.preferences.prefs.getBoolean("pref_security_enabled", false);
    }
}
