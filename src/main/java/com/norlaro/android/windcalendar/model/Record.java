/*
 * Mutable value object for one entry with an id, a score, a level, a title and a summary. The id
 * can be set only through the five-argument constructor, because it has no setter. The no-argument
 * constructor leaves the numbers at 0 and the strings null until the setters are called.
 */
package com.norlaro.android.windcalendar.model;

public class Record {
    private int id;
    private int score;
    private int level;
    private String title;
    private String summary;

    public Record() {
    }

    /**
     * Stores every argument as given with no validation, so a null title or summary is kept.
     */
    public Record(int id, int score, int level, String title, String summary) {
        this.id = id;
        this.score = score;
        this.level = level;
        this.title = title;
        this.summary = summary;
    }

    public int getId() {
        return id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScore() {
        return score;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
