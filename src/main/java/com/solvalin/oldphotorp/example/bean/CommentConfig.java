/*
 * Mutable settings for a comment being entered. It holds list positions and a comment type as
 * public fields, plus the circle id, comment id, user names and text behind getters and setters.
 * No method checks that the fields agree with each other, for example a REPLY type with a null
 * replyUser.
 */
package com.solvalin.oldphotorp.example.bean;

public class CommentConfig {
    public enum Type {
        PUBLIC("public"), REPLY("reply");
        private String value;

        private Type(String value) {
            this.value=value;
        }

    }

    /**
     * Public and also settable through setters, so any code holding the object can change them.
     * position and parentPosition start at 0, and commentType starts at null until assigned.
     */
    public int position;
    public int parentPosition;
    public Type commentType;

    private String circleId;
    private String commentId;
    private String userName;
    private String replyUser;
    private String content;
    /**
     * Starts false and changes only through setReplying. No other method here reads or updates it.
     */
    private boolean isReplying = false;

    public int getPosition() {
        return position;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public Type getCommentType() {
        return commentType;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public String getContent() {
        return content;
    }

    public String getCircleId() {
        return circleId;
    }

    public boolean isReplying() {
        return isReplying;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setCommentType(Type commentType) {
        this.commentType = commentType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public void setReplying(boolean replying) {
        isReplying = replying;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
