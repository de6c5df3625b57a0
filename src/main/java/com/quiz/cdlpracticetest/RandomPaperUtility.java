/*
 * Supplies random paper keys with suffixes from 1 to 10, and shuffled question orders; each call
 * makes its own Random, so calls share no state.
 */
package com.quiz.cdlpracticetest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RandomPaperUtility {

    public String getPaper(){
        Random rand = new Random();
        return "airbrakes_test_" + (rand.nextInt(10) + 1);
    }

    public String getFlashcardsPaper(){
        Random rand = new Random();
        return "flashcards_" + (rand.nextInt(10) + 1);
    }

    /**
     * Fills 1..maxRange and then shuffles it, so a maxRange of 3 may give [2, 3, 1]; a maxRange of
     * 0 or less gives an empty list.
     */
    public  ArrayList<Integer> getSequenceOfQuestionNumbers(int maxRange){
        ArrayList<Integer> sequenceOfQuestionNumbers = new ArrayList<>();
        int i=0;
        while(i<maxRange)
        {
            sequenceOfQuestionNumbers.add(++i);
        }

        //shuffle the sequence
        Collections.shuffle(sequenceOfQuestionNumbers);

        return sequenceOfQuestionNumbers;
    }


}
