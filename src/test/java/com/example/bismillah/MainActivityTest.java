/*
 * Drives MainActivity under Robolectric by clicking letter tiles and buttons, then reads the
 * answer slots, tiles, level and score back as text. Each test gets a fresh activity from launch,
 * and the helpers flatten a view group into one string so a board fits one assertion.
 */
package com.example.bismillah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Intent launch;
    private MainActivity activity;
    private ViewGroup answers, variants;

    @Before
    public void launch() {
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.bismillah");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        answers = activity.findViewById(R.id.answer_group);
        variants = activity.findViewById(R.id.variant_group);
    }

    @Test
    public void start() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ViewGroup images = activity.findViewById(R.id.image_group);
        assertEquals(4, images.getChildCount());
        for (int i = 0; i < 4; i++) assertNotNull(((ImageView) images.getChildAt(i)).getDrawable());
        // The first question has three empty slots, one per letter of "red", and all twelve tiles
        // show.
        assertEquals("___", shown(answers));
        assertEquals("bdohoeklifry", shown(variants));
        assertEquals("1 0", level() + " " + score());
    }

    @Test
    public void placeLetter() {
        tap("r");
        assertEquals("r__", shown(answers));
        // The used tile is hidden, not removed, so shown skips it and the other letters keep their
        // order.
        assertEquals("bdohoeklify", shown(variants));
    }

    @Test
    public void takeLetterBack() {
        tap("re");
        // Clicking a filled slot empties it and shows its tile again in its original place,
        // between f and y.
        answers.getChildAt(0).performClick();
        assertEquals("_e_", shown(answers));
        assertEquals("bdohoklifry", shown(variants));
    }

    @Test
    public void checkWord() {
        tap("red");
        assertEquals("To'g'ri", ShadowToast.getTextOfLatestToast());
        // A right first try moves to level 2, adds 10 points and switches to the five-letter
        // question.
        assertEquals("2 10", level() + " " + score());
        assertEquals("_____", shown(answers));
        tap("bohoe");
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        // A wrong full word clears every slot and restores all tiles.
        assertEquals("_____", shown(answers));
        assertEquals("bsohoeklifry", shown(variants));
        tap("shelf");
        // After one wrong try "shelf" earns 8, taking the score from 10 to 18.
        assertEquals("3 18", level() + " " + score());
    }

    @Test
    public void moveBetweenQuestions() {
        activity.findViewById(R.id.next).performClick();
        assertEquals("_____", shown(answers));
        assertEquals("bsohoeklifry", shown(variants));
        activity.findViewById(R.id.prev).performClick();
        assertEquals("___", shown(answers));
        // Next and prev switch boards but leave level and score unchanged.
        assertEquals("1 0", level() + " " + score());
    }

    @Test
    public void lettersPlacedBeforeNextDoNotCount() {
        tap("re");
        activity.findViewById(R.id.next).performClick();
        tap("she");
        // No toast proves next discarded "re"; otherwise "she" would have filled all five slots.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap("lf");
        assertEquals("To'g'ri", ShadowToast.getTextOfLatestToast());
        // The abandoned letters count as no wrong try, so the full 10 is added.
        assertEquals("10", score());
    }

    private void tap(String letters) {
        for (char c : letters.toCharArray())
            for (int i = 0; i < variants.getChildCount(); i++) {
                TextView tile = (TextView) variants.getChildAt(i);
                if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals("" + c)) {
                    tile.performClick();
                    break;
                }
            }
    }

    private String shown(ViewGroup group) {
        String s = "";
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = (TextView) group.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE)
                s += view.getText().length() == 0 ? "_" : view.getText();
        }
        return s;
    }

    private String level() {
        return ((TextView) activity.findViewById(R.id.game_level)).getText().toString();
    }

    private String score() {
        return ((TextView) activity.findViewById(R.id.game_score)).getText().toString();
    }
}
