/*
 * Declares an empty class with no members or behavior.
 */
package com.brivofen.fookiiapp.api;

public class PlaceholderApi {
}
