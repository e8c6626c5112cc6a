/*
 * Handles touches for HealingSoundPlayActivity in one of two behaviours selected by mode. Mode 0
 * waits for the finger to lift, then builds and shows a popup about background music and wires up
 * its buttons. Every other mode treats the view as a swipe surface. It stores the down and up x
 * positions on the activity, steps soundIndex back or forward through the healing sound list and
 * plays the new entry.
 */
package app.healing.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alert.DialogParams;
import app.alert.PopupDialog;
import app.listeners.DismissDialogClickListener;
import app.listeners.MultiActionClickListener;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.google.android.gms.internal.ads.ap0;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.IOException;

public final class HealingSoundTouchListener implements View.OnTouchListener {

    /**
     * Selects the behaviour in onTouch: 0 for the music popup, and any other value for swiping.
     */
    public final int mode;
    public final HealingSoundPlayActivity activity;

    public HealingSoundTouchListener(HealingSoundPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // Only ACTION_UP opens the popup, and other actions in this mode return false, so
                // the event is not consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The popup describes the opposite of the current state. With music disabled,
                    // isOn is true and the 'on' text is shown.
                    final boolean isOn = !activity.isBgMusicEnabled;
                    // The builder's DialogParams gets cancelable set to false before the dialog is
                    // built.
                    ap0 builder = new ap0(activity, R.style.AppAlertDialog);
                    ((DialogParams) builder.H).cancelable = false;
                    View viewLayout = activity.getLayoutInflater().inflate(R.layout.bg_relax_popup, null);

                    // i always holds the id of the view being looked up, so if any lookup returns
                    // null, the thrown message names that view.
                    int i = R.id.btnCancel;
                    AppCompatButton appCompatButtonCancel = (AppCompatButton) com.bumptech.glide.d_2.t(viewLayout, R.id.btnCancel);
                    if (appCompatButtonCancel != null) {
                        ConstraintLayout layout = (ConstraintLayout) viewLayout;
                        i = R.id.ivClosePopup;
                        ImageView imageViewClose = (ImageView) com.bumptech.glide.d_2.t(viewLayout, R.id.ivClosePopup);
                        if (imageViewClose != null) {
                            i = R.id.iv_logo;
                            ImageView imageViewLogo = (ImageView) com.bumptech.glide.d_2.t(viewLayout, R.id.iv_logo);
                            if (imageViewLogo != null) {
                                i = R.id.rlDialog;
                                RelativeLayout layoutDialog = (RelativeLayout) com.bumptech.glide.d_2.t(viewLayout, R.id.rlDialog);
                                if (layoutDialog != null) {
                                    i = R.id.tvTextDesc;
                                    TextView tvTextDesc = (TextView) com.bumptech.glide.d_2.t(viewLayout, R.id.tvTextDesc);
                                    if (tvTextDesc != null) {
                                        i = R.id.tvTitleMusic;
                                        TextView tvTitleMusic = (TextView) com.bumptech.glide.d_2.t(viewLayout, R.id.tvTitleMusic);
                                        if (tvTitleMusic != null) {
                                            i = R.id.tvYes;
                                            final AppCompatButton appCompatButtonYes = (AppCompatButton) com.bumptech.glide.d_2.t(viewLayout, R.id.tvYes);
                                            if (appCompatButtonYes != null) {
                                                builder.n(layout);

                                                final PopupDialog alert = builder.i();
                                                // The dialog is shown before its texts and listeners
                                                // are set, so they are applied to views that are
                                                // already visible.
                                                alert.show();

                                                tvTitleMusic.setText(activity.getResources().getString(R.string.music_title));
                                                appCompatButtonYes.setText(activity.getString(R.string.txt_ok));
                                                appCompatButtonCancel.setText(activity.getString(R.string.txt_cancel));
                                                if (isOn) {
                                                    tvTextDesc.setText(activity.getString(R.string.bg_music_popup_text_on));
                                                } else {
                                                    tvTextDesc.setText(activity.getString(R.string.bg_music_popup_text_off));
                                                }
                                                appCompatButtonYes.setText(activity.getString(R.string.txt_ok));
                                                appCompatButtonYes.setOnClickListener(new MultiActionClickListener(activity, 6, alert));
                                                // The Yes button gets a MultiActionClickListener
                                                // with action 6 and the dialog. Cancel and the close
                                                // icon each get a DismissDialogClickListener, with
                                                // codes 2 and 3.
                                                appCompatButtonCancel.setOnClickListener(new DismissDialogClickListener(alert, 2));
                                                // The close icon is hidden but still gets a
                                                // listener, so it would respond if it were made
                                                // visible again.
                                                imageViewClose.setVisibility(View.GONE);
                                                imageViewClose.setOnClickListener(new DismissDialogClickListener(alert, 3));
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed, and the resource name of id i goes into
                    // the message.
                    final String missingId = viewLayout.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                return false;
            default:
                // Horizontal swipe: to the right plays the previous sound, to the left the next one
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.touchDownX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The lift x is stored in touchDownY, so the swipe uses only horizontal
                        // positions.
                        activity.touchDownY = motionEvent.getX();
                        float deltaX = activity.touchDownY - activity.touchDownX;
                        // Swipes of 150 px or less are ignored. For example, down at 400 and up at
                        // 200 gives deltaX -200, which is beyond 150. Because the lift is left of
                        // the start, the next sound plays if soundIndex is below the list size
                        // minus 1.
                        if (Math.abs(deltaX) > 150) {
                            if (activity.touchDownY > activity.touchDownX) {
                                // At index 0 there is no previous sound, so the swipe does
                                // nothing.
                                if (activity.soundIndex > 0) {
                                    activity.soundIndex = activity.soundIndex - 1;
                                    try {
                                        // soundIndex has already changed when playSoundAt throws,
                                        // so a failed play still leaves the new index in place.
                                        activity.playSoundAt(activity.soundIndex);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (activity.soundIndex < MyApplication.instance.healingSoundModel.getSoundList().size() - 1) {
                                activity.soundIndex = activity.soundIndex + 1;
                                try {
                                    activity.playSoundAt(activity.soundIndex);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
                // The swipe mode returns true for every action, including moves, so it consumes
                // the whole gesture.
                return true;
        }
    }
}
