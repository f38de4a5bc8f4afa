package app.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import vi.h_2;
import vi.m_2;
import vi.n_2;

import yi.r_2;

import app.pipeline.c_2;

/**
 * Runs each input through its own session, then through the configured transforms in list order.
 */
public class RequestProcessor {

    private final List<aj.e_2> loaders;
    private final c_2 factory;
    private final List<Transform> transforms;
    private final List<bj.a_2> interceptors;

    private RequestProcessor(Builder builder) {
        this.loaders = h_2.l(builder.loaders, builder.pluginTypes);
        this.factory = builder.resolveFactory();
        // The builder's lists are referenced, not copied, so the processor and its builder share
        // the same list objects.
        this.transforms = builder.transforms;
        this.interceptors = builder.interceptors;

        // Runs once per processor, with an empty map, before any session is created.
        factory.a(new m_2(interceptors, Collections.emptyMap()));
    }

    /**
     * Each call gets a new session object; the loader list, factory and interceptor list are
     * shared between sessions.
     */
    private h_2 newSession() {
        return new h_2(loaders, factory, interceptors);
    }

    /**
     * Each transform receives the previous one's result; with an empty list the session's response
     * is returned unchanged.
     */
    private r_2 applyTransforms(r_2 response) {
        for (Transform transform : transforms) {
            response = transform.transform(response);
        }
        return response;
    }

    public r_2 process(String input) {
        // Null is rejected before a session is created.
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }

        h_2 session = newSession();
        r_2 response = session.u(input);
        return applyTransforms(response);
    }

    public static class Builder {
        private final List<aj.e_2> loaders = new ArrayList<>();
        private final List<bj.a_2> interceptors = new ArrayList<>();
        private final List<Transform> transforms = new ArrayList<>();

        private Set<Class<? extends yi.a_2>> pluginTypes = h_2.s();

        private c_2 customFactory;

        /**
         * A factory set on the builder wins; otherwise the default wraps each ResourceLoader in an
         * n_2 registry.
         */
        private c_2 resolveFactory() {
            if (customFactory != null) {
                return customFactory;
            }

            return new c_2() {

                @Override
                public Registry a(ResourceLoader resourceLoader) {
                    return new n_2(resourceLoader);
                }
            };
        }

        /**
         * Every build gives a new processor, but all of them share this builder's lists.
         */
        public RequestProcessor build() {
            return new RequestProcessor(this);
        }
    }
}
