/*
 * Gson fills previewURL from the JSON key of that name, or leaves it null.
 */
package com.privivel.soft.testtask.model;

public class Hit {
    private String previewURL;

    public String getPreviewURL() {
        return previewURL;
    }
}
