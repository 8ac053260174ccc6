/*
 * Creates an InputFilter that accepts typed or pasted text only when a regular expression finds a
 * match in it.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtil {

    public static InputFilter createRegexFilter(final Context context, final String regex){
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Empty source, as when deleting, is always allowed; returning null keeps the
                // input and "" drops it.
                if (source.length() > 0) {
                    if (matches(source.toString(), regex)) {
                        return null;
                    } else {
                        return "";
                    }
                }
                return null;
            }
        };
    }
    
    public static boolean matches(String text, String regex){
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // find() accepts a match anywhere in the text, so regex "[0-9]" accepts "a1". The pattern
        // is compiled again on every call.
        return matcher.find();
    }

}
