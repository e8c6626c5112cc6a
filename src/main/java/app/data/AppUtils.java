/*
 * Static helpers for text casing, network checks, date and duration formatting, keyboard hiding,
 * and launching store, email, URL and in-app browser intents. Because the class is abstract it is
 * never instantiated, so callers use its methods statically. Several helpers read shared state
 * from MyApplication (its instance, preferences, package name and package info), so that state
 * must be set up before they run. Most intent-launching helpers catch failures and only print the
 * stack trace, so the caller gets no signal when nothing opens.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.BrowserActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules.MoreAppItem;
import com.example.dreamspeak.model.Modules.MoreAppNode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public abstract class AppUtils {

    /**
     * Only the first letter at the start or after whitespace is uppercased, and every other
     * character is lowercased; null or empty input is returned unchanged. A pending capital waits
     * past non-letters, so "123abc" gives "123Abc" and "hELLO wORLD" gives "Hello World", while
     * "o'neil" gives "O'neil" because an apostrophe is not whitespace.
     */
    public static String toTitleCase(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        final char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder sb = new StringBuilder();
        for (char ch : buffer) {
            if (capitalizeNext && Character.isLetter(ch)) {
                sb.append(Character.toUpperCase(ch));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(ch)) {
                capitalizeNext = true;
            }
            sb.append(Character.toLowerCase(ch));

        }
        return sb.toString();
    }

    /**
     * A network that is still connecting counts as available, so true does not mean a connection
     * is established; with no active network the info is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // Apps flagged for the detail screen that are not installed on this device
    public static ArrayList<MoreAppItem> getUninstalledApps(AppCompatActivity activity) {
        ArrayList<MoreAppItem> androiApps = new ArrayList<>();
        String moreAppsFileData = new JsonDataHelper(activity).readMoreAppsFile();

        if (!moreAppsFileData.isEmpty()) {
            Gson g = new GsonBuilder().create();
            MoreAppNode moreAppNode = g.fromJson(moreAppsFileData, MoreAppNode.class);
            ArrayList<MoreAppItem> androidAppsList = moreAppNode.getAndroidApps();

            if (androidAppsList.size() > 0) {
                for (int i = 0; i < androidAppsList.size(); i++) {
                    // Only entries whose showOnDetail string is exactly "true" are considered;
                    // others are neither checked nor logged.
                    if (androidAppsList.get(i).showOnDetail.equals("true")) {
                        // An entry whose package name contains this app's package name skips the
                        // install check and falls through to the "Installed" log, so the app never
                        // lists itself.
                        if (!androidAppsList.get(i).getPackageName().contains(MyApplication.instance.getPackageName())) {
                            String packageName = androidAppsList.get(i).getPackageName();
                            PackageManager pm = activity.getPackageManager();
                            try {
                                // A successful lookup means the package is installed, and
                                // NameNotFoundException means it is not.
                                pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.d("TagInstall", androidAppsList.get(i).getPackageName() + "  -->Not Installed");
                                androiApps.add(androidAppsList.get(i));
                                // Skips the "Installed" log for the item just added.
                                continue;
                            }
                        }
                        Log.d("TagInstall", androidAppsList.get(i).getPackageName() + "  -->Installed");
                    }
                }
            }
        }
        return androiApps;
    }


    /**
     * Gives the current year, an underscore and the full month name in the device's default
     * locale, so a March date in an English locale ends in "_March".
     */
    public static String getCurrentMonthYear() {
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        String month_name = month_date.format(date);
        return cal.get(Calendar.YEAR) + "_" + month_name;
    }

    /**
     * When the model already begins with the manufacturer (case-sensitive), only the title-cased
     * model is returned so the brand is not repeated; otherwise the title-cased manufacturer is
     * followed by the model unchanged.
     */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return toTitleCase(model);
        } else {
            return toTitleCase(manufacturer) + " " + model;
        }
    }

    /**
     * A missing key, a null value or a string that does not match the pattern all return null. Day
     * and month names are parsed in English, as Date.toString() writes them.
     */
    public static Date getPrefDate(String key) {
        if (MyApplication.instance.preferences.prefs.contains(key)) {
            String dateString = MyApplication.instance.preferences.prefs.getString(key, null);
            if (dateString != null) {
                SimpleDateFormat sdf_src = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", java.util.Locale.US);
                try {
                    return sdf_src.parse(dateString);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Hides the keyboard only while the input method is accepting text. If no view has focus,
     * getCurrentFocus() returns null, and the resulting exception is caught and printed, leaving
     * the keyboard as it was.
     */
    public static void hideKeyboard(AppCompatActivity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(
                        mActivity.getCurrentFocus().getWindowToken(),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasInternetTransport(GeneralDreamMeaningActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // True only when the active network uses Wi-Fi or cellular transport; a network
                // with only another transport, such as Ethernet, gives false, and whether the
                // internet is actually reachable is not checked.
                return capabilities != null
                        && (
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                );
            }
        }
        return false;
    }


    // Formats milliseconds as [h:]m:ss
    public static String formatDuration(long duration) {
        // Example: 3,725,000 ms gives 1 hour; the 125,000 ms left give 2 minutes and 5 seconds, so
        // the result is "1:2:05", while 65,000 ms gives "1:05". Only seconds are zero-padded.
        int hours = (int) (duration / (60 * 60 * 1000));
        int minutes = (int) ((duration % (60 * 60 * 1000)) / (60 * 1000));
        int seconds = (int) ((duration % (60 * 1000)) / (1000));
        String formattedDuration = hours > 0 ? hours + ":" : "";
        formattedDuration += minutes + ":";
        formattedDuration += seconds < 10 ? "0" + seconds : seconds + "";
        return formattedDuration;
    }



    public static void rateApp(Context context) {
        try {
            String storeUrl = "https://play.google.com/store/apps/details";
            String packageName = MyApplication.packageInfo.packageName;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, packageName)));
            // Opens the store page as a separate document task that is not kept in history once
            // the user leaves it.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(rateIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void sendFeedbackEmail(Context context, String subject) {
        // The recipient comes from com.bumptech.glide.d_2.L(). The subject joins a fixed label,
        // the caller's subject and the version name, and is percent-encoded so it survives in the
        // mailto URI.
        String uriText =
                "mailto:" + com.bumptech.glide.d_2.L() +
                        "?subject=" + Uri.encode("Dream Speaks_" + subject + "_V_" + MyApplication.packageInfo.versionName) +
                        "&body=" + Uri.encode("");
        Uri uri = Uri.parse(uriText);
        // ACTION_SENDTO with a mailto URI targets only email handlers; when none exists the user
        // sees a toast instead of a crash.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        try {
            context.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context, "Error to open email app", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any failure, including no app able to view the URI, is swallowed after printing.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the URL under the extra key "URL_TYPE", which BrowserActivity must read by the same
     * key.
     */
    public static void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("URL_TYPE", url);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
