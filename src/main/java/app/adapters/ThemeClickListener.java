/*
 * Callback contract for receiving the theme a user picked from a theme list.
 */
package app.adapters;

import com.example.dreamspeak.model.RootJsonDataModel;

public interface ThemeClickListener {
    void onThemeClick(RootJsonDataModel.MainAppTheme mainAppTheme);
}
