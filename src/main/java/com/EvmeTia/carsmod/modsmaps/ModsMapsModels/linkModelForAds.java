/*
 * Carries one app link (package name, text and link) across an Intent as a Parcelable, writing and
 * reading its three strings in one fixed order.
 */
package com.EvmeTia.carsmod.modsmaps.ModsMapsModels;

import android.os.Parcel;
import android.os.Parcelable;

/** A link to another app, handed on by Splasher to Car_SecondActivit. */
public class linkModelForAds implements Parcelable {
    public String packageName;
    public String text;
    public String link;

    public linkModelForAds(String packageName, String text, String link) {
        this.packageName = packageName;
        this.text = text;
        this.link = link;
    }

    public linkModelForAds(Parcel in) {
        // Java evaluates the arguments left to right, so the reads come back as packageName, text,
        // link, the order writeToParcel writes; reordering either side would swap fields.
        this(in.readString(), in.readString(), in.readString());
    }

    public static final Creator<linkModelForAds> CREATOR = new Creator<linkModelForAds>() {
        @Override
        public linkModelForAds createFromParcel(Parcel in) {
            return new linkModelForAds(in);
        }

        @Override
        public linkModelForAds[] newArray(int size) {
            return new linkModelForAds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(text);
        dest.writeString(link);
    }
}
