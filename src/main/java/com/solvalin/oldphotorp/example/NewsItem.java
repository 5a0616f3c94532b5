/*
 * Mutable data holder for one news item: text, counts, dimensions and flags, several untyped
 * lists, and three typed lists built from the nested RelatedItem, Tag and Thumbnail holders. Every
 * field is set and read only through its plain accessor, with no validation, copying or derived
 * values, so objects passed in stay shared with the caller. Unset strings and lists read back as
 * null, numbers as zero and flags as false.
 */
package com.solvalin.oldphotorp.example;

import java.util.List;

public class NewsItem {

    private String title;

    private String subtitle;

    private String summary;

    private String source;

    private String publishTime;

    private String category;

    private String region;

    private String url;

    private String shareUrl;

    private String coverUrl;

    private String content;

    /**
     * pinned and live are independent flags; both start false and nothing here stops both being
     * true at once.
     */
    private boolean pinned;

    private boolean live;

    /**
     * height and width are raw ints with no unit or range check, so an unset value and a real zero
     * look the same.
     */
    private int height;

    private int width;

    private String label;

    private int viewCount;

    /**
     * The List<?> fields accept lists of any element type, so callers must know and cast the
     * element type they read back; nothing here checks it.
     */
    private List<?> images;

    private List<?> videos;

    /**
     * An untyped list kept apart from tagItems, which holds Tag objects; setting one never updates
     * the other.
     */
    private List<?> tags;

    private List<?> comments;

    private List<?> extras;

    private List<?> recommendations;

    private List<?> ads;

    private String lang;

    private List<RelatedItem> relatedItems;

    private List<Tag> tagItems;

    /**
     * Holds Thumbnail objects; like relatedItems and tagItems it is a typed list, unlike the
     * List<?> fields above.
     */
    private List<Thumbnail> authors;

    /**
     * Static nested holder with id, name, desc, type, link, imageUrl and a selected flag; it has
     * the same shape as Tag but is a separate type, so the two cannot be mixed in one typed list.
     */
    public static class RelatedItem {
        private String id;
        private String name;
        private String desc;
        private String type;
        private String link;
        private String imageUrl;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(final String desc) {
            this.desc = desc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * selected starts false and changes only through setSelected; nothing here clears it on
         * other items, so several items can be selected at once.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(final String link) {
            this.link = link;
        }

        public String getType() {
            return type;
        }

        public void setType(final String type) {
            this.type = type;
        }
    }

    /**
     * Separate type from RelatedItem with identical fields and accessors; edits to one class do
     * not carry over to the other.
     */
    public static class Tag {
        private String id;
        private String name;
        private String desc;
        private String type;
        private String link;
        private String imageUrl;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(final String desc) {
            this.desc = desc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(final String link) {
            this.link = link;
        }

        public String getType() {
            return type;
        }

        public void setType(final String type) {
            this.type = type;
        }
    }

    /**
     * Holder for an image reference: url, caption, imageName and format are independent strings,
     * and nothing checks that format matches the url or name.
     */
    public static class Thumbnail {
        private String url;
        private String caption;
        private String imageName;
        private String format;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(final String imageName) {
            this.imageName = imageName;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(final String caption) {
            this.caption = caption;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(final String format) {
            this.format = format;
        }
    }

    public boolean isLive() {
        return live;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setVideos(final List<?> videos) {
        this.videos = videos;
    }

    public void setExtras(final List<?> extras) {
        this.extras = extras;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setPublishTime(final String publishTime) {
        this.publishTime = publishTime;
    }

    public void setLive(final boolean live) {
        this.live = live;
    }

    /**
     * Stores the caller's list itself, so later additions to it show up through getAuthors; null
     * is accepted.
     */
    public void setAuthors(final List<Thumbnail> authors) {
        this.authors = authors;
    }

    public void setRecommendations(final List<?> recommendations) {
        this.recommendations = recommendations;
    }

    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setImages(final List<?> images) {
        this.images = images;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * No range check: a negative count is stored and returned unchanged.
     */
    public void setViewCount(final int viewCount) {
        this.viewCount = viewCount;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Stores the list reference without copying, so the caller and this item share one list.
     */
    public void setRelatedItems(final List<RelatedItem> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public void setTagItems(final List<Tag> tagItems) {
        this.tagItems = tagItems;
    }

    public void setTags(final List<?> tags) {
        this.tags = tags;
    }

    public void setLang(final String lang) {
        this.lang = lang;
    }

    public void setAds(final List<?> ads) {
        this.ads = ads;
    }

    public void setComments(final List<?> comments) {
        this.comments = comments;
    }

    public List<?> getVideos() {
        return videos;
    }

    public List<?> getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getCategory() {
        return category;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<Thumbnail> getAuthors() {
        return authors;
    }

    public List<?> getRecommendations() {
        return recommendations;
    }

    public String getRegion() {
        return region;
    }

    public List<?> getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this item.
     */
    public List<RelatedItem> getRelatedItems() {
        return relatedItems;
    }

    public List<Tag> getTagItems() {
        return tagItems;
    }

    public List<?> getTags() {
        return tags;
    }

    public String getLang() {
        return lang;
    }

    public List<?> getAds() {
        return ads;
    }

    public List<?> getComments() {
        return comments;
    }
}
