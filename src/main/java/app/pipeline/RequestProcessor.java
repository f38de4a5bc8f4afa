/*
 * Parses text into a commonmark document tree and then passes that tree through a chain of
 * Transform steps. A Builder holds the block parser factories, the enabled block types, the
 * delimiter processors, the transforms and an optional inline parser factory. build() hands itself
 * to the private constructor, which fixes these into final fields. Each process call opens its own
 * DocumentParser, parses the input, and then feeds the root Node through the transforms in list
 * order.
 */
package app.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.internal.InlineParserImpl;
import org.commonmark.node.Block;
import org.commonmark.node.Node;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;
import org.commonmark.parser.block.BlockParserFactory;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public class RequestProcessor {

    private final List<BlockParserFactory> loaders;
    private final InlineParserFactory factory;
    private final List<Transform> transforms;
    private final List<DelimiterProcessor> interceptors;

    private RequestProcessor(Builder builder) {
        // Merges the builder's own block parser factories with the library's defaults for the
        // block types left enabled in pluginTypes, giving the list that every session starts from.
        this.loaders = DocumentParser.calculateBlockParserFactories(builder.loaders, builder.pluginTypes);
        this.factory = builder.resolveFactory();
        this.transforms = builder.transforms;
        this.interceptors = builder.interceptors;

        factory.create(new InlineParserContextImpl(interceptors, Collections.emptyMap()));
    }

    private DocumentParser newSession() {
        // DocumentParser keeps state for the document it is parsing, so a new one per call keeps
        // one input from affecting the next; the factory lists and the inline factory are shared
        // by all sessions.
        return new DocumentParser(loaders, factory, interceptors);
    }

    /**
     * Each transform receives the previous one's output and may return a different node; with
     * transforms [A, B] the result is B.transform(A.transform(root)), and with none the parsed
     * root comes back unchanged.
     */
    private Node applyTransforms(Node response) {
        for (Transform transform : transforms) {
            response = transform.transform(response);
        }
        return response;
    }

    public Node process(String input) {
        // Null input fails here with an explicit message, before any parser is built.
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }

        DocumentParser session = newSession();
        Node response = session.parse(input);
        return applyTransforms(response);
    }

    public static class Builder {
        private final List<BlockParserFactory> loaders = new ArrayList<>();
        private final List<DelimiterProcessor> interceptors = new ArrayList<>();
        private final List<Transform> transforms = new ArrayList<>();

        /**
         * Starts with the library's default block types, so the merged factory list covers the
         * standard blocks even when loaders is empty.
         */
        private Set<Class<? extends Block>> pluginTypes = DocumentParser.getDefaultBlockParserTypes();

        private InlineParserFactory customFactory;

        /**
         * A factory set on the builder wins; otherwise the default wraps each inline parser context in
         * an InlineParserImpl.
         */
        private InlineParserFactory resolveFactory() {
            if (customFactory != null) {
                return customFactory;
            }

            return new InlineParserFactory() {

                @Override
                public InlineParser create(InlineParserContext resourceLoader) {
                    return new InlineParserImpl(resourceLoader);
                }
            };
        }

        public RequestProcessor build() {
            return new RequestProcessor(this);
        }
    }
}
