/*
 * Collects a dream title, email and description and runs the paid request flow through a billing
 * client that reports back to this activity. onCreate styles the form, wires the listeners, resets
 * the purchase flags and connects billing. For users who are not subscribed, it also fills either
 * a native slot or a banner slot. Billing results arrive in onPurchasesUpdated, which maps the
 * response code to a case. A successful purchase goes through verifyPurchase, which acknowledges
 * it through a PurchaseListener, while failures show a blocking dialog, clear DreamApiClient and
 * toast. submitOrderIdToFirestore closes the billing connection and writes the stored generated
 * order id to Firestore, handing success and failure to listeners that share one ActionHandler.
 */
package com.example.dreamspeak.askDream;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.BannerAdHolder;
import app.ads2.ActionHandler;
import app.ads2.AskDreamTouchListener;
import app.ads2.BillingStateListener;
import app.ads2.DreamClickListener;
import app.ads2.MoreAppLoader;
import app.ads2.PurchaseListener;
import status.ResponseCode;
import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.data.PrefStore;
import app.data.FailureLogger;
import app.data.ValueSuccessListener;
import app.listeners.DismissDialogClickListener;
import app.proto.ViewUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.font.FontApplier;

import androidx.core.text.HtmlCompat;

import app.dialogs.LoadingDialog;

import app.api.DreamApiClient;

import app.purchases.ConsumeParams;

/**
 * Implementing PurchasesUpdatedListener lets the builder in setupBillingClient register this
 * activity, so purchase results come back to onPurchasesUpdated.
 */
