/*
 * Forwards a tap on a settings row to SettingsActivity.handleItemClick, shifting the row index up
 * by one: indices 0 to 4 become codes 1 to 5, and any other index becomes 6. For example, row 2
 * sends 3, while rows 5 and 9 both send 6.
 */
package app.adapters;

import android.view.View;

import com.example.dreamspeak.activities.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsAdapter host;

    public SettingsClickListener(SettingsAdapter adapter, int i) {
        this.index = i;
        this.host = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener must be a SettingsActivity; any other type throws
        // ClassCastException on the first tap.
        switch (this.index) {
            case 0:
                SettingsAdapter settingsAdapter = this.host;
                ((SettingsActivity) settingsAdapter.listener).handleItemClick(1);
                return;
            case 1:
                SettingsAdapter settingsAdapter2 = this.host;
                ((SettingsActivity) settingsAdapter2.listener).handleItemClick(2);
                return;
            case 2:
                SettingsAdapter settingsAdapter3 = this.host;
                ((SettingsActivity) settingsAdapter3.listener).handleItemClick(3);
                return;
            case 3:
                SettingsAdapter settingsAdapter4 = this.host;
                ((SettingsActivity) settingsAdapter4.listener).handleItemClick(4);
                return;
            case 4:
                SettingsAdapter settingsAdapter5 = this.host;
                ((SettingsActivity) settingsAdapter5.listener).handleItemClick(5);
                return;
            default:
                SettingsAdapter settingsAdapter6 = this.host;
                ((SettingsActivity) settingsAdapter6.listener).handleItemClick(6);
                return;
        }
    }
}
