/*
 * Maps one commonmark Node tree to another; RequestProcessor chains these after parsing.
 */
package app.pipeline;

import org.commonmark.node.Node;

public interface Transform {
    Node transform(Node response);
}
