/*
 * Robolectric tests that drive the main activity the way a user would, clicking the views its
 * layouts bind, then checking which views are shown, label texts, the static main._total, dialogs
 * and the sound playing. Each test starts from an activity that start() has built, resumed and
 * idled. Most tests pass the two welcome screens and pick a challenge through chooseChallenge,
 * then play with propose and userThenPhone. Several tests write main._total directly to jump close
 * to the objective instead of playing every move. playing() identifies the current sound by
 * comparing the shadow player's data source with the asset's own descriptor.
 */
package b4a.STRAM2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** Drives main as a user does: clicks on the views that its layouts bind. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Kept so that tests can later pause and resume the same activity.
     */
    private ActivityController<main> controller;
    private main activity;

    @Before
    public void start() {
        // Without a MediaInfo for a data source, ShadowMediaPlayer rejects it, so every source
        // gets an empty one and main can load and start any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The key keeps only the offset, so playing() tells two sounds apart by where each one
        // starts inside the asset data.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "asset at " + offset);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        // Runs whatever startup posted to the main looper, such as events posted through
        // BA.handler, before any test looks at the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * isShown is true only when the view and every ancestor are visible and attached, so a view
     * inside a hidden panel counts as hidden.
     */
    private static boolean shown(ViewWrapper<?> view) {
        return view.getObject().isShown();
    }

    private static void click(ViewWrapper<?> view) {
        // performClick would still fire on a hidden view, so the test fails here rather than doing
        // something a user could not.
        assertTrue("clicked a hidden view", shown(view));
        view.getObject().performClick();
    }

    private void chooseChallenge(ButtonWrapper challenge) {
        click(activity._bienvenue);
        click(activity._bienvenue2);
        click(challenge);
        // The game screen opens only after a delay, so one second of virtual time is run to let
        // the delayed post fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types the digits on the pad and presses OK. */
    private void propose(String digits) {
        // Each char indexes the pad by its value, e.g. '4' - '0' = 4 picks _btn4; an empty string
        // presses only OK.
        ButtonWrapper[] pad = {activity._btn0, activity._btn1, activity._btn2, activity._btn3, activity._btn4,
                activity._btn5, activity._btn6, activity._btn7, activity._btn8, activity._btn9};
        for (char digit : digits.toCharArray())
            click(pad[digit - '0']);
        click(activity._joueur);
    }

    /** After the phone's move: Suite, the user's move, Suite, then the phone's move. */
    private void userThenPhone(String digits) {
        click(activity._suite);
        propose(digits);
        click(activity._suite);
        click(activity._phone);
    }

    private String accueil() {
        return activity._accueil.getText();
    }

    private boolean playing(String sound) throws Exception {
        MediaPlayer player = main._mediaplayer.getObject();
        // openFd gives a descriptor that must be closed, hence the try-with-resources.
        try (AssetFileDescriptor asset = activity.getAssets().openFd(sound)) {
            // Both checks are needed: a sound that has stopped, or a different sound that is
            // playing, makes this false.
            return player.isPlaying() && shadowOf(player).getDataSource().equals(
                    DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()));
        }
    }

    @Test
    public void launchShowsTheFirstWelcomeScreenSizedToTheScreen() {
        int width = activity.layout.getWidth(), height = activity.layout.getHeight();
        assertTrue(shown(activity._bienvenue));
        assertFalse(shown(activity._bienvenue2));
        assertFalse(shown(activity._tableau));
        assertEquals(width, activity._bienvenue.getObject().getWidth());
        assertEquals(height, activity._bienvenue.getObject().getHeight());
        // Requires the gap below _cb1 to equal its left margin: with height 800 and left 10, top +
        // height must be 790.
        assertEquals(height - activity._cb1.getLeft(), activity._cb1.getTop() + activity._cb1.getHeight());
        // The media player must already exist at launch, before any sound is requested.
        assertTrue(main._mediaplayer.getObject() != null);
    }

    @Test
    public void welcomeScreensLeadToTheBoard() {
        click(activity._bienvenue);
        assertFalse(shown(activity._bienvenue));
        assertTrue(shown(activity._bienvenue2));
        click(activity._bienvenue2);
        assertTrue(shown(activity._tableau));
        for (ButtonWrapper challenge : new ButtonWrapper[] {activity._cb1, activity._cb2, activity._cb3,
                activity._cb4, activity._cb5, activity._cb6, activity._cb7, activity._cb8})
            assertTrue(shown(challenge));
    }

    @Test
    public void challengeOpensTheGameAfterASecond() {
        click(activity._bienvenue);
        click(activity._bienvenue2);
        click(activity._cb2);
        // Right after the click the board has already gone, yet the game values are only checked
        // after the one-second wait.
        assertFalse(shown(activity._tableau));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Challenge two aims at 100, and the running total starts at 0.
        assertEquals("100", activity._objectif.getText());
        assertEquals("0", activity._nombre.getText());
        assertTrue(shown(activity._moi));
        assertTrue(shown(activity._appareil));
        assertEquals(activity.layout.getWidth(), activity._security.getWidth());
    }

    @Test
    public void userTypesAMoveAndOkAddsIt() {
        chooseChallenge(activity._cb2);
        click(activity._moi);
        click(activity._btn4);
        click(activity._btn2);
        assertEquals("42", activity._resultat.getText());
        // _btnbs removes the last typed digit, so "42" becomes "4".
        click(activity._btnbs);
        assertEquals("4", activity._resultat.getText());
        // OK adds the typed 4 to the total 0, then the pad is hidden and only Suite leads on.
        click(activity._joueur);
        assertEquals("4", activity._nombre.getText());
        assertTrue(shown(activity._suite));
        assertFalse(shown(activity._btn4));
    }

    @Test
    public void invalidMovesAreRefusedAndTheObjectiveWins() throws Exception {
        chooseChallenge(activity._cb2);
        click(activity._moi);
        // An empty entry, 0 and 6 are all refused with the rule message, a red background and
        // Batterie.mp3, and the total stays 0.
        for (String move : new String[] {"", "0", "6"}) {
            propose(move);
            assertTrue(accueil().startsWith("Tu ne respectes pas les consignes !"));
            assertEquals(Common.Colors.Red, ((ColorDrawable) activity._accueil.getObject().getBackground()).getColor());
            assertTrue(playing("Batterie.mp3"));
            assertEquals("0", activity._nombre.getText());
        }
        // Set directly to 97: proposing 5 would give 102, past 100, so it is refused as a bad
        // calculation and the total stays 97; then 3 reaches exactly 100 and wins with
        // Victoire.mp3.
        main._total = 97;
        propose("5");
        assertTrue(accueil().startsWith("Tu as mal calculé"));
        assertEquals(97, main._total);
        propose("3");
        assertEquals("100", activity._nombre.getText());
        assertTrue(accueil().startsWith("Félicitations"));
        assertTrue(playing("Victoire.mp3"));
    }

    @Test
    public void phonePlaysToTheWinningTotals() throws Exception {
        chooseChallenge(activity._cb2);
        click(activity._appareil);
        // The phone opens at 4; after the user's 3 (total 7) it plays to 10.
        click(activity._phone);
        assertEquals("4", activity._nombre.getText());
        click(activity._suite);
        assertTrue(shown(activity._btn3));
        propose("3");
        click(activity._suite);
        assertFalse(shown(activity._btn3));
        click(activity._phone);
        assertEquals("10", activity._nombre.getText());
        // 4, 10 and 100 all leave 4 when divided by 6; the user's 4 brings 12 to 16, which also
        // does, so the test only asks that the phone's move lands between 17 and 21.
        main._total = 12;
        userThenPhone("4");
        assertTrue(main._total > 16 && main._total <= 21);
        // 94 plus the user's 3 is 97, from which the phone reaches 100, wins and plays Bravo.mp3.
        main._total = 94;
        userThenPhone("3");
        assertEquals("100", activity._nombre.getText());
        assertTrue(accueil().contains("a remporté la victoire"));
        assertTrue(playing("Bravo.mp3"));
    }

    @Test
    public void suiteAfterAVictoryOffersRejouerWhichRestarts() throws Exception {
        chooseChallenge(activity._cb1);
        click(activity._moi);
        // In challenge one a move of 10 from 90 reaches 100, which is a victory.
        main._total = 90;
        propose("10");
        // After a victory Suite shows the "Rester" message and turns into Rejouer; a second click
        // returns to the board with the total back at 0 and the sound stopped.
        click(activity._suite);
        assertTrue(accueil().startsWith("Rester"));
        assertEquals("Rejouer", activity._suite.getObject().getText().toString());
        click(activity._suite);
        assertTrue(shown(activity._tableau));
        assertTrue(shown(activity._cb8));
        assertEquals(0, main._total);
        assertFalse(main._mediaplayer.IsPlaying());
    }

    @Test
    public void soundOffSilencesTheGame() throws Exception {
        chooseChallenge(activity._cb2);
        click(activity._moi);
        // 9 is refused in challenge two, so Batterie.mp3 starts; _son then stops it, hides itself,
        // and a later refusal plays nothing.
        propose("9");
        assertTrue(playing("Batterie.mp3"));
        click(activity._son);
        assertFalse(main._mediaplayer.IsPlaying());
        assertFalse(shown(activity._son));
        propose("9");
        assertFalse(main._mediaplayer.IsPlaying());
    }

    @Test
    public void rulesScreenHidesThenRestoresTheButtonsOfThePhase() {
        chooseChallenge(activity._cb2);
        // _titre opens the rules over the game and hides that phase's buttons; clicking the rules
        // brings back exactly the buttons that were shown before.
        click(activity._titre);
        assertTrue(shown(activity._security));
        assertFalse(shown(activity._moi) || shown(activity._appareil));
        click(activity._security);
        assertFalse(shown(activity._security));
        assertTrue(shown(activity._moi) && shown(activity._appareil));
        click(activity._moi);
        // The same restoring holds in the user's phase, where _sortie comes back only after the
        // rules close.
        click(activity._image);
        assertFalse(shown(activity._sortie));
        click(activity._security);
        assertTrue(shown(activity._sortie));
    }

    @Test
    public void sortieAndBackAskBeforeLeaving() {
        chooseChallenge(activity._cb2);
        click(activity._moi);
        click(activity._sortie);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        assertEquals("Voulez-vous vraiment quitter «STRAM2» ?", shadowOf(asked).getMessage().toString());
        asked.dismiss();
        // Back goes through dispatchKeyEvent like a real key press, and idling the looper lets the
        // key handling finish before a new dialog is expected.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        // A second dialog, not the one dismissed earlier, must be open, and Back alone must not
        // finish the activity.
        assertTrue(back != asked && back.isShowing());
        assertFalse(activity.isFinishing());
        // Keys other than Back are not consumed, leaving them to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Pausing the activity closes the open dialog.
        controller.pause();
        assertFalse(back.isShowing());
    }

    @Test
    public void pauseAndResumeKeepTheGame() {
        chooseChallenge(activity._cb2);
        click(activity._appareil);
        click(activity._phone);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // The last two lines under the B4A tag must be the pause, not closed by the user, followed
        // by the resume.
        List<String> log = ShadowLog.getLogsForTag("B4A").stream().map(item -> item.msg).toList();
        assertEquals(List.of("** Activity (main) Pause, UserClosed = false **", "** Activity (main) Resume **"),
                log.subList(log.size() - 2, log.size()));
        // The phone's 4 is still shown after the pause, and Suite still brings up the pad.
        assertEquals("4", activity._nombre.getText());
        click(activity._suite);
        assertTrue(shown(activity._btn1));
    }
}
