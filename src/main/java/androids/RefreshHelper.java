/*
 * Builds a two-field dialog in code, with a URI-typed URL field above a title field. The add
 * button turns the input into an Anime stored through AnimePrefs.addPlayerAnime. onDataRefresh is
 * called only after that add, so the caller reloads its list from the stored data. An empty URL or
 * the cancel button ends the dialog with no save and no callback.
 */
package androids;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.fragment.wallpaper.PlayerFragment;
import com.ralbevo.wallpaper170521.model.Anime;

/**
 * Asks for a video URL and a title, adds them to the player list in AnimePrefs and calls back so
 * the list can be reloaded.
 */
public class RefreshHelper {

    public static void refresh(final Activity activity, final PlayerFragment.RefreshCallback callback) {
        final EditText edtUrl = new EditText(activity);
        edtUrl.setHint(R.string.player_add_url);
        edtUrl.setSingleLine(true);
        // The URI variation gives a keyboard suited to typing addresses.
        edtUrl.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        final EditText edtTitle = new EditText(activity);
        edtTitle.setHint(R.string.player_add_name);
        edtTitle.setSingleLine(true);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(edtUrl);
        layout.addView(edtTitle);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.player_add_title)
                .setView(layout)
                .setPositiveButton(R.string.player_add_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = edtUrl.getText().toString().trim();
                        // The dialog is dismissed first, so it closes even when the empty-URL
                        // check returns early.
                        dialog.dismiss();
                        if (url.equals("")) {
                            return;
                        }
                        // The URL is the item's key, so adding the same URL again replaces it.
                        Anime anime = new Anime();
                        anime.setUrl(url);
                        // The URL also serves as the image id, so url and idimage hold the same
                        // string.
                        anime.setIdimage(url);
                        // The title may be empty; it is stored trimmed, as typed.
                        anime.setTitle(edtTitle.getText().toString().trim());
                        AnimePrefs.addPlayerAnime(activity, anime);
                        // The callback runs synchronously after the add, on the main thread where
                        // the click arrived.
                        callback.onDataRefresh();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
