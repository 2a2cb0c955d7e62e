/*
 * Wraps the notice object found under the notice key of a detail answer.
 */
package com.support.http.callback.entity;

import com.brivofen.fookiiapp.entity.NoticeEntity;

/**
 * The raw answer {notice:{…}} of a property notice's detail.
 */
public class NoticeDetailEntity {
    public NoticeEntity notice;
}
