/*
 * create packs the Song into the fragment arguments. onCreateDialog lists the stored playlist
 * names alphabetically behind a "New playlist" entry, and a pick either appends the song to that
 * playlist or first asks for a name. Appending reads the array stored under that name, adds one
 * JSON object and writes the array back.
 */
package com.kunminx.musipro35.u_playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.kunminx.musipro35.l_util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user put a song into a playlist kept on the device. Playlists live in the
 * SharedPreferences file "playlists": one key per playlist name, holding a JSON array of songs.
 */
public class AddToPlaylistDialog extends DialogFragment {

    private static final String ARG_SONG = "song";

    /**
     * Song is Serializable, so the arguments survive the fragment being recreated.
     */
    public static AddToPlaylistDialog create(Song song) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SONG, song);
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in locals: the "New playlist" dialog outlives this fragment.
        Context activity = requireActivity();
        Song song = (Song) requireArguments().getSerializable(ARG_SONG);
        SharedPreferences prefs = activity.getSharedPreferences("playlists", Context.MODE_PRIVATE);
        // Every key in the "playlists" file counts as a playlist name.
        List<String> names = new ArrayList<>(prefs.getAll().keySet());
        Collections.sort(names);
        // Inserted after sorting so it always sits at index 0, which the click handler treats as
        // the new-playlist choice; other rows map straight through names.get(which). For example,
        // with "Chill" and "Rock" stored, the rows are New playlist, Chill, Rock, and which 2
        // picks "Rock".
        names.add(0, "New playlist");
        return new AlertDialog.Builder(activity)
                .setTitle("Add to playlist")
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        askName(activity, prefs, song);
                    } else {
                        add(prefs, names.get(which), song);
                    }
                })
                .create();
    }

    /**
     * Static and driven only by its parameters, so it does not need the fragment after the list
     * dialog has closed.
     */
    private static void askName(Context activity, SharedPreferences prefs, Song song) {
        EditText input = new EditText(activity);
        input.setSingleLine();
        input.setHint("Playlist name");
        new AlertDialog.Builder(activity)
                .setTitle("New playlist")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // Blank or whitespace-only names are dropped without a message; a name
                    // matching an existing playlist appends to that playlist.
                    if (!name.isEmpty()) {
                        add(prefs, name, song);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void add(SharedPreferences prefs, String name, Song song) {
        try {
            // A missing key starts from an empty array, so a new name creates the playlist along
            // with its first song.
            JSONArray songs = new JSONArray(prefs.getString(name, "[]"));
            songs.put(new JSONObject()
                    .put("title", song.getTitle())
                    .put("artist", song.getArtist())
                    .put("url", song.getUrl())
                    .put("musicId", song.getMusicId()));
            prefs.edit().putString(name, songs.toString()).apply();
            ToastUtils.show("Added to " + name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
