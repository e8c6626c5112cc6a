/*
 * Builds the settings list: ordinary rows with a title, subtitle, arrow icon and notification
 * switch, plus a social support row. Each row's type comes from the node's itemType. The switch
 * appears only on the first row. Its checked state comes from the stored "permission_switch_noti"
 * flag, with POST_NOTIFICATIONS permission taken into account. Row taps, the switch and the social
 * icons get listeners that carry this adapter and an action index, so context, items and prefs
 * must be set before binding.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DrawerItem;
import app.data.PrefStore;
import app.listeners.MultiActionClickListener;
import app.proto.ViewUtils;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;


public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Modules.SettingsNode> items;
    public SettingsListener listener;
    /**
     * Its prefs field is read directly for the notification flag, so it must be initialised before
     * any row binds.
     */
    public PrefStore prefs;

    public SettingsAdapter (){
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Modules.SettingsNode item = items.get(position);
        // Social nodes get type 2 and every other node type 1, which matches the branch in
        // onCreateViewHolder.
        if (item.itemType == DrawerItem.Social) {
            return 2;
        }
        return 1;
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Modules.SettingsNode node = items.get(position);

        if (node.itemType == DrawerItem.Social) {
            LessonViewHolder tempHolder = (LessonViewHolder) holder;
            // Indices 0 to 4 go to the five icons in layout order, and 5 goes to the underlined
            // support title.
            tempHolder.leftIcon.setOnClickListener(new app.adapters.SettingsClickListener(this, 0));
            tempHolder.topIcon.setOnClickListener(new app.adapters.SettingsClickListener(this, 1));
            tempHolder.centerIcon.setOnClickListener(new app.adapters.SettingsClickListener(this, 2));
            tempHolder.rightIcon.setOnClickListener(new app.adapters.SettingsClickListener(this, 3));
            tempHolder.bottomIcon.setOnClickListener(new app.adapters.SettingsClickListener(this, 4));
            ViewUtils.underlineText(tempHolder.titleView);
            tempHolder.subtitleView.setText(context.getString(R.string.txt_support));
            tempHolder.titleView.setOnClickListener(new app.adapters.SettingsClickListener(this, 5));
            return;
        }

        SettingsViewHolder mHolder = (SettingsViewHolder) holder;

        // Only the first row shows the notification switch. Every other row shows the arrow icon
        // instead, except the Check For Update row, which keeps it hidden.
        if (position == 0) {
            mHolder.toggleSwitch.setVisibility(View.VISIBLE);
            mHolder.iconView.setVisibility(View.GONE);
        } else {
            mHolder.toggleSwitch.setVisibility(View.GONE);
            // The title match ignores case, so "check for update" also hides the arrow. INVISIBLE
            // keeps the icon's space so the row stays aligned.
            mHolder.iconView.setVisibility(node.title.equalsIgnoreCase("Check For Update") ? View.INVISIBLE : View.VISIBLE);
        }

        PrefStore prefStore = prefs;
        // Net result of the checks below: without permission the switch ends unchecked. With
        // permission it shows the stored flag, which counts as true when the key is missing.
        boolean isSwitchOn = prefStore.prefs.getBoolean("permission_switch_noti", false);
        mHolder.toggleSwitch.setChecked(isSwitchOn);

        if (!hasNotificationPermission()) {
            mHolder.toggleSwitch.setChecked(false);
        }else{
            mHolder.toggleSwitch.setChecked(isSwitchOn);
        }
        if (hasNotificationPermission()){
            if (prefStore.prefs.getBoolean("permission_switch_noti", true)){
                SwitchCompat switchCompat = mHolder.toggleSwitch;
                switchCompat.setChecked(true);
            }else {
                SwitchCompat switchCompat = mHolder.toggleSwitch;
                switchCompat.setChecked(false);
            }
        }

        mHolder.titleView.setText(node.title);
        mHolder.subtitleView.setText(node.subTitle);
        // Index 5 with the node tells MultiActionClickListener which action a tap on an ordinary
        // row runs.
        mHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 5, node));
        SwitchCompat switchCompat = mHolder.toggleSwitch;
        // Attached after all setChecked calls, so this bind's own state changes do not trigger the
        // new listener.
        switchCompat.setOnCheckedChangeListener(new app.adapters.NotificationSwitchListener(this, mHolder));
    }

    /**
     * viewType 1 builds an ordinary row, and any other value builds the social support row.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder2;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.settings_item_layout, parent, false);
            SettingsViewHolder tempHolder2 = new SettingsViewHolder(view);
            tempHolder2.titleView = view.findViewById(R.id.title);
            tempHolder2.subtitleView = view.findViewById(R.id.subTitle);
            tempHolder2.iconView = view.findViewById(R.id.ivNextOne);
            tempHolder2.toggleSwitch = view.findViewById(R.id.swNotification);
            holder2 = tempHolder2;
        } else {
            View view2 = inflater.inflate(R.layout.social_support_layout, parent, false);
            LessonViewHolder tempHolder2 = new LessonViewHolder(view2);
            tempHolder2.titleView = view2.findViewById(R.id.tvSupportEmail);
            tempHolder2.subtitleView = view2.findViewById(R.id.tvSupport);
            tempHolder2.leftIcon = view2.findViewById(R.id.facebook);
            tempHolder2.topIcon = view2.findViewById(R.id.instagram);
            tempHolder2.centerIcon = view2.findViewById(R.id.youtube);
            tempHolder2.rightIcon = view2.findViewById(R.id.twitter);
            tempHolder2.bottomIcon = view2.findViewById(R.id.linkedin);
            holder2 = tempHolder2;
        }
        return holder2;
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
     * count as granted.
     */
    public boolean hasNotificationPermission(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            return true;
        }else {
            return context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
