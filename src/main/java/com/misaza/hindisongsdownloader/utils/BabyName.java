/*
 * Holds one result of DatabaseHelper's name queries: the name, its meaning text and the labelled
 * gender and origin strings, each filled through its setter.
 */
package com.misaza.hindisongsdownloader.utils;

/**
 * One row of the names queries in DatabaseHelper.
 */
public class BabyName {
    String name;
    String meaning;
    String gender;
    String origin;

    public void setName(String name) {
        this.name = name;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
