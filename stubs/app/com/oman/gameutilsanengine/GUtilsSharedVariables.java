// Replacement for gameutilsanengine's GUtilsSharedVariables: the game's stored values, kept in the
// SharedPreferences file of the given name.
package com.oman.gameutilsanengine;

import android.content.Context;
import android.content.SharedPreferences;

public class GUtilsSharedVariables {
	private final SharedPreferences preferences;

	public GUtilsSharedVariables(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getVariable(String name) {
		return preferences.getString(name, "");
	}

	public void setVariable(String name, String value) {
		preferences.edit().putString(name, value).apply();
	}

	public int getVariableInt(String name) {
		return preferences.getInt(name, 0);
	}

	public void setVariableInt(String name, int value) {
		preferences.edit().putInt(name, value).apply();
	}

	public boolean getVariableBoolean(String name) {
		return preferences.getBoolean(name, false);
	}

	public void setVariableBoolean(String name, boolean value) {
		preferences.edit().putBoolean(name, value).apply();
	}
}
