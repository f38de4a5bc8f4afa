/*
 * Looks up a link reference definition by resource id and exposes a list of delimiter processors.
 */
package app.pipeline;

import java.util.List;

import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public interface ResourceLoader {
    LinkReferenceDefinition load(String resourceId);
    List<DelimiterProcessor> getInterceptors();
}
