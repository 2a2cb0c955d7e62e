/*
 * Server reply for one uploaded file: state, message and the file's url.
 */
package com.brivofen.fookiiapp.entity;

/**
 * Result of one file upload. state 2 means the upload succeeded.
 */
public class FileEntity {

    public int state;
    public String msg;
    public String url;
}
