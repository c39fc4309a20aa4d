/*
 * Wraps one private SharedPreferences file, named "pref_" plus the package name, with typed get
 * and save helpers. Favourites and player entries are each kept as one JSON object string whose
 * keys are Anime image ids and whose values are the Anime serialized again as a JSON string, so
 * reading takes two Gson passes. Every change reads the whole map, edits it and saves it back with
 * apply(), which updates memory at once and writes to disk in the background.
 */
package androids;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnimePrefs {

	/** Key */
	static public String ANIME_PLAYER_KEY = "KEY_ANIME_PLAYER";
	static public String ANIME_WALL_FAV_KEY = "KEY_ANIME_WALL_FAV";

	static public String PRIVACY_KEY = "KEY_PRIVACY";


	/** Variable */
	private static SharedPreferences prefs;

	public static <T> T getObject(Context context, String key,
			Class<T> object) {
		// Unlike getString, the default here is null, and an empty stored string also yields null.
		String json = getPrefs(context).getString(key, null);
		if (json != null && !json.isEmpty()) {
			return new Gson().fromJson(json, object);
		} else {
			return null;
		}

	}

	public static List<Anime> getFavorites(Context context) {
		String json = getString(context, ANIME_WALL_FAV_KEY);
		// getString returns "" for a missing key; "{}" makes Gson yield an empty map instead of
		// null.
		if (json == null || json.equals("")) {
			json = "{}";
		}
		HashMap<String, Object> retMap = new Gson().fromJson(json,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());

		List<Anime> favorites = new ArrayList<Anime>();
		// Order follows HashMap iteration, not the order entries were added.
		for (String key : retMap.keySet()) {
			// Each value was stored as a JSON string by toggleFavorite, so it is cast and decoded
			// a second time.
			favorites
					.add(new Gson().fromJson((String) retMap.get(key), Anime.class));
		}

		return favorites;

	}

	/**
	 * Cached statically from the first Context passed in, so later contexts are ignored.
	 */
	private static SharedPreferences getPrefs(Context c) {
		if (prefs == null)
			prefs = c.getSharedPreferences(
					"pref_" + c.getPackageName(), Context.MODE_PRIVATE);
		return prefs;
	}

	public static void saveInt(Context context, String key, int value) {
		SharedPreferences.Editor pre = getPrefs(context).edit();
		pre.putInt(key, value);
		// apply() returns without waiting for the disk write.
		pre.apply();
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor pre = getPrefs(context).edit();
		pre.putBoolean(key, value);
		pre.apply();
	}

	public static List<Anime> getPlayerAnimes(Context context) {
		String json = getString(context, ANIME_PLAYER_KEY);
		if (json == null || json.equals("")) {
			json = "{}";
		}
		HashMap<String, Object> retMap = new Gson().fromJson(json,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());

		List<Anime> favorites = new ArrayList<Anime>();
		for (String key : retMap.keySet()) {
			favorites.add(new Gson().fromJson((String) retMap.get(key),
					Anime.class));
		}

		return favorites;
	}


	/**
	 * Returns 1 when the anime was removed from favourites and 2 when it was added.
	 */
	public static int toggleFavorite(Context context, Anime anime) {

		String json = getString(context, ANIME_WALL_FAV_KEY);
		if (json == null || json.equals("")) {
			json = "{}";
		}
		HashMap<String, Object> retMap = new Gson().fromJson(json,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());

		// Favourites are keyed by image id, so two Anime sharing an id count as one.
		if (retMap.containsKey(anime.getIdimage())) {
			retMap.remove(anime.getIdimage());
			saveString(context, ANIME_WALL_FAV_KEY, new Gson().toJson(retMap));
			return 1;
		} else {
			retMap.put(anime.getIdimage(), new Gson().toJson(anime));
			saveString(context, ANIME_WALL_FAV_KEY, new Gson().toJson(retMap));
			return 2;
		}
	}

	public static boolean getBoolean(Context context, String key) {
		return getPrefs(context).getBoolean(key, false);
	}

	public static int getInt(Context context, String key) {
		// Missing keys read as 0, just as getBoolean reads them as false.
		return getPrefs(context).getInt(key, 0);
	}

	public static void saveString(Context context, String key, String value) {
		SharedPreferences.Editor pre = getPrefs(context).edit();
		pre.putString(key, value);
		pre.apply();
	}

	public static String getString(Context context, String key) {
		return getPrefs(context).getString(key, "");
	}

	public static boolean isFavorite(Context context, Anime anime) {
		String json = getString(context, ANIME_WALL_FAV_KEY);
		if (json == null || json.equals("")) {
			json = "{}";
		}
		HashMap<String, Object> retMap = new Gson().fromJson(json,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());

		if (retMap.containsKey(anime.getIdimage())) {
			return true;
		} else {
			return false;
		}
	}
	
	
	public static int addPlayerAnime(Context context, Anime anime) {

		String json = getString(context, ANIME_PLAYER_KEY);
		if (json == null || json.equals("")) {
			json = "{}";
		}
		HashMap<String, Object> retMap = new Gson().fromJson(json,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());

		// An entry with the same image id is replaced, and 2 is returned whether the id was new or
		// not.
		retMap.put(anime.getIdimage(), new Gson().toJson(anime));
		saveString(context, ANIME_PLAYER_KEY, new Gson().toJson(retMap));
		return 2;
	}

}
