/*
 * A single Function whose behaviour is fixed by kind at construction. Kinds 0 and 1 ignore the
 * input and return new empty collections, while the other kinds cast the input and convert it, so
 * an input of the wrong type throws ClassCastException.
 */
package app.click;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.function.Function;

public final class ConverterFunction implements Function {
    public final int kind;
    public ConverterFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new IdentityHashMap();
            case 2:
                return ((StringUtil.StringJoiner) input).complete();
            case 3:
                return TextNode.class.cast(input);
            case 4:
                return Collections.unmodifiableList((List) input);
            case 5:
                Node node = (Node) input;
                // Text nodes give their text, a br node gives a newline and any other node gives
                // an empty string.
                return node instanceof TextNode ? ((TextNode) node).text() : node.nameIs("br") ? "\n" : "";
            default:
                // Every kind other than 0 to 5, negative ones included, reads the element's text.
                return ((Element) input).text();
        }
    }
}
