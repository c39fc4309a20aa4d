/*
 * Keeps lists of anime entries as JSON array files inside one folder on external storage,
 * addressed by file name. readJsonArray reads any such file into a JSONArray and gives an empty
 * array when the file is absent or cannot be read or parsed. loadAnimeList turns the cartoon file
 * into sorted Anime objects. removeAnime filters that list by url and rewrites the file through
 * writeJsonFile, which makes the folder if needed and replaces the file's contents. Failures are
 * printed and swallowed, so callers get empty or unchanged results rather than exceptions.
 */
package androids;

import android.os.Environment;

import com.ralbevo.wallpaper170521.model.Anime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimeFileStore {

	/** Variable */
	public static String FOLDER_NAME = "thecartoononlinetv.md5.01";
	/**
	 * These names are joined under FOLDER_NAME, not used as full paths.
	 */
	public static String EPISODE_FILE_NAME = "EPISODE_FILE_NAME";
	public static String CARTOON_FILE_NAME = "CARTOON_FILE_NAME";

	public static JSONArray readJsonArray(String fileName) {

		String full_path = Environment.getExternalStorageDirectory().toString()
				+ "/" + FOLDER_NAME + "/" + fileName;
		File jsonFile = new File(full_path);
		String jsonData;
		if (jsonFile.exists()) {
			StringBuilder builder = new StringBuilder();
			FileInputStream fin;
			try {
				fin = new FileInputStream(jsonFile);
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(fin));
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					// Line breaks are put back only as separators; JSON parsing ignores them.
					builder.append(line).append("\n");
				}
				bufferedReader.close();
				jsonData = builder.toString();
				return new JSONArray(jsonData);
			} catch (JSONException | IOException e) {
				e.printStackTrace();
			}
		}
		// Reached both when the file does not exist and after a read or parse failure.
		return new JSONArray();
	}

	private static void writeJsonFile(String json, String fileName) {

		String folder_full_path = Environment.getExternalStorageDirectory()
				.toString() + "/" + FOLDER_NAME;
		File folder = new File(folder_full_path);
		if (!folder.exists()) {
			// mkdir makes a single level, which is enough here because the parent is the storage
			// root itself.
			folder.mkdir();
		}
		String full_path = Environment.getExternalStorageDirectory().toString()
				+ "/" + FOLDER_NAME + "/" + fileName;

		File myFile = new File(full_path);
		try {
			myFile.createNewFile();
			// Opening the stream truncates an existing file, so the new JSON replaces the old text
			// rather than being appended to it.
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(json);
			myOutWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing key in an entry gives an empty value (0 for updatetime), and an entry that is not
	 * an object is skipped, so one bad entry does not drop the rest.
	 */
	public static ArrayList<Anime> loadAnimeList() {

		ArrayList<Anime> listAnimes = new ArrayList<Anime>();

		String full_path = Environment.getExternalStorageDirectory().toString()
				+ "/" + FOLDER_NAME + "/" + CARTOON_FILE_NAME;

		File myFile = new File(full_path);
		try {

			if (myFile.exists()) {
				String jsonData = "";
				FileInputStream fin = new FileInputStream(myFile);
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(fin));
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					jsonData += line + "\n";
				}
				bufferedReader.close();

				// The whole file must be one JSON array; otherwise the JSONException leaves the
				// list empty, since nothing was added yet.
				JSONArray jsonArray = new JSONArray(jsonData);

				for (int i = 0; i < jsonArray.length(); i++) {

					Anime oneObject = new Anime();

					JSONObject ret;
					ret = jsonArray.optJSONObject(i);
					if (ret == null)
						continue;
					oneObject.setUrl(ret.optString("url"));
					oneObject.setImg(ret.optString("img"));
					oneObject.setTitle(ret.optString("title"));
					oneObject.setUpdateTime(ret.optLong("updatetime"));
					listAnimes.add(oneObject);
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A fresh Anime serves as the Comparator, so the order is whatever Anime defines; the sort
		// also runs on an empty list.
		Collections.sort(listAnimes, new Anime());

		return listAnimes;
	}

	/**
	 * Drops every entry whose url equals the item's url. The file is then rebuilt from what
	 * loadAnimeList returned, so it ends up in sorted order. When nothing was dropped, as when the
	 * file cannot be read, the file is left as it is.
	 */
	public static void removeAnime(Anime item) {

		ArrayList<Anime> listAnimes = loadAnimeList();
		ArrayList<Anime> temps = new ArrayList<Anime>();
		for (Anime anime : listAnimes) {
			// A null item url matches nothing, since equals(null) is false, so every entry is
			// kept.
			if (!anime.getUrl().equals(item.getUrl())) {
				temps.add(anime);
			}
		}
		if (temps.size() == listAnimes.size()) {
			return;
		}

		// Entries are rebuilt with the same four keys loadAnimeList reads, so the written file
		// loads back the same way.
		JSONArray jsonArray = new JSONArray();
		for (Anime anime : temps) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("title", anime.getTitle());
				jsonObject.put("img", anime.getImg());
				jsonObject.put("url", anime.getUrl());
				jsonObject.put("updatetime", anime.getUpdateTime());
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		writeJsonFile(jsonArray.toString(), CARTOON_FILE_NAME);

	}

}
