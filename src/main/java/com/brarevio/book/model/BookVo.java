/*
 * Holds one borrowed book's data and moves it between Android components as a Parcelable. CREATOR
 * rebuilds instances through the protected Parcel constructor, which must read fields in exactly
 * the order writeToParcel writes them. Besides plain accessors, two helpers turn the author list
 * into display text, and both return an empty string when the list is null or empty.
 */
package com.brarevio.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BookVo implements Parcelable {
    /**
     * createFromParcel and newArray only delegate to the build methods, so the unparcelling logic
     * lives in the Parcel constructor.
     */
    public static final Creator<BookVo> CREATOR = new Creator<BookVo>() {
        public BookVo buildFromParcel(Parcel in) {
            return new BookVo(in);
        }

        public BookVo[] buildArray(int size) {
            return new BookVo[size];
        }

        @Override
        public BookVo createFromParcel(Parcel parcel) {
            return buildFromParcel(parcel);
        }

        @Override
        public BookVo[] newArray(int i) {
            return buildArray(i);
        }
    };
    private int id; // id of the borrow record, used to return the book
    private ArrayList<String> author;
    private int borrowedDays;
    private String city;
    private String cityCode;
    private String image;
    private String isbn13;
    private String title;
    private String workstageCode;
    private String workstageName;
    private String workstageNameEn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsbn13() {
        return this.isbn13;
    }

    public void setIsbn13(String isbn13) {
        this.isbn13 = isbn13;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getAuthor() {
        return this.author;
    }

    public void setAuthor(ArrayList<String> author) {
        this.author = author;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getBorrowedDays() {
        return this.borrowedDays;
    }

    public void setBorrowedDays(int borrowedDays) {
        this.borrowedDays = borrowedDays;
    }

    public String getWorkstageCode() {
        return this.workstageCode;
    }

    public void setWorkstageCode(String workstageCode) {
        this.workstageCode = workstageCode;
    }

    public String getWorkstageName() {
        return this.workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }

    public String getWorkstageNameEn() {
        return this.workstageNameEn;
    }

    public void setWorkstageNameEn(String workstageNameEn) {
        this.workstageNameEn = workstageNameEn;
    }

    /**
     * Uses only the first author. A null or empty list yields an empty string rather than null.
     */
    public String getAvailAuthor() {
        if (this.author == null || this.author.isEmpty()) {
            return "";
        }
        // The pattern matches two slashes literally and replaces each non-overlapping pair from
        // the left with one slash. So "A//B" becomes "A/B", and "A///B" becomes "A//B".
        return this.author.get(0).replaceAll("//", "/");
    }

    /**
     * Joins all authors with commas and no spaces, so ["A","B","C"] gives "A,B,C".
     */
    public String getAuthorSplit() {
        if (this.author == null || this.author.isEmpty()) {
            return "";
        }
        // A single author is returned unchanged, which matches what the loop would produce.
        if (this.author.size() == 1) {
            return this.author.get(0);
        }
        // A comma goes before every element except index 0, so the result never has a leading or
        // trailing comma.
        StringBuffer authorCat = new StringBuffer();
        for (int i = 0; i < this.author.size(); i++) {
            if (i != 0) {
                authorCat.append(",");
            }
            authorCat.append(this.author.get(i));
        }
        return authorCat.toString();
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (isbn13, title, image, author, city, cityCode, borrowedDays, the three
     * workstage fields, id) must stay identical to the read order in the Parcel constructor.
     * Otherwise fields are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isbn13);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeStringList(this.author);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeInt(this.borrowedDays);
        dest.writeString(this.workstageCode);
        dest.writeString(this.workstageName);
        dest.writeString(this.workstageNameEn);
        dest.writeInt(this.id);
    }

    /**
     * Leaves strings and author null and ints zero, so both author helpers return an empty string
     * until setAuthor is called.
     */
    public BookVo() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, with id last, to match the final
     * writeInt.
     */
    protected BookVo(Parcel in) {
        this.isbn13 = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.author = in.createStringArrayList();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.borrowedDays = in.readInt();
        this.workstageCode = in.readString();
        this.workstageName = in.readString();
        this.workstageNameEn = in.readString();
        this.id = in.readInt();
    }
}
