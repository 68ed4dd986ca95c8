/*
 * Runs a number-race game on one Android activity: after two welcome images and a board of eight
 * challenge buttons, the player and the device take turns adding a whole number from a range to a
 * shared total, and whoever brings the total exactly to the objective wins. Activity lifecycle
 * methods pass Android callbacks into the BA event runtime, which then calls the static underscore
 * handlers by event name. Game state lives in static ints that all handlers share, chiefly _total,
 * _move, _gamephase and the challenge settings written by the cb handlers. On its turn,
 * _phone_click aims for totals spaced maxvalue + 1 apart, so it can always answer the player's
 * move. Handlers reach the views through mostCurrent, so they expect a created, current activity.
 */
package b4a.STRAM2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that owns the layout, the two BA contexts and every view wrapper; the lifecycle
 * overrides forward to hooks and named events, and the static handlers carry the game flow.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance now in the foreground: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and read by every static handler to reach the views.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so afterFirstLayout runs only once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as
	 * firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals are set up only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context built by the first onCreate and reused by later instances; it raises
	 * the named events.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this activity's layout, created in afterFirstLayout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Last instance that paused without finishing; the next onCreate finishes it if it is still
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Single player for every sound, created by _process_globals and initialized in
     * activity_create on the first run; each effect loads its own file into it before playing.
     */
    public static MediaPlayerWrapper _mediaplayer = null;
/**
 * 1 while sound is on, 0 once the sound image is clicked; checked before every load and every
 * play.
 */
public static int _soundon = 0;
/**
 * Amount added in the current turn; 0 marks a rejected or missing move.
 */
public static int _move = 0;
public static int _minvalue = 0;
public static int _total = 0;
public static int _maxvalue = 0;
/**
 * Total that must be hit exactly: 100, 200, 500 or 1000, depending on the challenge button.
 */
public static int _objective = 0;
/**
 * 1 means the player proposes next, 2 means the device plays next, 3 means the game is over and 4
 * means replay or exit is offered; _suite_click dispatches on it.
 */
public static int _gamephase = 0;
/**
 * Total the player's move would give, checked against the objective before the move is applied.
 */
public static int _newtotal = 0;
/**
 * Lowest total the device steers toward. For all eight challenges the objective minus this value
 * is a multiple of maxvalue + 1; for example 100 - 1 = 99 = 9 × 11 when maxvalue is 10.
 */
public static int _firstwinningtotal = 0;
/**
 * Loop variable of the device's search in _phone_click; it is static and keeps its last value
 * after the loop.
 */
public static int _counter = 0;
/**
 * 1 while the who-starts choice is on screen, 0 otherwise; the security overlay handlers use it to
 * pick which buttons to hide and restore.
 */
public static int _choosingwhofirst = 0;
/**
 * Result of the last numeric check on the player's entry.
 */
public static boolean _isnumber = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _accueil = null;
public anywheresoftware.b4a.objects.LabelWrapper _nombre = null;
public anywheresoftware.b4a.objects.LabelWrapper _titre = null;
public anywheresoftware.b4a.objects.LabelWrapper _resultat = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _objectif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _son = null;
public anywheresoftware.b4a.objects.ButtonWrapper _phone = null;
public anywheresoftware.b4a.objects.ButtonWrapper _joueur = null;
public anywheresoftware.b4a.objects.ButtonWrapper _suite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _moi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _appareil = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sortie = null;
public anywheresoftware.b4a.objects.PanelWrapper _clavier = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cb8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bienvenue = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bienvenue2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _security = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _tableau = null;
public b4a.example.dateutils _dateutils = null;
public b4xcollections _collections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds the shared context and loads its handler table
		// and the display scale; later instances reuse them and close the earlier instance held in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.STRAM2", "b4a.STRAM2.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, which comes a
        // few lines below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the old activity context until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each instance so the layout poll below runs afterFirstLayout again for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling is posted here only when the starter helper returns true; otherwise this
        // method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then copies the measured size into
	 * the layout params and runs afterFirstLayout once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the view has not been measured yet, so the check is retried after
			// 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, raises globals and then activity_create, and finally
	 * activity_resume; the handlers read the view wrappers that _globals creates, so globals must
	 * come first.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; only the current
        // one goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.STRAM2", "b4a.STRAM2.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the activity is announced to the shell runtime before its own events run;
        // SHELL is raised only for the first instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.STRAM2.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run at most once per process, while the globals event resets the
        // per-activity fields on every create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances receive false.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from Honeycomb on and is called by reflection so that menu
        // items added during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Loads the opening layout and shows only the first welcome image; the media player is initialized
 * only on the first create of the process, while sound is switched on at every create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Ouverture",mostCurrent.activityBA);
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_mediaplayer.Initialize();
 };
