/*
 * Has two states set by the constructor: a per-thread, per-root memo of an inner evaluator's
 * results, or a normalized key and match value.
 */
package app.selector;

import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Element;

import java.util.IdentityHashMap;
import java.util.Map;

public abstract class CachingEvaluator extends Evaluator {
	// 1: holds an inner evaluator and its match cache; 0: holds a normalized key and value
	public final int kind;
	public final Object cache;
	public final Object inner;

	public CachingEvaluator(Evaluator inner) {
		kind = 1;
		// Each thread gets its own map, so reset clears only the calling thread's entries.
		this.cache = ThreadLocal.withInitial(IdentityHashMap::new);
		this.inner = inner;
	}

	@Override
	public void reset() {
		switch (kind) {
			case 1:
				((IdentityHashMap) ((ThreadLocal) cache).get()).clear();
				return;
			default:
				return;
		}
	}

	public boolean cachedMatch(Element root, Element element) {
		// Finds the root's map, then the element's cached Boolean, computing it with MatchFunction
		// on a miss; identity maps compare keys by reference, not equals.
		return (Boolean) ((Map) ((Map) ((ThreadLocal) cache).get()).computeIfAbsent(root, key -> new IdentityHashMap()))
				.computeIfAbsent(element, new MatchFunction(this, root));
	}

	public CachingEvaluator(String key, String match, boolean exact) {
		kind = 0;
		Validate.notEmpty(key); Validate.notEmpty(match);
		this.inner = Normalizer.normalize(key);
		boolean isQuoted = (match.startsWith("'") && match.endsWith("'")) || (match.startsWith("\"") && match.endsWith("\""));
		if (isQuoted)
			match = match.substring(1, match.length() - 1);
		// Example: non-exact "'Foo'" loses its quotes and is lower-cased to "foo"; exact or
		// unquoted values are normalized instead.
		this.cache = exact ? Normalizer.normalize(match) : isQuoted ? Normalizer.lowerCase(match) : Normalizer.normalize(match);
	}
}
