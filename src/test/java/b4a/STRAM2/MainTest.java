package b4a.STRAM2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Drives main as a user does: clicks on the views that its layouts bind. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private main activity;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "asset at " + offset);
        activity = Robolectric.buildActivity(main.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private static boolean shown(ViewWrapper<?> view) {
        return view.getObject().isShown();
    }

    private static void click(ViewWrapper<?> view) {
        assertTrue("clicked a hidden view", shown(view));
        view.getObject().performClick();
    }

    private void chooseChallenge(ButtonWrapper challenge) {
        click(activity._bienvenue);
        click(activity._bienvenue2);
        click(challenge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types the digits on the pad and presses OK. */
    private void propose(String digits) {
        ButtonWrapper[] pad = {activity._btn0, activity._btn1, activity._btn2, activity._btn3, activity._btn4,
                activity._btn5, activity._btn6, activity._btn7, activity._btn8, activity._btn9};
        for (char digit : digits.toCharArray())
            click(pad[digit - '0']);
        click(activity._joueur);
    }

    private String accueil() {
        return activity._accueil.getText();
    }

    private boolean playing(String sound) throws Exception {
        MediaPlayer player = main._mediaplayer.getObject();
        return player.isPlaying() && shadowOf(player).getDataSource()
                .equals(DataSource.toDataSource(activity.getAssets().openFd(sound)));
    }

    @Test
    public void launchShowsTheFirstWelcomeScreenSizedToTheScreen() {
        int width = activity.layout.getWidth(), height = activity.layout.getHeight();
        assertTrue(shown(activity._bienvenue));
        assertFalse(shown(activity._bienvenue2));
        assertFalse(shown(activity._tableau));
        assertEquals(width, activity._bienvenue.getObject().getWidth());
        assertEquals(height, activity._bienvenue.getObject().getHeight());
        assertEquals(height - activity._cb1.getLeft(), activity._cb1.getTop() + activity._cb1.getHeight());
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
}
