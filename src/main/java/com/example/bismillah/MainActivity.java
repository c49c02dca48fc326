/*
 * Runs a word-guessing game: each level shows pictures, answer slots sized to the answer word and
 * letter buttons from the level's letter pool. Tapping a letter moves it into the first free slot,
 * and tapping a filled slot gives the letter back. When all slots are full, the joined letters go
 * to QuestionManager, which holds the level and score, and then the view is rebuilt.
 */
package com.example.bismillah;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bismillah.Managers.QuestionManager;
import com.example.bismillah.models.QuestionData;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private ViewGroup imageGroup, answerGroup, variantGroup;
    private Button[] answers, variants;
    private static final String TAG = "TTT";
    private TextView viewLevel;
    private TextView viewScore;
    private TextView timeLevel;
    private QuestionManager manager;
    private String answerText = "";
    /**
     * Number of slots holding a letter. It is compared with the answer length to decide when to
     * check, and loadDataToView resets it to 0.
     */
    private int answerCount = 0;
    private ArrayList<QuestionData> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // loadDataToView needs both the views found by loadView and the manager built by loadData,
        // so it must run last.
        loadView();
        loadData();
        loadDataToView();
    }

    private void loadData() {
        data = new ArrayList<>();
        ArrayList<Integer> lvImage1 = new ArrayList<>();
        lvImage1.add(R.drawable.apple_red);
        lvImage1.add(R.drawable.pomegranates_red);
        lvImage1.add(R.drawable.pomelo_red);
        lvImage1.add(R.drawable.strawberry_red);

        ArrayList<Integer> lvImage2 = new ArrayList<>();
        lvImage2.add(R.drawable.shelf);
        lvImage2.add(R.drawable.book_shelf);
        lvImage2.add(R.drawable.books_shelf);
        lvImage2.add(R.drawable.library_shelf);

        ArrayList<Integer> lvImage3 = new ArrayList<>();
        lvImage3.add(R.drawable.apple_red);
        lvImage3.add(R.drawable.pomegranates_red);
        lvImage3.add(R.drawable.pomelo_red);
        lvImage3.add(R.drawable.strawberry_red);

        // The letter pool must have at least as many characters as there are letter buttons,
        // because loadDataToView reads one character per button.
        data.add(new QuestionData(lvImage3, "red", "bdohoeklifry"));
        data.add(new QuestionData(lvImage2, "shelf", "bsohoeklifry"));
        data.add(new QuestionData(lvImage1, "red","bdohoeklifry"));
        manager = new QuestionManager(data);
    }

    private void loadDataToView() {
        viewLevel.setText("" + manager.getLevel());
        for (int i = 0; i < imageGroup.getChildCount(); i++) {
            ImageView imageView = (ImageView) imageGroup.getChildAt(i);
            imageView.setImageResource(manager.getImages().get(i));
        }
        answerCount = 0;
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            // Slots past the answer length are set to GONE, so "red" shows three slots.
            // VariantClick fills only VISIBLE slots, so it skips these.
            if (i < manager.getAnswerSize()) {
                answers[i].setVisibility(View.VISIBLE);
                answers[i].setText("");
            } else answers[i].setVisibility(View.GONE);
        }
        // Every letter button is made visible again, so letters that sat in slots go back to the
        // pool.
        for (int i = 0; i < variantGroup.getChildCount(); i++) {
            variants[i].setVisibility(View.VISIBLE);
            variants[i].setText(String.valueOf(manager.getVariants().charAt(i)));
        }
    }

    private void loadView() {
        viewLevel = findViewById(R.id.game_level);
        viewScore = findViewById(R.id.game_score);
        imageGroup = findViewById(R.id.image_group);
        answerGroup = findViewById(R.id.answer_group);
        variantGroup = findViewById(R.id.variant_group);
        answers = new Button[answerGroup.getChildCount()];
        variants = new Button[variantGroup.getChildCount()];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = (Button) answerGroup.getChildAt(i);
            answers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnswerClick(v);
                }
            });

        }
        for (int i = 0; i < variants.length; i++) {
            variants[i] = (Button) variantGroup.getChildAt(i);
            variants[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VariantClick(v);
                }
            });

        }
    }


    public void Next(View view) {
        manager.changeLv(1);
        loadDataToView();
    }

    public void Prev(View view) {
        manager.changeLv(-1);
        loadDataToView();
    }

    private void AnswerClick(View v) {
        Button b = (Button) v;
        for (int i = 0; i < variants.length; i++) {
            if (variants[i].getVisibility() == View.INVISIBLE)
                if (variants[i].getText().toString().equalsIgnoreCase(b.getText().toString())) {
                    variants[i].setText(b.getText().toString());
                    variants[i].setVisibility(View.VISIBLE);
                    // Once b's text is cleared, later iterations no longer match, so only one
                    // letter button is restored. Tapping an empty slot matches nothing.
                    b.setText("");
                    answerCount--;
                }
        }

    }

    public void VariantClick(View view) {
        Button b = (Button) view;
        for (int i = 0; i < answers.length; i++)
            if (answers[i].getText().toString().equalsIgnoreCase("") && answers[i].getVisibility() == View.VISIBLE) {
                answerCount++;
                answers[i].setText(b.getText());
                b.setVisibility(View.INVISIBLE);
                break;
            }
        // For "red", the third fill brings answerCount to 3, which triggers the check, and the
        // counters are reset for the next try.
        if (answerCount == manager.getAnswerSize()) {
            check();
            answerCount = 0;
            answerText = "";
        }
    }

    private void check() {
        for (int i = 0; i < manager.getAnswerSize(); i++)
            answerText = answerText.concat(answers[i].getText().toString());
        Log.i(TAG, "check: " + answerText);
        // After a correct guess the manager has already moved to the next level if there is one.
        // After a wrong guess the same question is redrawn with its slots cleared.
        if (manager.check(answerText)) {
            viewScore.setText("" + manager.getScore());
            Toast.makeText(this, "To'g'ri", Toast.LENGTH_SHORT).show();
            loadDataToView();
        } else {
            Toast.makeText(this, "Wrong", Toast.LENGTH_SHORT).show();
            loadDataToView();
        }
    }
}
