/*
 * Declares a class with no fields, methods or behavior.
 */
package com.brivofen.fookiiapp.presenter;

public class EmptyPlaceholder {
}
