// Stands in for the anywheresoftware.b4a runtime: the start of the starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service, so the activity goes on by itself: always true. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted,
                boolean fromActivity) {
            return true;
        }
    }
}
