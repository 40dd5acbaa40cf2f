package com.brarevio.community.find.beans;

import java.util.ArrayList;

/**
 * The find-people filter: the choices the server offers (work stages, skill tags, interest tags;
 * constellations are filled in locally) and which one of each is selected, as an index into its
 * list. -1 means nothing is selected; for sex the selection is the value itself (1 male, 2
 * female).
 */
public class FilterVo {

    private ArrayList<FilterItemVo> workstages;
    private ArrayList<FilterItemVo> skillTags;
    private ArrayList<FilterItemVo> interestTags;
    private ArrayList<FilterItemVo> constellation;

    private int selectWorkstages = -1;
    private int selectSkillTags = -1;
    private int selectInterest = -1;
    private int selectConstellation = -1;
    private int selectSex = -1;

    public ArrayList<FilterItemVo> getWorkstages() {
        return workstages;
    }

    public void setWorkstages(ArrayList<FilterItemVo> workstages) {
        this.workstages = workstages;
    }

    public ArrayList<FilterItemVo> getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(ArrayList<FilterItemVo> skillTags) {
        this.skillTags = skillTags;
    }

    public ArrayList<FilterItemVo> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(ArrayList<FilterItemVo> interestTags) {
        this.interestTags = interestTags;
    }

    public ArrayList<FilterItemVo> getConstellation() {
        return constellation;
    }

    public void setConstellation(ArrayList<FilterItemVo> constellation) {
        this.constellation = constellation;
    }

    public int getSelectWorkstages() {
        return selectWorkstages;
    }

    public void setSelectWorkstages(int selectWorkstages) {
        this.selectWorkstages = selectWorkstages;
    }

    public int getSelectSkillTags() {
        return selectSkillTags;
    }

    public void setSelectSkillTags(int selectSkillTags) {
        this.selectSkillTags = selectSkillTags;
    }

    public int getSelectInterest() {
        return selectInterest;
    }

    public void setSelectInterest(int selectInterest) {
        this.selectInterest = selectInterest;
    }

    public int getSelectConstellation() {
        return selectConstellation;
    }

    public void setSelectConstellation(int selectConstellation) {
        this.selectConstellation = selectConstellation;
    }

    public int getSelectSex() {
        return selectSex;
    }

    public void setSelectSex(int selectSex) {
        this.selectSex = selectSex;
    }

    /**
     * Clears every selection; the choice lists stay.
     */
    public void clear() {
        selectWorkstages = -1;
        selectSkillTags = -1;
        selectInterest = -1;
        selectConstellation = -1;
        selectSex = -1;
    }
}
