/*
 * Plain record of one page visit with public fields and setters. It is serializable with a fixed
 * serialVersionUID, so saved entries keep reading back as long as the fields stay compatible.
 */
package com.utils.collection;

import java.io.Serializable;

/**
 * One page visit: kept in the preferences (serialised) until sent with CollectionBean. The field
 * names are the JSON keys the statistics endpoint receives.
 */
public class AnalyticsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String page_id;
    public String row_id;
    /**
     * Times are held as text; their format is set by the caller.
     */
    public String visit_time;
    public String end_time;

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