_soundon = 1;
mostCurrent._bienvenue.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bienvenue2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tableau.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The back key opens the exit confirmation and reports the key as handled, so HandleKeyDelayed
 * never finishes the activity on back; other keys return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_confirmexit();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The player lets the device start: shows the device's play button and the objective, hides the
 * number pad and both who-starts buttons, and sets phase 2 so the device moves next.
 */
public static String  _appareil_click() throws Exception{
mostCurrent._clavier.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hidenumberpad();
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gamephase = 2;
mostCurrent._accueil.setText(BA.ObjectToCharSequence(" Ton Smartphone va proposer"+anywheresoftware.b4a.keywords.Common.CRLF+" un nombre dès que tu auras"+anywheresoftware.b4a.keywords.Common.CRLF+" cliqué sur Smartphone !"));
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.False);
_choosingwhofirst = 0;
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._objectif.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._objectif.setText(BA.ObjectToCharSequence(_objective));
mostCurrent._son.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * First welcome image click swaps it for the second one.
 */
public static String  _bienvenue_click() throws Exception{
mostCurrent._bienvenue.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bienvenue2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Second welcome image leads to the challenge board and its eight buttons.
 */
public static String  _bienvenue2_click() throws Exception{
mostCurrent._bienvenue2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tableau.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb8.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shared handler for the keypad buttons, where the sender's tag decides the key. switchObjectToInt
 * returns 0 when the tag equals its one listed value, which deletes the last character, and -1 for
 * any other tag, whose text is appended; for example tag 7 on entry 1 gives 17.
 */
public static String  _btnevent_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mostCurrent._accueil.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_b.getTag(),"")) {
case 0: {
// Deleting from an empty entry does nothing.
if (mostCurrent._resultat.getText().length()>0) { 
mostCurrent._resultat.setText(BA.ObjectToCharSequence(mostCurrent._resultat.getText().substring(0,mostCurrent._resultat.getText().length()-1)));
 };
 break; }
default: {
mostCurrent._resultat.setText(BA.ObjectToCharSequence(mostCurrent._resultat.getText()+BA.ObjectToString(_b.getTag())));
 break; }
}
;
return "";
}
/**
 * Each challenge button hides the board through _startintro, then sets the range, the objective
 * and the first winning total. The intro stops at its one-second Sleep before these assignments
 * run, so they are in place when the game layout appears.
 */
public static String  _cb1_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 10;
_objective = 100;
_firstwinningtotal = 1;
return "";
}
public static String  _cb2_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 5;
_objective = 100;
_firstwinningtotal = 4;
return "";
}
public static String  _cb3_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 7;
_objective = 100;
_firstwinningtotal = 4;
return "";
}
public static String  _cb4_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 15;
_objective = 100;
_firstwinningtotal = 4;
return "";
}
/**
 * Here the device aims at 11, 32, 53 and so on in steps of 21, which lands on 200 after nine
 * steps.
 */
public static String  _cb5_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 20;
_objective = 200;
_firstwinningtotal = 11;
return "";
}
public static String  _cb6_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 33;
_objective = 500;
_firstwinningtotal = 24;
return "";
}
public static String  _cb7_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 50;
_objective = 1000;
_firstwinningtotal = 31;
return "";
}
/**
 * Steps of 101 from 91 land exactly on 1000 after nine steps.
 */
public static String  _cb8_click() throws Exception{
_startintro();
_minvalue = 1;
_maxvalue = 100;
_objective = 1000;
_firstwinningtotal = 91;
return "";
}
/**
 * Hides the digit keys, backspace, the player's OK button and the device's play button;
 * _shownumberpad shows the keys and OK but leaves the device button as it is.
 */
