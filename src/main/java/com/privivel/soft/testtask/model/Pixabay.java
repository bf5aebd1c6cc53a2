/*
 * Gson fills hits from the JSON array hits; null when that key is missing.
 */
package com.privivel.soft.testtask.model;

import java.util.List;

/**
 * The answer of a Pixabay search, with just what the app reads.
 */
public class Pixabay {
    private List<Hit> hits;

    public List<Hit> getHits() {
        return hits;
    }
}
