/*
 * Plain holder of three strings, all null until a setter runs. A setter's name after "set", with
 * its first letter lowered, is the record key that fills it, so renaming one changes what gets
 * mapped.
 */
package com.velreria.ramayanmahabhartinhindi;

/**
 * One picture record of a database node. Firebase fills it through the no-arg constructor and the
 * setters, by the record's keys "title", "title2" and "image".
 */
public class Member {
    private String title;
    private String title2;
    private String image;

    public Member() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
