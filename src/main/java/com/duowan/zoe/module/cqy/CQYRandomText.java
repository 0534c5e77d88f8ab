package com.duowan.zoe.module.cqy;

import com.duowan.zoe.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CQYRandomText {

    private Integer[] matchingTextArray = {
            R.string.text_matching_0, R.string.text_matching_1,
            R.string.text_matching_2, R.string.text_matching_3,
            R.string.text_matching_4, R.string.text_matching_5,
            R.string.text_matching_6, R.string.text_matching_7,
            R.string.text_matching_8};
    private Integer[] refusedTextArray = {R.string.text_refused_0, R.string.text_refused_1,
            R.string.text_refused_2, R.string.text_refused_3,R.string.text_refused_4,
            R.string.text_refused_5, R.string.text_refused_6, R.string.text_refused_7};
    private Integer[] aliveTextArray = {R.string.text_alive_0, R.string.text_alive_1, R.string.text_alive_2,
            R.string.text_alive_3, R.string.text_alive_4, R.string.text_alive_5};
    private Integer[] acceptTextArray = {R.string.text_accept_waiting_0, R.string.text_accept_waiting_1};
    private int[] matchingIndex = {0};
    private int[] refuseIndex = {0};
    private int[] aliveIndex = {0};
    private int[] acceptIndex = {0};
    private List<Integer> matchingList = Arrays.asList(matchingTextArray);
    private List<Integer> refuseList;
    private List<Integer> aliveList;
    private List<Integer> acceptList;

    public static CQYRandomText getInstance() {
        return Holder.sInstance;
    }

    private CQYRandomText() {
        //initialize the lists
        Collections.shuffle(matchingList);
        refuseList = Arrays.asList(refusedTextArray);
        Collections.shuffle(refuseList);
        aliveList = Arrays.asList(aliveTextArray);
        Collections.shuffle(aliveList);
        acceptList = Arrays.asList(acceptTextArray);
        Collections.shuffle(acceptList);
    }

    private int getText(List<Integer> list, int[] index)
    {
        if ( index[0] >= list.size()) {
            index[0] = 0;
        }
        int res = list.get(index[0]);
        index[0]++;
        return res;
    }

    public int getMatchingText()
    {
        return getText(matchingList, matchingIndex);
    }

    public int getRefusedText()
    {
        return getText(refuseList, refuseIndex);
    }

    public int getAliveText()
    {
        return getText(aliveList, aliveIndex);
    }

    public int getAcceptWaitingText()
    {
        return getText(acceptList, acceptIndex);
    }

    private static class Holder {
        private static CQYRandomText sInstance = new CQYRandomText();
    }
}
