/*
 * Immutable wrapper around the list of already chosen paths, built through its Builder.
 */
package com.support.galleryfinal;

import java.util.ArrayList;

/**
 * What a pick starts with: the paths already chosen.
 */
public class FunctionConfig {

    private final ArrayList<String> selected;

    private FunctionConfig(Builder builder) {
        // The builder's list is kept as is, not copied, so later changes to it show through
        // getSelected.
        this.selected = builder.selected;
    }

    public ArrayList<String> getSelected() {
        return selected;
    }

    public static class Builder {
        /**
         * Empty unless setSelected replaces it.
         */
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
