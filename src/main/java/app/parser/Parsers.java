package app.parser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Parser;

import java.util.List;

/**
 * The parser an element's fragments are parsed with: its document's, or an HTML parser when the
 * element has no document.
 */
public final class Parsers {
    public final Parser parser;

    public Parsers(Parser parser) {
        this.parser = parser;
    }

    public static Parsers forElement(Element element) {
        Document document = element.ownerDocument();
        return new Parsers(document != null ? document.parser() : Parser.htmlParser());
    }

    public List<Node> parseFragment(String html, Element context, String baseUri) {
        return parser.parseFragmentInput(html, context, baseUri);
    }
}
