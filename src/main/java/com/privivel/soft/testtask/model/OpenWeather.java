/*
 * Gson maps the JSON object main onto Main and its temp onto a Double, left null when missing.
 */
package com.privivel.soft.testtask.model;

/**
 * The answer of GET data/2.5/weather, with just what the app reads.
 */
public class OpenWeather {
    private Main main;

    public Main getMain() {
        return main;
    }

    public static class Main {
        private Double temp;

        public Double getTemp() {
            return temp;
        }
    }
}
