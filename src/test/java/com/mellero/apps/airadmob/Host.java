/*
 * Each test gets a new Robolectric activity and hands it to the AndroidActivityWrapper stub, then
 * creates the context through AirAdmobExtension, so the static context field points at it. call
 * turns plain Java values into FREObjects and runs the named function. idle drains the main
 * looper, where the ad callbacks land.
 */
package com.mellero.apps.airadmob;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Plays the AIR runtime's part for the tests and the example: it hands an activity in, creates the
 * extension's context and calls its functions by name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    protected Activity activity;
    protected AirAdmobContext context;
    protected Map<String, FREFunction> functions;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(Activity.class);
        // Set before the context is created, because FREContext.getActivity reads this wrapper.
        AndroidActivityWrapper.setActivity(activity);
        context = (AirAdmobContext) new AirAdmobExtension().createContext("");
        // The functions are fetched once, and call looks names up in this map.
        functions = context.getFunctions();
    }

    /** Calls a function with Strings, Integers, Doubles, Booleans and String[] as its arguments. */
    protected FREObject call(String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Any type not listed below reaches the String cast, which throws ClassCastException
            // for it.
            if (arg instanceof String[]) {
                String[] items = (String[]) arg;
                FREArray array = FREArray.newArray(items.length);
                for (int j = 0; j < items.length; j++) {
                    array.setObjectAt(j, FREObject.newObject(items[j]));
                }
                objects[i] = array;
            } else if (arg instanceof Integer) {
                objects[i] = FREObject.newObject((int) arg);
            } else if (arg instanceof Double) {
                objects[i] = FREObject.newObject((double) arg);
            } else if (arg instanceof Boolean) {
                objects[i] = FREObject.newObject((boolean) arg);
            } else {
                objects[i] = FREObject.newObject((String) arg);
            }
        }
        // An unknown name makes get return null, and the call then throws NullPointerException.
        return functions.get(name).call(context, objects);
    }

    /** Runs the main looper until no task is left, delayed ones too. */
    protected void idle() {
        // getNextScheduledTaskTime is zero once nothing is queued; runToEndOfTasks also runs
        // delayed tasks, and the loop repeats because tasks can post new ones.
        while (shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() != 0) {
            shadowOf(getMainLooper()).runToEndOfTasks();
        }
    }
}
