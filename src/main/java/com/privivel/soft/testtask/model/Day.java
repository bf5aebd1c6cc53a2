/*
 * A saved day as Realm stores it: six nullable text fields behind plain getters and setters, with
 * no key, so two saves of equal days make two records. degree holds display text, not a number.
 * imagePath names a picture file on the device that DaysAdapter decodes, and null there means no
 * picture.
 */
package com.privivel.soft.testtask.model;

import io.realm.RealmObject;

public class Day extends RealmObject {
    private String date;
    private String location;
    private String degree;
    private String title;
    private String description;
    private String imagePath;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