public static String  _hidenumberpad() throws Exception{
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnbs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _shownumberpad() throws Exception{
mostCurrent._btn0.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnbs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * End-of-round view: Suite and exit are shown and every input button is hidden.
 */
public static String  _showendbuttons() throws Exception{
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnbs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads before playing so each call starts the file from the beginning; with sound off nothing
 * happens.
 */
public static String  _playbravo() throws Exception{
if (_soundon==1) { 
_mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bravo.mp3");
 };
if (_soundon==1) { 
_mediaplayer.Play();};
return "";
}
public static void  _startintro() throws Exception{
// A null parent works because parent is used only to reach static members, and Java resolves
// static access through a null reference without dereferencing it.
ResumableSub_StartIntro rsub = new ResumableSub_StartIntro(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the intro: state 0 hides the board and sleeps one second, state 1 swaps in the
 * game layout and shows the who-starts screen, and state -1 ends it.
 */
public static class ResumableSub_StartIntro extends BA.ResumableSub {
public ResumableSub_StartIntro(b4a.STRAM2.main parent) {
this.parent = parent;
}
b4a.STRAM2.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._tableau.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sleep schedules resume on this object after 1000 ms; returning here hands control back to the
// event loop.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 1;
return;
case 1:
this.state = -1;
// Removing all views before loading the game layout replaces the opening screen instead of
// stacking on top of it.
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.LoadLayout("STRAM2",mostCurrent.activityBA);
parent.mostCurrent._clavier.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Marks the who-starts choice as active for the security overlay handlers.
parent._choosingwhofirst = 1;
_hidenumberpad();
parent.mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._nombre.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._son.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._resultat.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._objectif.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._suite.setText(BA.ObjectToCharSequence("Suite"));
parent.mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._accueil.setText(BA.ObjectToCharSequence(" Maintenant que tu as choisi  "+anywheresoftware.b4a.keywords.Common.CRLF+" ton épreuve, il faut décider "+anywheresoftware.b4a.keywords.Common.CRLF+" qui va commencer le jeu, "+anywheresoftware.b4a.keywords.Common.CRLF+" toi ou ton Smartphone ..."));
// Replaces the message set just above with the who-starts prompt, and resets the total and the
// move.
_showstartchoice();
break;

            }
        }
    }
}
/**
 * Prepares a fresh round: sets move and total to 0, clears the entry, shows the counters and the
 * objective, hides the keypad and offers the two start buttons, with the player's start button
 * given an empty text.
 */
public static String  _showstartchoice() throws Exception{
mostCurrent._clavier.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.False);
_move = 0;
_total = 0;
mostCurrent._resultat.setText(BA.ObjectToCharSequence(""));
mostCurrent._nombre.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._resultat.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._objectif.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._objectif.setText(BA.ObjectToCharSequence(_objective));
mostCurrent._nombre.setText(BA.ObjectToCharSequence(_total));
_hidenumberpad();
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Maintenant que tu as choisi ton"+anywheresoftware.b4a.keywords.Common.CRLF+"épreuve, tu dois indiquer qui doit"+anywheresoftware.b4a.keywords.Common.CRLF+"commencer, toi ou ton Smartphone ?"));
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._moi.setText(BA.ObjectToCharSequence(""));
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._appareil.setText(BA.ObjectToCharSequence("Smartphone"));
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Raised through initializeGlobals on every create, before activity_create: gives each view field
 * a new wrapper and resets the game ints to 0, after which activity_create switches sound back on.
 */
public static String  _globals() throws Exception{
mostCurrent._btnbs = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn0 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._accueil = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nombre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._titre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._resultat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._objectif = new anywheresoftware.b4a.objects.LabelWrapper();
_soundon = 0;
_move = 0;
_minvalue = 0;
_total = 0;
_maxvalue = 0;
_objective = 0;
_gamephase = 0;
_newtotal = 0;
_firstwinningtotal = 0;
_counter = 0;
_choosingwhofirst = 0;
mostCurrent._image = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._son = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._phone = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._joueur = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._suite = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._moi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._appareil = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sortie = new anywheresoftware.b4a.objects.ButtonWrapper();
_isnumber = false;
mostCurrent._clavier = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cb1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cb8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bienvenue = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bienvenue2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._security = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._tableau = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Tapping the image or the title shows the security overlay and hides the buttons live at that
 * moment: the start buttons during the who-starts choice, otherwise the exit button.
 * _security_click restores the same set.
 */
public static String  _image_click() throws Exception{
if (_choosingwhofirst==1) { 
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_choosingwhofirst==0) { 
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._security.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Player's move. A numeric entry becomes _move, and a non-numeric one leaves _move unchanged. A
 * move above maxvalue, or one that would pass the objective, calls _showinvalidmove, which sets
 * _move to 0, so the switch below takes the zero branch and the total stays as it was.
 */
public static String  _joueur_click() throws Exception{
_isnumber = anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._resultat.getText());
if (_isnumber==anywheresoftware.b4a.keywords.Common.True) { 
// Parsed as a double and then truncated to int; the keypad only appends tag text, so entries are
// digit strings such as 7 or 15.
_move = (int)(Double.parseDouble(mostCurrent._resultat.getText()));
 };
// For example, with maxvalue 10 an entry of 12 is rejected here.
if (_move>_maxvalue) { 
_showinvalidmove();
 };
_newtotal = _total+_move;
if (_newtotal>_objective) { 
_showinvalidmove();
 };
// switchObjectToInt gives 0 when _move equals 0 and -1 for any other value.
switch (BA.switchObjectToInt(_move,0)) {
case 0: {
_showinvalidmove();
 break; }
default: {
_total = _total+_move;
mostCurrent._nombre.setText(BA.ObjectToCharSequence(_total));
// Index 0 means the total equals the objective: the player wins, phase 3 is set and _showvictory
// brings up the end buttons.
switch (BA.switchObjectToInt(_total,_objective)) {
case 0: {
_gamephase = 3;
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._accueil.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Félicitations, tu as vaincu"+anywheresoftware.b4a.keywords.Common.CRLF+"ton Smartphone avec finesse !"));
_showvictory();
 break; }
// Otherwise the turn passes to the device; phase 2 makes the next Suite click offer the device's
// play button.
default: {
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Merci, clique sur Suite"+anywheresoftware.b4a.keywords.Common.CRLF+" pour poursuivre le jeu ... "));
_gamephase = 2;
_hidenumberpad();
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._suite.setText(BA.ObjectToCharSequence("Suite"));
 break; }
}
;
if (_total>_objective) { 
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Erreur de calcul !"+anywheresoftware.b4a.keywords.Common.CRLF+"Le total a dépassé "+BA.NumberToString(_objective)+" !!!"));
 };
 break; }
}
;
return "";
}
/**
 * The player starts: shows the keypad and OK button, sets phase 1, shows the objective, sound and
 * exit buttons, and clears the who-starts flag.
 */
public static String  _moi_click() throws Exception{
mostCurrent._clavier.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shownumberpad();
_gamephase = 1;
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._accueil.setText(BA.ObjectToCharSequence(" Propose un nombre entier "+anywheresoftware.b4a.keywords.Common.CRLF+" compris entre "+BA.NumberToString(_minvalue)+""+BA.NumberToString(_maxvalue)+anywheresoftware.b4a.keywords.Common.CRLF+" inclus puis clique sur OK "+anywheresoftware.b4a.keywords.Common.CRLF+" pour valider..."));
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.False);
_choosingwhofirst = 0;
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._objectif.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._objectif.setText(BA.ObjectToCharSequence(_objective));
mostCurrent._son.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the exit dialog; the rest runs when the dialog returns.
 */
public static void  _confirmexit() throws Exception{
ResumableSub_ConfirmExit rsub = new ResumableSub_ConfirmExit(null);
rsub.resume(processBA, null);
}
/**
 * State machine: state 0 shows a cancelable dialog and waits, 5 stores the button result, 1 goes
 * to 3 on a positive answer and to 4 otherwise, 3 finishes the activity, and 4 ends.
 */
public static class ResumableSub_ConfirmExit extends BA.ResumableSub {
public ResumableSub_ConfirmExit(b4a.STRAM2.main parent) {
this.parent = parent;
}
b4a.STRAM2.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Voulez-vous vraiment quitter «STRAM2» ?"),BA.ObjectToCharSequence("Quitter ?"),"","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// The first element of the event arguments is the dialog's response code.
_result = (Integer) result[0];
;
// if (true) break leaves the switch, and the while loop enters it again at the new state.
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Device's move: clears the entry and picks the amount that lifts the total to the next winning
 * total. When the total already sits on one, a random amount is played instead. Then it updates
 * the display and either declares the device the winner or hands the turn back.
 */
public static String  _phone_click() throws Exception{
mostCurrent._resultat.setText(BA.ObjectToCharSequence(""));
_move = 0;
_gamephase = 2;
// winning totals lie at firstWinningTotal, firstWinningTotal + (maxValue + 1), ... up to the objective
for (_counter = _firstwinningtotal ; _counter <= _objective ; _counter = _counter + _maxvalue + 1) {
// The open interval (counter - (maxvalue + 1), counter) holds the totals from which counter is
// reachable, so the move falls between 1 and maxvalue, and the intervals of successive counters
// never overlap. With maxvalue 10 and first total 1, a total of 37 lies between 34 and 45, giving
// a move of 8 and a new total of 45.
if (_total<_counter && _total>_counter-(_maxvalue+1)) { 
_move = _counter-_total;
 };
if (_total==_counter) { 
// Rnd excludes its upper bound, so passing maxvalue + 1 lets maxvalue itself be drawn.
_move = anywheresoftware.b4a.keywords.Common.Rnd(_minvalue,_maxvalue+1);
 };
 }
_total = _total+_move;
mostCurrent._nombre.setText(BA.ObjectToCharSequence(_total));
// Reaching the objective ends the game with the device as winner: phase 3, the bravo sound and the
// end buttons.
switch (BA.switchObjectToInt(_total,_objective)) {
case 0: {
mostCurrent._accueil.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Le Smartphone a joué: "+BA.NumberToString(_move)+anywheresoftware.b4a.keywords.Common.CRLF+"et a remporté la victoire"+anywheresoftware.b4a.keywords.Common.CRLF+"contre son utilisateur !!!"));
_playbravo();
_gamephase = 3;
_showendbuttons();
 break; }
// Otherwise phase 1 makes the next Suite click reopen the keypad for the player.
default: {
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Le Smartphone a joué: "+BA.NumberToString(_move)+anywheresoftware.b4a.keywords.Common.CRLF+"Clique sur Suite pour continuer..."));
_gamephase = 1;
_hidenumberpad();
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Runs each module's process globals once per process, this module included; a failure is rethrown
 * unchecked so that afterFirstLayout, which declares no checked exceptions, can call it.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
		main._process_globals();
b4xcollections._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// XORs the bytes with the package name, version name, version code and a key derived from the seed
public static String decodeString(byte[] data, int seed) throws Exception {
    // The XOR passes run in the instance initializer of this anonymous Runnable, so they finish
    // while the object is built, before the return below.
    new Runnable() {
        {
            // Integer division, then an offset: seed 0 gives 242016, and seeds 5 to 9 all give
            // 242017.
            int key = seed / 5 + 242016;
            // Keys from the package and version are read once per process and cached in
            // decodeKeys; only the seed key is rebuilt on each call.
            if (main.decodeKeys == null) {
                main.decodeKeys = new byte[4][];
                main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
                main.decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.decodeKeys[1].length == 0) {
                    main.decodeKeys[1] = "".getBytes("UTF8");
                }
                main.decodeKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // Seed key stored big-endian: 242016 is 0x0003B160, which gives the bytes 0x00, 0x03,
            // 0xB1, 0x60.
            main.decodeKeys[3] = new byte[] {(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
            // Each key is XORed over the whole array in turn, cycling through its bytes by pos
            // modulo key length; because XOR is commutative the order of the four passes does not
            // change the result. The array is changed in place, so the caller's bytes are altered.
            for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                int pos = 0;
                try {
                    for (; pos < data.length; pos++) {
                        data[pos] ^= main.decodeKeys[keyIndex][pos % main.decodeKeys[keyIndex].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {
        }
    };
    return new String(data, "UTF8");
}
/**
 * Process-level globals: creates the one media player the whole process shares.
 */
public static String  _process_globals() throws Exception{
_mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Replay: reloads the opening layout showing the challenge board directly, skipping the welcome
 * images, zeroes the total, switches sound back on and stops any effect still playing. Move and
 * entry are reset later by _showstartchoice.
 */
public static String  _restartgame() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Ouverture",mostCurrent.activityBA);
mostCurrent._tableau.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cb8.setVisible(anywheresoftware.b4a.keywords.Common.True);
_total = 0;
mostCurrent._nombre.setText(BA.ObjectToCharSequence(""));
_soundon = 1;
if (_mediaplayer.IsPlaying()) { 
_mediaplayer.Stop();
 };
return "";
}
/**
 * Hides the security overlay and brings back the buttons that _image_click or _titre_click hid,
 * chosen by the same flag.
 */
public static String  _security_click() throws Exception{
mostCurrent._security.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_choosingwhofirst==0) { 
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_choosingwhofirst==1) { 
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Muting stops any sound in progress and hides the sound button. _soundon returns to 1 only in
 * activity_create and _restartgame, while _moi_click and _appareil_click show the button again
 * without turning sound back on.
 */
public static String  _son_click() throws Exception{
if (_mediaplayer.IsPlaying()) { 
_mediaplayer.Stop();
 };
mostCurrent._son.setVisible(anywheresoftware.b4a.keywords.Common.False);
_soundon = 0;
return "";
}
public static String  _sortie_click() throws Exception{
_confirmexit();
return "";
}
/**
 * Advances the flow by phase; switchObjectToInt maps phases 1, 2, 3 and 4 to indices 0 to 3, and
 * any other value to the default branch.
 */
public static String  _suite_click() throws Exception{
switch (BA.switchObjectToInt(_gamephase,1,2,3,4)) {
// Phase 1: the player's turn, with the keypad shown and the entry and move cleared.
case 0: {
_shownumberpad();
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shownumberpad();
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.False);
_move = 0;
mostCurrent._resultat.setText(BA.ObjectToCharSequence(""));
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Propose un nombre entier compris entre "+BA.NumberToString(_minvalue)+""+BA.NumberToString(_maxvalue)+" puis clique sur la touche OK pour valider ta proposition"));
 break; }
// Phase 2: the device's turn, with only its play button offered.
case 1: {
_hidenumberpad();
mostCurrent._phone.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._joueur.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._suite.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Le Smartphone va proposer un nombre dès que tu auras cliqué sur Smartphone"));
 break; }
// Phase 3: after a win the Suite button becomes a replay button and the phase moves to 4.
case 2: {
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Rester dans Stratégie Mathématique ou Sortir de l'application ?"));
mostCurrent._suite.setText(BA.ObjectToCharSequence("Rejouer"));
_showendbuttons();
_gamephase = 4;
 break; }
// Phase 4: replay.
case 3: {
_restartgame();
 break; }
default: {
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Désolé, une erreur anormale s'est produite ..."));
 break; }
}
;
return "";
}
public static String  _titre_click() throws Exception{
if (_choosingwhofirst==1) { 
mostCurrent._moi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._appareil.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_choosingwhofirst==0) { 
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._security.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rejects the player's move: plays the error sound if sound is on, explains either an overshoot or
 * an out-of-range number, colors the message red, clears the entry and sets _move to 0.
 * _joueur_click relies on that 0 to leave the total unchanged.
 */
public static String  _showinvalidmove() throws Exception{
if (_soundon==1) { 
_mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Batterie.mp3");
 };
if (_soundon==1) { 
_mediaplayer.Play();};
// _newtotal holds whatever value _joueur_click computed for it most recently.
if (_newtotal>_objective) { 
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Tu as mal calculé, tu fais n'importe quoi !"+anywheresoftware.b4a.keywords.Common.CRLF+" tu a proposé un nombre trop grand "+anywheresoftware.b4a.keywords.Common.CRLF+" et le total atteint dépasse l'objectif ..."));
 }else {
mostCurrent._accueil.setText(BA.ObjectToCharSequence("Tu ne respectes pas les consignes !"+anywheresoftware.b4a.keywords.Common.CRLF+" tu dois proposer un nombre entier compris entre "+BA.NumberToString(_minvalue)+""+BA.NumberToString(_maxvalue)+" inclus ..."));
 };
mostCurrent._accueil.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._resultat.setText(BA.ObjectToCharSequence(""));
_move = 0;
return "";
}
/**
 * Player's win: end buttons, victory sound if sound is on, and the exit button.
 */
public static String  _showvictory() throws Exception{
_showendbuttons();
if (_soundon==1) { 
_mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Victoire.mp3");
 };
if (_soundon==1) { 
_mediaplayer.Play();};
mostCurrent._sortie.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Posted by onResume; raises activity_resume only if the activity it was built for is still
 * current, since another instance may take over before the message runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity)
    {this.activity = new WeakReference<Activity>(activity);}
    public void run() {
        main mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
 /**
  * Record whether the key handlers exist; each is looked up on the first matching key event and
  * then reused.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
/**
 * Hooks see the key first. With an activity_keypress handler, back on API 18 and later is handled
 * on a later handler pass and consumed at once; other keys run the handler now and are consumed if
 * it returns true or null.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	 if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
		 return true;
	 if (onKeySubExist == null)
	     onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
		 if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		     android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
		 }
		 else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
		 }
	 }
	return super.onKeyDown(keyCode, event);
	}
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	public void run() {
		runDirectly(keyCode);
	}
	/**
	 * A null or true result consumes the key; a false result on back finishes the activity, and
	 * other false results fall through to default handling.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
		
	}
}
/**
 * Same pattern for activity_keyup, without the back-key special case.
 */
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	 if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
		 return true;
	 if (onKeyUpSubExist == null)
	     onKeyUpSubExist = processBA.subExists("activity_keyup");
	 if (onKeyUpSubExist) {
		 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		 if (res == null || res == true)
	        return true;
	 }
	return super.onKeyUp(keyCode, event);
	}
@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped before afterFirstLayout has run or for a replaced instance. Otherwise it dismisses
     * any open dialog and raises activity_pause with whether the activity is finishing; unless
     * dontPause is set, it then marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused but not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is retaken at once, and the resume event is posted through ResumeMessage only
     * once create has completed.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first; hooks then get only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals for this activity.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, pairing its name with whether it was
     * granted; grantResults is read at the same index, so both arrays must have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Collects menu items, creating the list on first use; onCreateOptionsMenu turns them into menu
 * entries.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button by reflection when a home-click handler exists and lets hooks
 * take over. It then adds each stored item with its icon, places it in the bar on API 11 and later
 * if requested, and attaches a listener for its lowercased event name.
 */
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
	    // With no stored items it returns false, so Android shows no menu.
	    if (menuItems == null)
		    return false;
	    for (B4AMenuItem bmi : menuItems) {
		    android.view.MenuItem mi = menu.add(bmi.title);
		    if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
		    mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	    }
        return true;
	} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The home button raises its own event instead of default handling.
     if (item.getItemId() == android.R.id.home) {
    	 processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	 return true;
     }
     else
    	 return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 protected void onStop() {
     super.onStop();
     processBA.runHook("onstop", this, null);
 }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler for them exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
 /**
  * Raises the item's event name plus _click, with the item title as the sender.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
     private final String eventName;
     public B4AMenuItemsClickListener(String eventName) {
    	 this.eventName = eventName;
     }
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
 }
    public static Class<?> getObject() {
		return main.class;
	}

/**
 * True while some instance is current; onPause clears mostCurrent unless dontPause is set.
 */
public static boolean isAnyActivityVisible() {
    return main.mostCurrent != null;
}
/**
 * Key cache for decodeString: package name, version name and version code, plus the seed key
 * rebuilt on each call.
 */
private static byte[][] decodeKeys;
}