public class AskDreamActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public TextView btnSkip;
    public EditText btnEmailText;
    public EditText btnDreamTitle,btnDreamText;
    public String pendingTitle;

    public String pendingDescription;

    public String pendingEmail;

    /**
     * Starts at 5 and is replaced in onCreate by the "sourceScreen" intent extra, which also falls
     * back to 5 when the extra is absent.
     */
    public int sourceScreen = 5;
    public BillingClientImpl billingClient;
    /**
     * Also creates progressDialog, so verifyPurchase and onDestroy rely on this having run in
     * onCreate. The connection is started here, and its state changes go to a BillingStateListener
     * bound to this activity.
     */
    private void setupBillingClient() {

        BillingClientBuilder billingClientBuilder = new BillingClientBuilder(this);
        billingClientBuilder.enablePendingPurchases();
        billingClientBuilder.listener = this;
        billingClient = billingClientBuilder.build();
        billingClient.startConnection(new BillingStateListener(this));
        progressDialog = new LoadingDialog(this);

    }
    public LoadingDialog progressDialog;

    /**
     * Keeps this placeholder until case 0 of onPurchasesUpdated stores the first purchase's a()
     * value. It is handed to the success listener in submitOrderIdToFirestore.
     */
    public String orderId = "Not Generated";
    public List productDetails;

    public FontApplier viewStyler;





    public static final int defaultValue = 0;

    public AskDreamActivity() {
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_dream);


         viewStyler = new FontApplier(this, 5, 0);
        FontApplier.applyText(findViewById(R.id.tvAppBarTitle),getResources().getString(R.string.dream_interpretation_lbl));

        TextView privacyPolicyText = findViewById(R.id.tvPrivacy);
        String p_Text = getString(R.string.txt_pp_link);
        privacyPolicyText.setText(p_Text);
        privacyPolicyText.setPaintFlags(privacyPolicyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView termsText = findViewById(R.id.tvTerms);
        String t_Text = getString(R.string.txt_tos_link);
        termsText.setText(t_Text);
        termsText.setPaintFlags(privacyPolicyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        viewStyler.applyText(findViewById(R.id.tvEmailMessage),getString(R.string.txt_email_only_used));
        viewStyler.applyHint(findViewById(R.id.edtDreamTitle),getString(R.string.enter_dream));
        viewStyler.applyHint(findViewById(R.id.edtMailId),getString(R.string.txt_enter_email));
        viewStyler.applyHint(findViewById(R.id.edtDreamDesc),getString(R.string.describe_your_dream));


        sourceScreen = getIntent().getIntExtra("sourceScreen",5);
        appBar = findViewById(R.id.appBar);
        btnDreamTitle= findViewById(R.id.edtDreamTitle);
        btnEmailText= findViewById(R.id.edtMailId);
        btnDreamText= findViewById(R.id.edtDreamDesc);
        btnSkip = findViewById(R.id.tvSubmit);

        tvSub = findViewById(R.id.tvSub);


        privacyPolicyLink = findViewById(R.id.tvPrivacy);
        tosLink = findViewById(R.id.tvTerms);

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.ask_dream));

        // One listener class serves four views, told apart by the code passed in: 0 for back, 1
        // for the privacy link, 2 for the terms link and 3 for submit.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new DreamClickListener(this,0));
        btnDreamText.setScroller(new Scroller(this));
        btnDreamText.setVerticalScrollBarEnabled(true);
        // dialogListener is a field initializer, so it already exists when onCreate runs and is
        // not null here.
        btnDreamText.setOnTouchListener(dialogListener);

        privacyPolicyLink.setOnClickListener(new DreamClickListener(this,1));
        tosLink.setOnClickListener(new DreamClickListener(this,2));
        btnSkip.setOnClickListener(new DreamClickListener(this,3));

        // Both flags are reset before setupBillingClient, so a result from the new connection
        // never sees a value left over from earlier.
        isInAppPurchaseFlowStarted = false;
        // Each request writes its own order id; PurchaseListener lets the flag pass once.
        MyApplication.instance.flagU = false;

        setupBillingClient();

        tvSub.setText(HtmlCompat.fromHtml(getResources().getString(R.string.txt_ask_dream_desc), Html.FROM_HTML_MODE_LEGACY));

        // Ads are set up only for users who are not subscribed. The preference defaults to true,
        // so the native slot is used unless "tag_show_our_ad_bottom" has been stored as false.
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            FrameLayout nativeLayout = findViewById(R.id.nativeContainer);
            SharedPreferences prefs = PrefStore.open(this).prefs;
            //checking our ad flag is true or not
            if (prefs.getBoolean("tag_show_our_ad_bottom", true)) {
                frameLayout.setVisibility(View.GONE);
                nativeLayout.setVisibility(View.VISIBLE);
                // Calling shutdown right after execute still lets the queued MoreAppLoader finish,
                // and the executor's thread then ends instead of lingering.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new MoreAppLoader(this, nativeLayout, frameLayout));
                executor.shutdown();

            } else {
                frameLayout.setVisibility(View.VISIBLE);
                nativeLayout.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        BannerAdHolder adHolder = new BannerAdHolder(this);
                        View adView = adHolder.detachBannerView();
                        if (adView != null) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        View rootView = findViewById(R.id.rootView);

        // Set up touch listener for non-text box views.
        if (!(rootView instanceof EditText)) {
            // The root view gets code 1, while the description box uses the dialogListener field
            // created with code 0.
            rootView.setOnTouchListener(new AskDreamTouchListener(this,1));
        }

        //If a layout container, iterate over children.
        if (rootView instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) rootView;
            for (int i = 0; i < view.getChildCount(); i++) {
                View innerView = view.getChildAt(i);
            }
        }

    }

    public final AskDreamTouchListener dialogListener = new AskDreamTouchListener(this,0);

    public DocumentView tvSub;
    public TextView privacyPolicyLink,tosLink;


    public View appBar;


    public boolean isInAppPurchaseFlowStarted;

    @Override
    public final void onDestroy() {
        // progressDialog is created in setupBillingClient during onCreate, which is why it can be
        // dismissed here without a null check.
        progressDialog.dismiss();
        super.onDestroy();
        Log.d("TagError","onDestroy");
    }

    @Override
    public final void onBackPressed() {

        // Every back press is counted for ads before the activity closes.
        MyApplication.instance.adConfig.recordAction();
        finish();
        super.onBackPressed();

    }

    /**
     * The progress dialog is shown before the token check, so a null token throws with the dialog
     * already visible. The acknowledgement result goes to a PurchaseListener bound to this
     * activity.
     */
    public final void verifyPurchase(String purchaseToken) {
        progressDialog.show();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams(3);
        consumeParams.purchaseToken = purchaseToken;

        billingClient.acknowledgePurchase(new PurchaseListener(this), consumeParams);

    }

    /**
     * missingId tracks which lookup is being checked. It starts at rlDialog and moves to tvGotIt,
     * tvText and then tvTitle as each earlier lookup returns non-null. If all four succeed, a
     * dialog that can't be cancelled is shown, and it closes only through Got It. Otherwise the
     * loop stops at the first failed lookup. For example, if the tvText lookup returns null,
     * missingId stays tvText and the exception names that resource.
     */
    public final void showPaymentFailedDialog(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.custom_dialog_payment_failed, null, false);
        RelativeLayout rootLayout = (RelativeLayout) dialogView;
        int missingId = R.id.rlDialog;
        if (d_2.t(dialogView, R.id.rlDialog) != null) {
            missingId = R.id.tvGotIt;
            TextView gotIt = (TextView) d_2.t(dialogView, R.id.tvGotIt);
            if (gotIt != null) {
                missingId = R.id.tvText;
                if (d_2.t(dialogView, R.id.tvText) != null) {
                    missingId = R.id.tvTitle;
                    if (d_2.t(dialogView, R.id.tvTitle) != null) {
                        Dialog dialog = new Dialog(this, R.style.CustomDialogError);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(rootLayout);
                        dialog.show();
                        gotIt.setOnClickListener(new DismissDialogClickListener(dialog,2));
                        return;
                    }
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        try {
            // The response code is used as an index into ResponseCode.asList(), and the ordinal of
            // that entry picks the case. An index outside the list throws, and the catch at the
            // end only prints the stack trace.
            int responseCode = billingResult.responseCode;

            // cases follow the ordinals of ResponseCode
            switch (((ResponseCode) ResponseCode.asList().get(responseCode)).ordinal()) {
                // Stores the first purchase's a() as orderId and clears the
                // purchase-in-progress flag. Consumption runs only when the list is non-empty and
                // that value is not empty.
                case 0:
                    orderId = ((Purchase) purchases.get(0)).a();
                    ((Purchase) purchases.get(0)).b();

                    isInAppPurchaseFlowStarted = false;


                    if (purchases.size() > 0 && !TextUtils.isEmpty(((Purchase) purchases.get(0)).a())) {
                        Log.e("InAppPur", "BILLING_RESPONSE_RESULT_OK " + new Date());
                        verifyPurchase(((Purchase) purchases.get(0)).c());
                    }
                    return;
                // A cancelled order re-enables submit so the user can try again.
                case 1:
                    showPaymentFailedDialog();
                    DreamApiClient.clear();
                    ViewUtils.showToast(this, getString(R.string.order_canceled));
                    btnSkip.setClickable(true);
                    return;
                // These codes fall through to the shared btnSkip.setClickable(true) after the
                // switch.
                case 2:
                case 4:
                    break;
                // Unlike the cancel case, these show the time-out toast and return without making
                // submit clickable again.
                case 3:
                case 6:
                    showPaymentFailedDialog();
                    DreamApiClient.clear();
                    ViewUtils.showToast(this, getString(R.string.order_time_out));
                    return;
                // Sets clickable here and then again after the switch, because break falls through
                // to the same call.
                case 5:
                case 8:
                    btnSkip.setClickable(true);
                    break;
                // Acknowledges the first purchase's token directly, without updating orderId or
                // the in-progress flag.
                case 7:
                   verifyPurchase(((Purchase) purchases.get(0)).c());
                    return;
                // Any other ordinal returns without touching btnSkip.
                default:
                    return;
            }
            btnSkip.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the billing connection before writing to Firestore. The value written to "Order ID" is
     * the "generated_order_id" preference, or an empty string if it is unset. The document is
     * MyApplication.defaultKey in the collection MyApplication.defaultUrl. The success listener
     * also receives this activity's orderId, and both outcomes are passed to the same
     * ActionHandler with code 0.
     */
    public final void submitOrderIdToFirestore() {
        Log.d("Firestore", "startNextActivity");
        Log.e("InAppPur", "startNextActivity " + new Date());
        billingClient.endConnection();

        Log.e("InAppPur", "startNextActivity 1 " + new Date());

        ActionHandler orderCallback = new ActionHandler(0, this);
        Log.d("Firestore", "updatesubmittedDreamRequest!");
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Log.d("Firestore", "Update Order Id->" + MyApplication.instance.preferences.prefs.getString("generated_order_id", ""));
        firestore.collection(MyApplication.defaultUrl).document(MyApplication.defaultKey)
                .update("Order ID", MyApplication.instance.preferences.prefs.getString("generated_order_id", ""))
                .addOnSuccessListener(new ValueSuccessListener(orderId, orderCallback, 0)).addOnFailureListener(new FailureLogger(orderCallback, 0));
    }

}
