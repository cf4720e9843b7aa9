/*
 * Carries one product from the list and detail endpoints, with Gson mapping snake_case JSON keys
 * onto its fields, and lets it pass between screens as a Parcelable. writeToParcel writes the
 * fifteen fields in a fixed order, and the Parcel constructor reads them back in that same order
 * through the full constructor, so the two must always change together. Booleans cross the parcel
 * as the ints 1 or 0.
 */
package com.cyrivo.blsmy01.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 商品实体：from /product/list and /product/detail; passed between screens as the Parcelable
 * extra "extra_product".
 */
public class Product implements Parcelable {
    private int id;
    private String name;
    private String description;
    private float price;
    @SerializedName("original_price")
    private float originalPrice;
    @SerializedName("main_image")
    private String mainImage;
    @SerializedName("gallery_images")
    private String[] galleryImages;
    private String category;
    @SerializedName("sub_category")
    private String subCategory;
    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("is_hot")
    private boolean isHot;
    private int stock;
    private float rating;
    @SerializedName("review_count")
    private int reviewCount;
    @SerializedName("shop_address")
    private String shopAddress;

    public Product(int id, String name, String description, float price, float originalPrice, String mainImage,
                   String[] galleryImages, String category, String subCategory, boolean isNew, boolean isHot,
                   int stock, float rating, int reviewCount, String shopAddress) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.originalPrice = originalPrice;
        this.mainImage = mainImage;
        this.galleryImages = galleryImages;
        this.category = category;
        this.subCategory = subCategory;
        this.isNew = isNew;
        this.isHot = isHot;
        this.stock = stock;
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.shopAddress = shopAddress;
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them and passes them straight in
     * as constructor arguments; Java evaluates arguments left to right, which is what keeps each
     * read matched to its field. Adding, removing or reordering a field here without the same
     * change in writeToParcel shifts every later read and gives a corrupted product.
     */
    protected Product(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readFloat(), in.readFloat(), in.readString(),
                in.createStringArray(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0,
                in.readInt(), in.readFloat(), in.readInt(), in.readString());
    }

    /**
     * Android uses this to rebuild a Product from a Parcel, such as an Intent extra, and to size
     * arrays of them; unparcelling finds it only because it is public, static and named CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeFloat(price);
        dest.writeFloat(originalPrice);
        dest.writeString(mainImage);
        dest.writeStringArray(galleryImages);
        dest.writeString(category);
        dest.writeString(subCategory);
        // A boolean goes out as 1 or 0, and the reader turns any nonzero int back into true.
        dest.writeInt(isNew ? 1 : 0);
        dest.writeInt(isHot ? 1 : 0);
        dest.writeInt(stock);
        dest.writeFloat(rating);
        dest.writeInt(reviewCount);
        dest.writeString(shopAddress);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String[] getGalleryImages() {
        return galleryImages;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * isHot has no getter, so that flag travels through JSON and the parcel but cannot be read
     * from outside.
     */
    public boolean isNew() {
        return isNew;
    }

    public int getStock() {
        return stock;
    }

    public float getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getShopAddress() {
        return shopAddress;
    }
}
