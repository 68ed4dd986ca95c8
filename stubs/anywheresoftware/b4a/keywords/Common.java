// Stands in for the anywheresoftware.b4a runtime: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final Object Null = null;
    public static float Density = 1;
    private static final Random random = new Random();

    public static class Colors {
        public static final int Blue = Color.BLUE;
        public static final int Red = Color.RED;
        public static final int Cyan = Color.CYAN;
    }

    public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }
    }

    /** Resumes the sub after the delay. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> ba.resume(sub, null), milliseconds);
    }

    /** Resumes the sub with the parameters of the next event of that name. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        // senderFilter is ignored in this stub, so the next event of that name resumes the sub
        // whatever its sender, unlike B4A, which matches the sender when a filter is given.
        ba.sharedProcessBA.waitFor.put(event.toLowerCase(BA.cul), sub);
    }

    /** Shows the dialog; an answer, or a cancel, raises msgbox_result with its DialogResponse. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        Activity activity = ba.sharedProcessBA.activityBA.get().activity;
        DialogInterface.OnClickListener answer = (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
                .setPositiveButton(positive, answer).setNeutralButton(cancel, answer)
                .setNegativeButton(negative, answer).setCancelable(cancelable)
                .setOnCancelListener(dialog -> ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL));
        if (icon.getObject() != null)
            builder.setIcon(new BitmapDrawable(activity.getResources(), icon.getObject()));
        Msgbox.open = builder.show();
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A random whole number from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
