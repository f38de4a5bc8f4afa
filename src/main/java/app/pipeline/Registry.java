/*
 * Declares one callback that files a parsed commonmark Node under a resource id.
 */
package app.pipeline;

import org.commonmark.node.Node;

public interface Registry {
    void register(String resourceId, Node response);
}
