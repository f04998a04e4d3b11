package com.bratetra.voice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Writes to one SharedPreferences file through a single editor made at construction.
 */
public class PreferenceEditor {

	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	/**
	 * <p>
	 * The same as calling {@link android.content.Context#getSharedPreferences(String, int)} with
	 * {@code MODE_PRIVATE} mode
	 * </p>
	 *
	 * @param context The context to get the {@link android.content.SharedPreferences} from
	 * @param name The name of the {@link android.content.SharedPreferences} file
     */
	public PreferenceEditor(Context context, String name) {
		this(context, name, Context.MODE_PRIVATE);
	}

	/**
	 * @param context The context to get the {@link android.content.SharedPreferences} from
	 * @param name The name of the {@link android.content.SharedPreferences} file
	 * @param mode See {@link android.content.Context#getSharedPreferences(String, int)}
     */
	public PreferenceEditor(Context context, String name, int mode) {
		// A null context or a null or empty name throws IllegalArgumentException.
		if (context == null || TextUtils.isEmpty(name)) {
			throw new IllegalArgumentException();
		}
		preferences = context.getSharedPreferences(name, mode);
		editor = preferences.edit();
	}
	
	public void putString(String key, String value) {
		// apply() writes in the background and reports no failure.
		editor.putString(key, value).apply();
	}
	
}
