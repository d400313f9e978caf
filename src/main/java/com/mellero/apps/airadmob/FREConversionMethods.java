/*
 * Wraps the FREObject getters so that any exception becomes a default value instead of reaching
 * the caller; toStringArray reuses toString for each element.
 */
package com.mellero.apps.airadmob;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts ActionScript values. A missing value, or one of another type, gives null, 0 or false.
 */
public class FREConversionMethods {

    public static String toString(FREObject object) {
        try {
            return object.getAsString();
        } catch (Exception e) {
            // A null object also lands here, because its NullPointerException is caught, so
            // callers cannot tell a null value from a failed read.
            return null;
        }
    }

    public static int toInt(FREObject object) {
        try {
            return object.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The return type is a boxed Double, but the fallback is 0.0, so this never returns null.
     */
    public static Double toNumber(FREObject object) {
        try {
            return object.getAsDouble();
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static boolean toBoolean(FREObject object) {
        try {
            return object.getAsBool();
        } catch (Exception e) {
            return false;
        }
    }

    public static FREObject fromBoolean(boolean value) {
        try {
            return FREObject.newObject(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Elements that are not strings come out as null.
     */
    public static List<String> toStringArray(FREArray array) {
        List<String> list = new ArrayList<>();
        try {
            // getLength is read again on every pass, and the index is a long to match FREArray's
            // signature.
            for (long i = 0; i < array.getLength(); i++) {
                // toString catches errors for each element, so a bad element becomes null and the
                // loop goes on.
                list.add(toString(array.getObjectAt(i)));
            }
        } catch (Exception e) {
            // Elements read before an exception are kept, so the list can be shorter than the
            // array, or empty if getLength itself fails.
            e.printStackTrace();
        }
        return list;
    }
}
