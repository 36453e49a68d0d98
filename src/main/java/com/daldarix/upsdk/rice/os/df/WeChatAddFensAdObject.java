/*
 * A serializable task entry stored as a JSON object whose keys are the single letters "a" to "q",
 * one per field in declaration order. fromJsonString fills the fields from such a string,
 * toJsonString writes the same keys back, and isValid checks that an entry has what a task needs.
 * There are no setters, so fields change only through parsing or through code that can reach the
 * protected fields.
 */
package com.daldarix.upsdk.rice.os.df;

import com.daldarix.upsdk.core.JsonUtils;
import com.daldarix.upsdk.core.StringUtils;
import com.daldarix.upsdk.core.TextLabels;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatAddFensAdObject implements Serializable {

    protected String pointsUnit;
    protected int adId;
    protected String adTitle;
    protected String name;
    protected float points;
    protected String iconUrl;
    protected String adSlogan;
    protected String adDescription;
    /**
     * isValid accepts an entry only when this equals 162.
     */
    protected int actionType;
    protected boolean follow;
    protected int adLabel;
    protected int adStyle;
    protected String contactId;
    protected String replyText;
    protected String taskSteps;
    protected boolean inProgress;
    protected int rewardsCount;

    /**
     * If the string is not valid JSON, the JSONObject constructor throws JSONException, which is
     * swallowed, and every field keeps its previous value.
     */
    public void fromJsonString(String jsonString) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            pointsUnit = JsonUtils.getString(jsonObject, "a", "");
            adId = JsonUtils.getInt(jsonObject, "b", -1);
            adTitle = JsonUtils.getString(jsonObject, "c", (String) null);
            name = JsonUtils.getString(jsonObject, "d", (String) null);
            // Points travel as a string. A value that Float.parseFloat rejects raises
            // NumberFormatException, which is not caught here and reaches the caller, after the
            // fields above it are already set.
            points = Float.parseFloat(JsonUtils.getString(jsonObject, "e", "0"));
            iconUrl = JsonUtils.getString(jsonObject, "f", (String) null);
            adSlogan = JsonUtils.getString(jsonObject, "g", (String) null);
            adDescription = JsonUtils.getString(jsonObject, "h", (String) null);
            actionType = JsonUtils.getInt(jsonObject, "i", -1);
            follow = JsonUtils.getBoolean(jsonObject, "j", false);
            adLabel = JsonUtils.getInt(jsonObject, "k", -1);
            adStyle = JsonUtils.getInt(jsonObject, "l", 0);
            contactId = JsonUtils.getString(jsonObject, "m", "");
            replyText = JsonUtils.getString(jsonObject, "n", "");
            taskSteps = JsonUtils.getString(jsonObject, "o", "");
            inProgress = JsonUtils.getBoolean(jsonObject, "p", false);
            rewardsCount = JsonUtils.getInt(jsonObject, "q", 0);

        } catch (JSONException e) {
        }

    }

    /**
     * 任务行为类型
     */
    @Deprecated
    public int getActionType() {
        return actionType;
    }

    public int getAdId() {
        return adId;
    }

    /**
     * 广告标签
     */
    public int getAdLabel() {
        return adLabel;
    }

    public String getAdSlogan() {
        return adSlogan;
    }

    /**
     * 公众号
     */
    public String getContactId() {
        return contactId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public float getPoints() {
        return points;
    }

    public String getPointsUnit() {
        return pointsUnit;
    }

    /**
     * 回复内容
     */
    public String getReplyText() {
        return replyText;
    }

    public int getRewardsCount() {
        return rewardsCount;
    }

    public String getTaskSteps() {
        return taskSteps;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * All five checks must pass: a non-negative id, a non-empty title, contact id and reply text,
     * and an actionType of exactly 162. For example, an entry parsed without key "b" gets the -1
     * default passed for adId and fails here, whatever else it holds.
     */
    public boolean isValid() {
        return adId >= 0
                && !StringUtils.isEmpty(adTitle)
                && actionType == 162
                && !StringUtils.isEmpty(contactId) && !StringUtils.isEmpty(replyText);
    }

    public String toJsonString() {

        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "a", pointsUnit);
        JsonUtils.put(jsonObject, "b", adId);
        JsonUtils.put(jsonObject, "c", adTitle);
        JsonUtils.put(jsonObject, "d", name);
        // Written as a string so it matches how fromJsonString reads "e". For example, 2.5f
        // becomes "2.5" and parses back to 2.5.
        JsonUtils.put(jsonObject, "e", points + "");
        JsonUtils.put(jsonObject, "f", iconUrl);
        JsonUtils.put(jsonObject, "g", adSlogan);
        JsonUtils.put(jsonObject, "h", adDescription);
        JsonUtils.put(jsonObject, "i", actionType);
        JsonUtils.put(jsonObject, "j", follow);
        JsonUtils.put(jsonObject, "k", adLabel);
        JsonUtils.put(jsonObject, "l", adStyle);
        JsonUtils.put(jsonObject, "m", contactId);
        JsonUtils.put(jsonObject, "n", replyText);
        JsonUtils.put(jsonObject, "o", taskSteps);
        JsonUtils.put(jsonObject, "p", inProgress);
        JsonUtils.put(jsonObject, "q", rewardsCount);

        return jsonObject.toString();

    }

    /**
     * Builds a labelled dump using text from TextLabels. It leaves out adTitle, adDescription,
     * actionType and adStyle. If anything throws, it falls back to Object's default toString.
     */
    @Override
    public String toString() {
        String ret = null;
        try {

            StringBuilder sb = new StringBuilder();
            sb.append(TextLabels.adObjectHeader());
            sb.append(TextLabels.adIdLabel()).append(adId);
            sb.append(TextLabels.nameLabel()).append(name);
            sb.append(TextLabels.pointsLabel()).append(points);
            sb.append(TextLabels.pointsUnitLabel()).append(pointsUnit);
            sb.append(TextLabels.iconUrlLabel()).append(iconUrl);
            sb.append(TextLabels.adLabelLabel()).append(adLabel);
            sb.append(TextLabels.contactIdLabel()).append(contactId);
            sb.append(TextLabels.followLabel()).append(follow);
            sb.append(TextLabels.inProgressLabel()).append(inProgress);
            sb.append(TextLabels.replyTextLabel()).append(replyText);
            sb.append(TextLabels.adSloganLabel()).append(adSlogan);
            sb.append(TextLabels.taskStepsLabel()).append(taskSteps);
            sb.append(TextLabels.rewardsCountLabel()).append(rewardsCount);

            ret = sb.toString();
        } catch (Throwable e) {
            ret = super.toString();
        }
        return ret;
    }

}
