package app.pipeline;

import java.util.List;

import bj.a_2;
import yi.o_2;

/**
 * Loads a resource by id and also supplies a list of interceptors.
 */
public interface ResourceLoader {
    o_2 load(String resourceId);
    List<a_2> getInterceptors();
}
