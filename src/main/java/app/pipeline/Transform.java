package app.pipeline;

import yi.r_2;

/**
 * One step of the response chain; RequestProcessor passes each result into the next transform.
 */
public interface Transform {
    r_2 transform(r_2 response);
}
