/*
 * Holds one shared HomeDataApi, built with null when the class first loads and never replaced.
 */
package com.brivofen.fookiiapp.service;

import com.brivofen.fookiiapp.api.HomeDataApi;

/**
 * App-wide access to the home data of the chosen house (its stored corp info).
 */
public class AppSession {
    public static final HomeDataApi homeDataApi = new HomeDataApi(null);
}
