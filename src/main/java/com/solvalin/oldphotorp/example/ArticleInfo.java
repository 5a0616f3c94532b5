/*
 * Plain mutable data holder: each field is written and read only through its setter and getter,
 * with no validation, derived values or other behaviour. Text fields start as null and the view,
 * comment and like counts start at zero until set, so callers must handle unset values. The nested
 * Author holder works the same way and is attached by reference through setAuthor.
 */
package com.solvalin.oldphotorp.example;

public class ArticleInfo {

    private String title;

    private String digest;

    private String url;

    private String imageUrl;

    private String videoUrl;

    private String tag;

    private String content;

    /**
     * Held by reference, so changes made to the Author object after setAuthor are seen through
     * getAuthor.
     */
    private Author author;

    private String publishDate;

    /**
     * The counts are plain ints with no range check; a negative value passed to a setter is stored
     * as is.
     */
    private int viewCount;

    private int commentCount;

    private int likeCount;

    /**
     * Kept apart from publishDate; neither is parsed, so any text format is accepted and the two
     * can disagree.
     */
    private String time;

    private String type;

    private String label;

    private String category;

    private String sourceName;

    private String shareUrl;

    private String location;

    private String cover;

    private String channelId;

    /**
     * Static nested class, so an Author can be created and reused without an enclosing
     * ArticleInfo; its four string fields are independent and all start as null.
     */
    public static class Author {
        private String name;
        private String avatar;
        private String id;
        private String bio;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getBio() {
            return bio;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setAvatar(final String avatar) {
            this.avatar = avatar;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setBio(final String bio) {
            this.bio = bio;
        }
    }

    public void setDigest(final String digest) {
        this.digest = digest;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setCommentCount(final int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikeCount(final int likeCount) {
        this.likeCount = likeCount;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setPublishDate(final String publishDate) {
        this.publishDate = publishDate;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    /**
     * Stores the given object, or null, without copying, so the same Author can be shared by
     * several articles.
     */
    public void setAuthor(final Author author) {
        this.author = author;
    }

    public void setSourceName(final String sourceName) {
        this.sourceName = sourceName;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDigest() {
        return digest;
    }

    public String getContent() {
        return content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getCover() {
        return cover;
    }

    public String getChannelId() {
        return channelId;
    }

    public Author getAuthor() {
        return author;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public void setViewCount(final int viewCount) {
        this.viewCount = viewCount;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
