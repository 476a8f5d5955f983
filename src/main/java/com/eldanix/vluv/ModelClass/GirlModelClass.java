package com.eldanix.vluv.ModelClass;

import java.io.Serializable;

/**
 * One built-in profile. Serializable, so the adapter can pass it to UserDetailActivity in an Intent.
 */
public class GirlModelClass implements Serializable {
    private int photoPath;
    private String number;
    private String name;
    private String city;

    public GirlModelClass(int photoPath, String number, String name, String city) {
        this.photoPath = photoPath;
        this.number = number;
        this.name = name;
        this.city = city;
    }

    /**
     * The drawable resource id of the profile's photo.
     */
    public int getPhotoPath() {
        return photoPath;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
