/*
 * Plain mutable bean for one feed entry. Each field starts null and keeps whatever string was last
 * set, with no trimming, no date parsing and no checks on link or imageUrl.
 */
package com.melverix.news;

/**
 * One feed item as RssHandler collects it; all values are the feed's text.
 */
public class RssItem {
    private String title;
    private String link;
    private String description;
    /**
     * Kept as raw text, so a caller that sorts or formats by date must parse it itself.
     */
    private String pubDate;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
