/*
 * Gathers static helpers that open ad overlays and launch intents, plus several interface methods
 * whose behaviour depends on the kind value fixed at construction. openAdOverlay either hands the
 * parcel's F to launchOverlayIntent, when P is 4 and H is null, or starts AdActivity with the
 * parcel in a bundle. launchOverlayIntent builds a VIEW intent from F's fields and passes it to
 * launchIntent, which starts the intent or only its data URI and reports the outcome to the two
 * listeners. kind chooses the branch taken in a, b, c, d_5 and get. onSuccess clears two stored
 * Firestore preference strings.
 */
package app.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.q70;
import com.google.android.gms.internal.ads.ru;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.xq;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.zq;

import app.ads.binder.c1_2;
import app.ads.binder.f0_2;
import app.ads.binder.j0_2;
import app.ads.binder.r1_2;

import i6.h0_2;
import i6.o0_2;

import java.io.Serializable;
import java.util.concurrent.Executors;

import m9.l1_2;
import m9.r0_2;

public class ServiceBridge implements tasks.OnSuccessListener, tasks.FailureListener, q5.b_2, j6.h_2, app.inject.InstanceFactory, h7.b_2, h7.d_2, l1_2 {

  // selects which of the shared behaviours this instance provides
  public int kind;

  public ServiceBridge(int kind) {
      this.kind = kind;
  }

  /**
   * The second argument is not stored, so this behaves exactly like ServiceBridge(kind).
   */
  public ServiceBridge(int kind, int ignored) {
      this.kind = kind;
  }

  /**
   * Defaults to kind 0. For that kind, b returns its argument cast to byte[], c returns the bytes
   * unchanged, and get returns w5.c_2(0).
   */
  public ServiceBridge() {
      this(0);
  }
  
  /**
   * Callers must handle null, which comes back for uid 0 or 1000 and whenever
   * CookieManager.getInstance fails.
   */
  public static CookieManager getCookieManager() {
        o0_2 utils = e6.i_2.A.c;
        int myUid = android.os.Process.myUid();
        // root and system processes get no CookieManager
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        // Throwable is caught rather than Exception, so errors thrown by getInstance also end in
        // null instead of propagating.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            j6.g_2.e("Failed to obtain CookieManager.", th);
            e6.i_2.A.g.g("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }
  
  /**
     * Opens an ad overlay which covers the screen.
     *
     * @param context The context used to open the overlay.
     * @param overlayInfo The configuration for the ad overlay.
     * @param delegate true if the overlay should call onAdOpened if shown. Otherwise false.
     */
    public static final void openAdOverlay(Context context,
            AdOverlayInfoParcel overlayInfo, boolean delegate) {
        // In this branch no AdActivity is started. G.q and Z.v are called when present, and then
        // the intent described by F is launched.
        if (overlayInfo.P == 4 && overlayInfo.H == null) {
            f6.a_2 clickListener = overlayInfo.G;
            if (clickListener != null) {
                clickListener.q();
            }
            q70 overlayListener = overlayInfo.Z;
            if (overlayListener != null) {
                overlayListener.v();
            }
            Activity activity = overlayInfo.I.zzi();
            h6.d_2 intentInfo = overlayInfo.F;
            // I's activity is used only when F exists, F.O is true and that activity is non-null.
            // Otherwise the caller's context is used.
            Context applicationContext = (intentInfo == null || !intentInfo.O || activity == null) ? context : activity;
            ServiceBridge bridge = e6.i_2.A.a;
            // With a null F the listener is null too, and launchOverlayIntent returns false at
            // once.
            h6.l_2 intentListener = intentInfo != null ? intentInfo.N : null;
            launchOverlayIntent(applicationContext, intentInfo, overlayInfo.N, intentListener);
            return;
        }
        // Otherwise AdActivity is started with the whole parcel wrapped in a one-entry Bundle and
        // delegate passed as shouldCallOnOverlayOpened.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar",
                overlayInfo.R.I);
        intent.putExtra("shouldCallOnOverlayOpened", delegate);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
                overlayInfo);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        o0_2 utils = e6.i_2.A.c;
        o0_2.p(context, intent);
    }
   
