/*
 * Tests QuestionManager without Android over two questions, "red" and "shelf", covering scoring,
 * case-insensitive answers, level bounds and that a right answer to the final question does not
 * advance.
 */
package com.example.bismillah.Managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.bismillah.models.QuestionData;

import org.junit.Test;

import java.util.ArrayList;

public class QuestionManagerTest {
    private final QuestionManager manager = new QuestionManager(new ArrayList<QuestionData>() {{
        add(new QuestionData(new ArrayList<Integer>(), "red", "bdohoeklifry"));
        add(new QuestionData(new ArrayList<Integer>(), "shelf", "bsohoeklifry"));
    }});

    @Test
    public void wrongTriesLowerTheRewardToTwoAndARightAnswerRestoresIt() {
        // Five wrong guesses lower the reward to 2, so "RED" scores 2; the next right answer, with
        // no misses, scores the full 10 again.
        for (int i = 0; i < 5; i++) assertFalse(manager.check("der"));
        assertTrue(manager.check("RED"));
        assertEquals(2, manager.getScore());
        assertTrue(manager.check("shelf"));
        assertEquals(12, manager.getScore());
    }

    @Test
    public void lastQuestionStaysPut() {
        manager.changeLv(1);
        assertTrue(manager.check("shelf"));
        assertEquals(2, manager.getLevel());
        assertEquals("shelf", manager.getCurrentData().getAnswer());
    }

    @Test
    public void changeLvStaysInRangeAndIgnoresOtherValues() {
        // -1 at level 1 and a step of 2 both leave the level at 1; only steps of 1 inside the
        // range move it.
        manager.changeLv(-1);
        assertEquals(1, manager.getLevel());
        manager.changeLv(2);
        assertEquals(1, manager.getLevel());
        manager.changeLv(1);
        manager.changeLv(1);
        assertEquals(2, manager.getLevel());
    }
}
