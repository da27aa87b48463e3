package model;

/** A banner of the dashboard slider. */
public final class BannerItem {

    public final String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
