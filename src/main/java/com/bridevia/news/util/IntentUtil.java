/*
 * Starts activities from a Context in one of three ways: with no extras, with a single String
 * under "DATA", or with a map of extras whose values putExtraTyped maps onto Intent's typed
 * putExtra overloads.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntentUtil {

    public static void startActivity(Context from, Class<?> to){
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
    }
    
    public static void startActivityWithExtras(Context context, Class<?> activityClass, HashMap<String, Object> extras) {
        Intent intent = new Intent(context, activityClass);
        // A null or empty map starts the activity with no extras.
        if (extras != null && extras.size() > 0) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                putExtraTyped(intent, entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(intent);   
    }
    
    public static void startActivityWithData(Context context, String data, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }
    
    /**
     * Order matters: String, Boolean, Integer and Long are all Serializable, so they are tested
     * before the Serializable branch to keep their typed extras. A null value, or one of no listed
     * type, is skipped silently.
     */
    public static void putExtraTyped(Intent intent, String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Serializable) {
            // A value that is both Serializable and Parcelable is stored as Serializable.
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        }
    }

}
