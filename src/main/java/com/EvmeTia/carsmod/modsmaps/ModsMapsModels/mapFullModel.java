package com.EvmeTia.carsmod.modsmaps.ModsMapsModels;

import java.util.ArrayList;

/** One mod or map of the lists that Splasher fetches and stores as Gson JSON. */
public class mapFullModel {
    /**
     * The field names are the keys of the JSON that Gson stores, so renaming one loses that value
     * from lists already stored.
     */
    public ArrayList<String> galleryLinks;
    public String title;
    public String text;
    public String[] downloadLinks;
    public String videoUrl;

    public mapFullModel(ArrayList<String> galleryLinks, String title, String text, String[] downloadLinks, String videoUrl) {
        this.galleryLinks = galleryLinks;
        this.title = title;
        this.text = text;
        this.downloadLinks = downloadLinks;
        this.videoUrl = videoUrl;
    }
}
