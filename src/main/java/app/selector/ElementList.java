/*
 * A list of jsoup elements whose removal, replacement and clearing also change the document:
 * removed elements are detached from their parents, and set or replaceAll swap the old node for
 * the new one in place. It also offers bulk edits that parse a fragment into each element or set
 * its style attribute, and clone copies every element instead of sharing them.
 */
package app.selector;

import app.click.ConverterFunction;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import app.parser.Parsers;
import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;

public final class ElementList extends ArrayList<Element> {
    public ElementList() { }

    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Parses the fragment for each element and inserts the resulting nodes at the start of its children
     */
    public void prependEach() {
        for (Element element : this) {
            // Parses with a parser chosen for the element and with its base URI, then inserts the
            // nodes ahead of the existing children at index 0.
            List<Node> nodes = Parsers.forElement(element).parseFragment("\\n\\n",
                    element, element.baseUri());
            element.insertChildren(0, nodes.toArray(new Node[0]));
        }
    }

    public void reparentNodes() {
        for (Element element : this) {
            List<Node> nodes = Parsers.forElement(element).parseFragment("\\n",
                    element, element.baseUri());
            Node[] cloned_array = nodes.toArray(new Node[0]);
            List<Node> toParentChildNodes = element.childNodes();
            for (Node child : cloned_array) {
                // Detaching a parsed node first keeps it from sitting in two parents; appendChild
                // then adds it after the element's current children.
                Node oldParent = child.parentNode();
                if (oldParent != null) {
                    child.remove();
                }
                element.appendChild(child);
            }
        }
    }

    public void setStyle(String style) {
        for (Element element : this) {
            element.attr("style", style);
        }
    }
    @Override
    public boolean remove(Object element) {
        // indexOf uses equals, and only the first occurrence is dropped from the list and detached
        // from the document.
        int index = indexOf(element);
        if (index == -1)
            return false;
        Element node = super.remove(index);
        node.remove();
        return true;
    }
    @Override
    public Element remove(int index) {
        Element node = super.remove(index);
        node.remove();
        return node;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean anyRemoved = false;
        for (Object element: c) {
            // Each entry goes through remove(Object), so every removed element is also detached;
            // an entry that occurs twice in c removes two occurrences if present.
            anyRemoved |= remove(element);
        }
        return anyRemoved;
    }

    @Override
    public boolean removeIf(Predicate<? super Element> filter) {
        boolean removed = false;
        Iterator<Element> each = iterator();
        while (each.hasNext()) {
            if (filter.test(each.next())) {
                each.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public void replaceAll(UnaryOperator<Element> operator) {
        for (int i = 0; i < this.size(); i++) {
            Element element = operator.apply(this.get(i));
            Validate.notNull(element);
            // super.set has no null check, so the check is done just above; the old node is then
            // replaced in the document by the new one.
            Element previous = super.set(i, element);
            previous.replaceWith(element);
        }
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean removed = false;
        Iterator<Element> each = iterator();
        while (each.hasNext()) {
            if (!c.contains(each.next())) {
                each.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public Element set(int index, Element element) {
        Validate.notNull(element);
        Element previous = super.set(index, element);
        previous.replaceWith(element);
        return previous;
    }
    @Override
    public void clear() {
        // Detach every element before emptying the list, because ArrayList.clear does not touch
        // the document.
        for (Element node : this) {
            node.remove();
        }
        super.clear();
    }

    @Override
    public String toString() {
        // Each element is turned into text by ConverterFunction(6), the lines are joined with
        // "\n", and ConverterFunction(2) finishes the joiner into the returned String.
        return (String) stream()
                .map(new ConverterFunction(6))
                .collect(Collector.of(() -> new StringUtil.StringJoiner("\n"), StringUtil.StringJoiner::add, (a, b) -> a.append(b.complete()),
                        new ConverterFunction(2), new Collector.Characteristics[0]));
    }

    @Override
    public Object clone() {
        ElementList clone = new ElementList(size());
        for (Element element : this)
            clone.add(element.clone());
        return clone;
    }

}