  /**
   * With openByUri false, the intent itself is started and intentListener.a gets true, or false on
   * ActivityNotFoundException. With it true, only the intent's data URI goes to o0_2.B, whose int
   * result is sent to intentListener.r and means success only when it equals 5. launchListener.c
   * is called only after a launch call returns normally.
   */
  public static final boolean launchIntent(Context context, Intent intent, h6.a_2 launchListener,
            h6.l_2 intentListener, boolean openByUri) {
        if (!openByUri) {
            try {
                h0_2.k("Launching an intent: " + intent.toURI());
                o0_2 utils = e6.i_2.A.c;
                o0_2.p(context, intent);
                if (launchListener != null) {
                    launchListener.c();
                }
                if (intentListener != null) {
                    intentListener.a(true);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                j6.g_2.g(e.getMessage());
                if (intentListener != null) {
                    intentListener.a(false);
                }
                return false;
            }
        }
        Uri data = intent.getData();
        int result;
        try {
            o0_2 utils = e6.i_2.A.c;
            result = o0_2.B(context, data);
            if (launchListener != null) {
                launchListener.c();
            }
        } catch (ActivityNotFoundException e) {
            j6.g_2.g(e.getMessage());
            // A missing activity becomes result 6, so r(6) is still reported and the method
            // returns false.
            result = 6;
        }
        if (intentListener != null) {
            intentListener.r(result);
        }
        return result == 5;
    }
   
   /**
    * Returns false without launching when intentInfo is null, when it has no prebuilt intent M and
    * an empty G, or when J cannot be split into two parts. Every other path returns launchIntent's
    * result.
    */
   public static final boolean launchOverlayIntent(Context context, 
   h6.d_2 intentInfo, h6.a_2 launchListener, h6.l_2 intentListener) {
        int flags = 0;
        if (intentInfo == null) {
            j6.g_2.g("No intent data for launcher overlay.");
            return false;
        }  
        hi.a(context);
        // A prebuilt intent in M takes priority, and fields G to K are then never read.
        if (intentInfo.M != null) {
            return launchIntent(context, intentInfo.M, launchListener, intentListener, intentInfo.O);
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(intentInfo.G)) {
            j6.g_2.g("Open GMSG did not contain a URL.");
            return false;
        }
        // A non-empty H is set as the MIME type together with the URI. setData alone would not
        // carry a type.
        if (TextUtils.isEmpty(intentInfo.H)) {
            intent.setData(Uri.parse(intentInfo.G));
        } else {
            intent.setDataAndType(Uri.parse(intentInfo.G), intentInfo.H);
        }
        intent.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(intentInfo.I)) {
            intent.setPackage(intentInfo.I);
        }
        if (!TextUtils.isEmpty(intentInfo.J)) {
            // The limit of 2 keeps any later slashes in the class part. For example, "a/b/c" gives
            // package "a" and class "b/c", while "abc" gives one part and fails.
            String[] split = intentInfo.J.split("/", 2);
            if (split.length < 2) {
                String str = "Could not parse component name from open GMSG: " + intentInfo.J;
                j6.g_2.g(str);
                return false;
            }
            intent.setClassName(split[0], split[1]);
        }
        // If K is not a valid integer, flags stays 0, so addFlags(0) leaves the intent's flags as
        // they were.
        if (!TextUtils.isEmpty(intentInfo.K)) {
            try {
                flags = Integer.parseInt(intentInfo.K);
            } catch (NumberFormatException e) {
                j6.g_2.g("Could not parse intent flags.");
            }
            intent.addFlags(flags);
        }
        di optOutFlag = hi.Z3;
        f6.q_2 config = f6.q_2.d;
        // When this value is true, the intent gets NEW_TASK and the opt-out extra and is launched
        // at once, so the hi.Y3 step below is skipped.
        if (((Boolean) config.c.a(optOutFlag)).booleanValue()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
            return launchIntent(context, intent, launchListener, intentListener, intentInfo.O);
        }
        // Reached only when hi.Z3 is false. o0_2.D is then called with the context and intent
        // before the launch.
        if (((Boolean) config.c.a(hi.Y3)).booleanValue()) {
            o0_2 utils = e6.i_2.A.c;
            o0_2.D(context, intent);
        }
        return launchIntent(context, intent, launchListener, intentListener, intentInfo.O);
    }
 
 /**
  * Kind 28 checks f first and falls back to e only when f returns 0. Every other kind checks e
  * first and falls back to f. c becomes 1 when f's value is used and -1 when e's is used, and it
  * is not set when both are 0. For example, with kind 28, f returning 0 and e returning 3, the
  * result has a = 3 and c = -1.
  */
 @Override
  public h7.c_2 a(Context context, String str, h7.b_2 b_2) { 
   h7.c_2 b1 = new h7.c_2();
   switch (kind) {
     case 28:
      b1.b = b_2.f(context, str, true);
      if (b1.b != 0) {
          b1.c = 1;
      } else {
          b1.a = b_2.e(context, str);
          if (b1.a != 0) {
              b1.c = -1;
          }
      }
      break;
     default:
      b1.a = b_2.e(context, str);
      if (b1.a != 0) {
          b1.c = -1;
      } else {
          b1.b = b_2.f(context, str, true);
          if (b1.b != 0) {
              b1.c = 1;
          }
      }
      break;
   }
     return b1; 
   } 

