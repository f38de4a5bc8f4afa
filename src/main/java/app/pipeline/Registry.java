package app.pipeline;

import yi.r_2;

/**
 * Receives a response together with the resource id it was produced for.
 */
public interface Registry {
    void register(String resourceId, r_2 response);
}
