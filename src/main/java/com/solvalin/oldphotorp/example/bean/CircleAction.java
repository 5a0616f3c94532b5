/*
 * Mutable holder for one action on a feed entry, tagged by a type string. Each constructor fills
 * only the fields that kind of action needs and leaves the other references null and position at
 * 0. Setters can fill or replace any field later. Nothing checks that the fields filled match the
 * type.
 */
package com.solvalin.oldphotorp.example.bean;

public class CircleAction {
    private String type;
    private CircleItem circle;
    private CommentItem comment;
    /**
     * Defaults to 0 when the constructor does not set it, as with the (CircleItem, String) and
     * (String) constructors, so a position of 0 cannot be told apart from an unset one.
     */
    private int position;
    private String replyName;
    private FavortItem favort;
    private String toUser;
    private String content;
    private String commentText;

    /**
     * Sets only circle and type; position stays 0, and comment, favort and all the other String
     * fields stay null.
     */
    public CircleAction(CircleItem circle, String type) {
        this.circle=circle;
        this.type=type;
    }

    public FavortItem getFavort() {
        return favort;
    }

    public String getContent() {
        return content;
    }

    public String getCommentText() {
        return commentText;
    }

    public CircleItem getCircle() {
        return circle;
    }

    public int getPosition() {
        return position;
    }

    public String getReplyName() {
        return replyName;
    }

    public CommentItem getComment() {
        return comment;
    }

    public String getType() {
        return type;
    }

    public String getToUser() {
        return toUser;
    }

    public void setFavort(FavortItem favort) {
        this.favort = favort;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setComment(CommentItem comment) {
        this.comment = comment;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public CircleAction(String commentText, int position, String type){
        this.commentText=commentText;
        this.position=position;
        this.type=type;
    }

    public CircleAction(CommentItem comment, int position, String type){
        this.comment=comment;
        this.position=position;
        this.type=type;
    }

    /**
     * Three-argument overload: a call with (int, String, String) picks this one, storing the
     * middle argument as replyName. Adding a fourth String argument selects the toUser/content
     * constructor instead.
     */
    public CircleAction(int position, String reply, String type) {
        this.position=position;
        this.replyName=reply;
        this.type=type;
    }

    /**
     * A literal null as the second argument matches both this and the (int, String, String,
     * String) constructor. The caller must cast it to FavortItem or String for Java to choose one.
     */
    public CircleAction(int position, FavortItem favort,String content, String type) {
        this.favort=favort;
        this.position=position;
        this.content=content;
        this.type=type;
    }

    public CircleAction(int position, String toUser, String content, String type) {
        this.position=position;
        this.toUser=toUser;
        this.content=content;
        this.type=type;
    }

    /**
     * Only type is set, so every other getter returns null, or 0 for getPosition, until a setter
     * is called.
     */
    public CircleAction(String type) {
        this.type=type;
    }
}