  /**
   * Only kind 0 supports this. It casts the Serializable to byte[], so a value of any other type
   * throws ClassCastException. Every other kind throws UnsupportedOperationException.
   */
  @Override public byte[] b(final Serializable serializable) {
    switch (kind) {
      case 0:
        return (byte[]) serializable;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override public Object c(final byte[] b) {
    switch (kind) {
      case 0:
        return b;
      default:
        // Fewer than three bytes throw NumberFormatException, whose message includes the bytes
        // turned into a String with r0_2.a.
        if (b.length < 3) {
          throw new NumberFormatException("Malformed status code ".concat(new String(b, r0_2.a)));
        } else {
          // Subtracting 48, the code of '0', turns ASCII digits into numbers. For example, bytes
          // "404" give 4 * 100 + 0 * 10 + 4 = 404. Bytes after the third are not read.
          final int g = (b[0] - 48) * 100;
          final int g1 = g + (b[1] - 48) * 10;
          return g1 + (b[2] - 48);
        }
    }
  }

  public int getVolume(final AudioManager audioManager) {
    return 0;
  }

  public void onActivity(final Activity activity) {

  }

  @Override public Exception getException(final Status status) {
 // A non-null H selects y6.j_2. Otherwise the status is wrapped in a StatusException.
 return status.H != null ? new y6.j_2(status) : new errors.StatusException(status);
  }
  
  /**
   * e and f delegate to h7.e_2, so when a is given this object as b_2, it compares h7.e_2.a with
   * h7.e_2.d.
   */
  @Override
    public int e(Context context, String str) {
        return h7.e_2.a(context, str);
    }

    @Override
    public int f(Context context, String str, boolean z) {
        return h7.e_2.d(context, str, z);
    }

  /**
   * Turns an IBinder into the interface chosen by kind: 10 to 16 each use their own descriptor
   * string, and any other kind uses the overlay creator descriptor. A null input gives null. An
   * object that queryLocalInterface finds under the descriptor is returned as it is if it has the
   * expected type. Otherwise a new object wrapping the binder is built.
   */
  @Override public Object d_5(final Object o) {

    switch (kind) {
      case 10: {
        if (o == null) {
            return null;
        }
        // queryLocalInterface returns a non-null object only for a binder in this process, so
        // cross-process binders always take the wrapping path.
        IInterface iInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        if (iInterface instanceof r1_2) {
            return (r1_2) iInterface;
        }
        return new r1_2((IBinder) o, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
      }
      
      case 11: {
        int i = su.F;
        if (o == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        if (queryLocalInterface instanceof tu) {
            return (tu) queryLocalInterface;
        }
        return new ru((IBinder) o, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 0);
      }
      
      case 12: {
        int i = yq.F;
        if (o == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        if (queryLocalInterface instanceof zq) {
            return (zq) queryLocalInterface;
        }
        return new xq((IBinder) o, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
      }
      
      case 13: {
        if (o == null) {
            return null;
        }
        IInterface iInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        if (iInterface instanceof f0_2) {
            return (f0_2) iInterface;
        }
        return new f0_2((IBinder) o);
      }
      
      case 14: {
        if (o == null) {
            return null;
        }
        IInterface iInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        if (iInterface instanceof c1_2) {
            return (c1_2) iInterface;
        }
        return new c1_2((IBinder) o);
      }
      
      case 15: {
        int i = uk.F;
        if (o == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        if (queryLocalInterface instanceof vk) {
            return (vk) queryLocalInterface;
        }
        return new tk((IBinder) o);
      }
      
      case 16: {
        if (o == null) {
            return null;
        }
        IInterface iInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        if (iInterface instanceof j0_2) {
            return (j0_2) iInterface;
        }
        return new j0_2((IBinder) o);
      }
      
      default: {
        int i = er.F;
        if (o == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) o).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (queryLocalInterface instanceof fr) {
            return (fr) queryLocalInterface;
        }
        return new dr((IBinder) o);
      }
    }
  }

  /**
   * Both names are cleared by storing empty strings, not by removing the keys, so later reads find
   * "" rather than a default value.
   */
  @Override public void onSuccess(Object tResult) {
        Log.d("Firestore", "Delete!");

        MyApplication.instance.preferences.setString("firestore_collection", "");
        MyApplication.instance.preferences.setString("firestore_document", "");
    }
  
  /**
   * Only logs the failure. The stored collection and document names are kept.
   */
  @Override public void onFailure(Exception e) {
        Log.w("Firestore", "Error delete document", e);
    }
  
  /**
   * Chooses the returned value by kind: 4 gives a new z2.b_2 with its own single-thread executor
   * on each call, 5 a fixed string, 6 and 7 existing static instances, 8 w5.c_2(1), and any other
   * kind w5.c_2(0).
   */
  @Override
  public Object get() {
    int i = this.kind;
    switch (i) {
      case 4:
        return new z2.b_2(1, Executors.newSingleThreadExecutor());
      case 5:
        return "com.google.android.datatransport.events";
      case 6:
        return u5.o_2.I;
      case 7: {
        // Kind 7 throws NullPointerException rather than return null while u5.a_2.f is unset.
        u5.a_2 instance = u5.a_2.f;
        if (instance == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
      }
      case 8:
      default: {
        w5.c_2 provided;
        // The inner switch checks i again because case 8 shares a block with default. Only kind 8
        // passes 1 to w5.c_2.
        switch (i) {
          case 8:
            provided = new w5.c_2(1);
            break;
          default:
            provided = new w5.c_2(0);
            break;
        }
        return provided;
      }
    }
  }

  /**
   * Casts the TELEPHONY_SERVICE system service to TelephonyManager and returns its current network
   * type constant.
   */
  public int getNetworkType2(final Context context) {
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
  }


}
