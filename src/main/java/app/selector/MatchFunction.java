package app.selector;

import org.jsoup.nodes.Element;

import java.util.function.Function;

/**
 * Computes a match of a CachingEvaluator's inner evaluator for one root, so cachedMatch can
 * remember it per element.
 */
public final class MatchFunction implements Function<Element, Boolean> {
	public final CachingEvaluator evaluator;
	public final Element root;

	public MatchFunction(CachingEvaluator evaluator, Element root) {
		this.evaluator = evaluator;
		this.root = root;
	}

	@Override
	public final Boolean apply(Element element) {
		return ((Evaluator) evaluator.inner).matches(root, element);
	}
}
