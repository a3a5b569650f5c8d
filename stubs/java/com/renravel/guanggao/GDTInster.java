package com.renravel.guanggao;

/**
 * Stand-in for the interstitial ad service, which is not rebuilt: it shows no ad.
 */
public class GDTInster {
    private static GDTInster instance;

    public static GDTInster getInsteance() {
        if (instance == null) {
            instance = new GDTInster();
        }
        return instance;
    }

    public void show() {
    }
}
