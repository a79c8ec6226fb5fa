/*
 * Room row model for the MY_HUJ_UMRAH table, with one row per activity of a category and its rule.
 * The activity and the rule each have a plain column plus EN, UR and HI columns.
 * MyHajUmrahActivity reads these rows per category as LiveData. It marks one done through
 * updateCompleted, which passes the row id, an int status and a date string on to its view model.
 */
package com.hl.deeniyat.hajumrah.dao.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MY_HUJ_UMRAH")
public class MyHajUmrahEntity {

    @PrimaryKey
    @ColumnInfo( name = "_id")
    private int activityId;

    @ColumnInfo( name = "CATEGORY")
    private int category;

    @ColumnInfo( name = "ACTIVITY")
    private String activity;

    @ColumnInfo( name = "RULE")
    private String rule;

    @ColumnInfo( name = "ACTIVITY_EN")
    private String activityEn;

    @ColumnInfo( name = "RULE_EN")
    private String ruleEn;

    @ColumnInfo( name = "ACTIVITY_UR")
    private String activityUr;


    @ColumnInfo( name = "RULE_UR")
    private String ruleUr;

    @ColumnInfo( name = "ACTIVITY_HI")
    private String activityHi;

    @ColumnInfo( name = "RULE_HI")
    private String ruleHi;

    /**
     * Completion is an int column rather than a boolean, and getIsCompleted returns the raw stored
     * value.
     */
    @ColumnInfo( name = "IS_COMPLETED")
    private int isCompleted;

    /**
     * DATE is kept as free text, so Room does no date parsing or checking on it.
     */
    @ColumnInfo( name = "DATE")
    private String date;

    public String getActivity() {
        return activity;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDate() {
        return date;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityEn(String activityEn) {
        this.activityEn = activityEn;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setActivityHi(String activityHi) {
        this.activityHi = activityHi;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setActivityUr(String activityUr) {
        this.activityUr = activityUr;
    }

    public String getRule() {
        return rule;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRuleEn(String ruleEn) {
        this.ruleEn = ruleEn;
    }

    public void setRuleHi(String ruleHi) {
        this.ruleHi = ruleHi;
    }

    public void setRuleUr(String ruleUr) {
        this.ruleUr = ruleUr;
    }
}
