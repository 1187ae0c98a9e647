/*
 * Shows one multiple-choice question page and lets the user answer it. The pager adapter builds
 * each page through newInstance, which packs the question into the arguments bundle; onCreate
 * unpacks those values, and onCreateView fills the views and wires the buttons. Tapping an option
 * records its number 1 to 4, reveals the explanation, colours the picked option red and the
 * correct one green, disables all four options and reports the pick to the hosting QuizActivity.
 * The activity saves the pick and updates the score. The previous and next buttons ask the
 * activity to move the pager.
 */
package com.rennelia.sbiClerk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QuizFragment extends Fragment {

    public TextView queView;

    public TextView expView;

    public RadioGroup group;

    public RadioButton aView, bView, cView, dView;

    QuizActivity activity;

    Button prevButton, nextButton;

    TextView topicView;

    private int queNo;

    private String strQue;

    private int intAns;

    private String strExp;

    private String strA;

    private String strB;

    private String strC;

    private String strD;

    private String strTopic;

    private int selectedOptionNo = 0;

    private int selectedId = 0;

    private int chosenAns;

    private boolean correct;

    /**
     * Arguments are used rather than constructor parameters because the framework keeps a
     * fragment's arguments and restores them when it recreates the fragment. The keys written here
     * must match the ones read in onCreate.
     */
    public static QuizFragment newInstance(String question, int answer, String explanation, String optionA, String optionB, String optionC, String optionD, int questionNumber, String topicName) {

        QuizFragment quizFragment = new QuizFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();

        args.putInt("queNo", questionNumber);
        args.putString("topicName", topicName);

        args.putString("que", question);
        args.putInt("ans", answer);
        args.putString("exp", explanation);
        args.putString("aa", optionA);
        args.putString("bb", optionB);
        args.putString("cc", optionC);
        args.putString("dd", optionD);

        quizFragment.setArguments(args);
        return quizFragment;
    }

    /**
     * Locks all four options after the first pick, so this page view cannot report a second pick.
     */
    public void disableButton() {
        aView.setEnabled(false);
        bView.setEnabled(false);
        cView.setEnabled(false);
        dView.setEnabled(false);
    }

    /**
     * Compares the picked number with the answer from the arguments and hands both to
     * QuizActivity.pickedOption. That method saves chosenAns and adds one to the score when the
     * two match.
     */
    public void incrementCorrectCountAndUpdateSaveAns() {
        correct = chosenAns == intAns;
        activity.pickedOption(chosenAns, correct);
    }

    /**
     * Read the question data passed in the fragment arguments
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for a fragment made through newInstance; a fragment made
        // with the plain constructor would fail here.
        queNo = getArguments().getInt("queNo");
        strTopic = getArguments().getString("topicName");
        strQue = getArguments().getString("que");
        intAns = getArguments().getInt("ans");
        strExp = getArguments().getString("exp");
        strA = getArguments().getString("aa");
        strB = getArguments().getString("bb");
        strC = getArguments().getString("cc");
        strD = getArguments().getString("dd");
    }

    /**
     * Create the view and manipulate UI components
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View: View of the created view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quiz_fragment, container, false);

        queView = view.findViewById(R.id.txtQue);
        expView = view.findViewById(R.id.txtExp);
        expView.setVisibility(View.GONE);

        group = view.findViewById(R.id.options);
        aView = view.findViewById(R.id.option_a);
        bView = view.findViewById(R.id.option_b);
        cView = view.findViewById(R.id.option_c);
        dView = view.findViewById(R.id.option_d);

        prevButton = view.findViewById(R.id.btnPrev);
        nextButton = view.findViewById(R.id.btnNext);

        topicView = view.findViewById(R.id.txtDirection);

        // The cast requires QuizActivity to be the host; the option and navigation callbacks below
        // call into it.
        activity = (QuizActivity) getActivity();

        topicView.setText(strTopic);
        // Prefixes the question number taken from que_id; for example, que_id 5 puts "Q:5. "
        // before the question text.
        strQue = "Q:" + queNo + ". " + strQue;
        queView.setText(Utils.fromHtml(strQue));
        aView.setText("  " + Utils.fromHtml(strA));
        bView.setText("  " + Utils.fromHtml(strB));
        cView.setText("  " + Utils.fromHtml(strC));
        dView.setText("  " + Utils.fromHtml(strD));

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changePagerFragment("previous");
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changePagerFragment("next");
            }
        });

        aView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option listener sets its number, shows the colours and explanation, locks
                // the options and then reports, in that order. chosenAns must be set before
                // setRadioColor and the report read it.
                chosenAns = 1;
                setRadioColor();
                disableButton();
                incrementCorrectCountAndUpdateSaveAns();
            }
        });

        bView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenAns = 2;
                setRadioColor();
                disableButton();
                incrementCorrectCountAndUpdateSaveAns();
            }
        });
        cView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenAns = 3;
                setRadioColor();
                disableButton();
                incrementCorrectCountAndUpdateSaveAns();
            }
        });
        dView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chosenAns = 4;
                setRadioColor();
                disableButton();
                incrementCorrectCountAndUpdateSaveAns();
            }
        });

        return view;
    }

    /**
     * Shows the explanation, or the text "x" when the explanation is empty, then paints the picked
     * option red and calls setRadioGreenColor. For a pick of 1 with answer 3, option a turns red
     * and c turns green. For a pick of 2 with answer 2, b is painted red and then green, so a
     * correct pick ends green.
     */
    public void setRadioColor() {

        if (!"".equals(strExp)) {
            expView.setVisibility(View.VISIBLE);
            expView.setText("Explanation: ");
            expView.append(Utils.fromHtml(strExp));
        } else {
            expView.setVisibility(View.VISIBLE);
            expView.setText("x");
        }

        RadioButton selectedButton;
        switch (chosenAns) {
            case 1:
                selectedButton = aView;
                break;
            case 2:
                selectedButton = bView;
                break;
            case 3:
                selectedButton = cView;
                break;
            case 4:
                selectedButton = dView;
                break;
            // A chosenAns outside 1 to 4 leaves every option uncoloured, because the green pass is
            // skipped too.
            default:
                return;
        }
        selectedButton.setBackgroundColor(getResources().getColor(android.R.color.holo_red_light));
        setRadioGreenColor();

    }

    /**
     * Paints the option that matches the stored answer number green; an answer outside 1 to 4
     * paints nothing.
     */
    public void setRadioGreenColor() {

        RadioButton correctButton;
        switch (intAns) {
            case 1:
                correctButton = aView;
                break;
            case 2:
                correctButton = bView;
                break;
            case 3:
                correctButton = cView;
                break;
            case 4:
                correctButton = dView;
                break;
            default:
                return;
        }
        correctButton.setBackgroundColor(getResources().getColor(android.R.color.holo_green_light));

    }

}
