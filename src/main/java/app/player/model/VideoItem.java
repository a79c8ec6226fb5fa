/*
 * Plain holder for one video: each field has a getter and a setter. Serializable lets a whole item
 * travel in an Intent or Bundle, and every field is a String or an int. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing a field changes
 * it.
 */
package app.player.model;

import java.io.Serializable;

/**
 * One video of the list: its texts, thumbnail and media URLs, and its optional transcript
 * (transcriptType "UNICODE" with the text inline, "PDF" with a file URL, or empty).
 */
public class VideoItem implements Serializable {

    private String title;
    private String subtitle;
    private String date;
    private String thumbnailUrl;
    private String mediaUrl;
    /**
     * The type says which transcript field applies; the code that reads the item must compare it
     * with the exact strings given in the class comment.
     */
    private String transcriptType;
    private String transcriptText;
    private String transcriptTitle;
    private String transcriptUrl;
    /**
     * Stays 0 when it is never set.
     */
    private int viewerOption;

    /**
     * All strings start as null and viewerOption as 0, so code that builds an item field by field
     * must set every field it later reads.
     */
    public VideoItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTranscriptType() {
        return transcriptType;
    }

    public void setTranscriptType(String transcriptType) {
        this.transcriptType = transcriptType;
    }

    public String getTranscriptText() {
        return transcriptText;
    }

    public void setTranscriptText(String transcriptText) {
        this.transcriptText = transcriptText;
    }

    public String getTranscriptTitle() {
        return transcriptTitle;
    }

    public void setTranscriptTitle(String transcriptTitle) {
        this.transcriptTitle = transcriptTitle;
    }

    public String getTranscriptUrl() {
        return transcriptUrl;
    }

    public void setTranscriptUrl(String transcriptUrl) {
        this.transcriptUrl = transcriptUrl;
    }

    public int getViewerOption() {
        return viewerOption;
    }

    public void setViewerOption(int viewerOption) {
        this.viewerOption = viewerOption;
    }
}
