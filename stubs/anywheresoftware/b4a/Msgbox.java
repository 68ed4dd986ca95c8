// Stands in for the anywheresoftware.b4a runtime: keeps the open message box, closed when the activity
// pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog open;

    public static void dismiss(boolean pausing) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
            open = null;
        }
    }
}
