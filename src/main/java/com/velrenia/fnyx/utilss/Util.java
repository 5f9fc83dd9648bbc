/*
 * Keeps the search history as one newline-joined string in its own preferences file. Saving reads
 * the list, moves or adds the text to the front, then writes the whole list back.
 */
package com.velrenia.fnyx.utilss;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史，最近搜的在前，不重复。
 */
public class Util {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistory(Context context) {
        String s = sp(context).getString("history", "");
        // An entry that itself contains a newline comes back as separate entries.
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split("\n")));
    }

    public static void saveSearchHistory(String text, Context context) {
        if (TextUtils.isEmpty(text)) return;
        List<String> list = getSearchHistory(context);
        // Removes an earlier copy so each term is stored once: saving b over [a, b, c] gives [b,
        // a, c]. The list has no length limit.
        list.remove(text);
        list.add(0, text);
        sp(context).edit().putString("history", TextUtils.join("\n", list)).apply();
    }

    public static void cliearHistory(Context context) {
        // Clears every key of the file, which here holds only the history.
        sp(context).edit().clear().apply();
    }
}
