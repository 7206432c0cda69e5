package com.spinandearn.SpinActivity;

/** A request for an ad of the rewarded-video stand-in; it carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
