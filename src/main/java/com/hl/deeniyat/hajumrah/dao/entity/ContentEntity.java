/*
 * Room row model for the CONTENTS table. Each field is stored in the column its ColumnInfo names,
 * and _id is the primary key. A topic is held once in a plain column and once in each of the EN,
 * UR and HI columns. IndexActivity asks ContentViewModel for these rows by category as LiveData,
 * and it passes favourite changes on by id with an int value.
 */
package com.hl.deeniyat.hajumrah.dao.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CONTENTS")
public class ContentEntity {

    /**
     * There is no autoGenerate, so Room takes the key as given: the _id comes from the stored row
     * or from setContentId, not from Room.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private int contentId;

    @ColumnInfo(name = "CATEGORY")
    private int category;

    @ColumnInfo(name = "TOPIC")
    private String topic;

    @ColumnInfo(name = "TOPIC_EN")
    private String topicEn;


    @ColumnInfo(name = "TOPIC_UR")
    private String topicUr;

    @ColumnInfo(name = "TOPIC_HI")
    private String topicHi;

    @ColumnInfo(name = "PAGE_NO")
    private int pageNo;

    /**
     * Favourite state is kept as an int column rather than a boolean, and getIsFavorite returns
     * the raw stored value.
     */
    @ColumnInfo(name = "IS_FAVORITE")
    private int isFavorite;

    public int getContentId() {
        return contentId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setTopicEn(String topicEn) {
        this.topicEn = topicEn;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setTopicHi(String topicHi) {
        this.topicHi = topicHi;
    }

    public String getTopic() {
        return topic;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTopicUr(String topicUr) {
        this.topicUr = topicUr;
    }
}
